package com.sydatra.ssclubm.nim.session;

/** Customises the UI kit's chat sessions (message kinds, actions); those come with chat. */
public class SessionHelper {
    public static void init() {
    }
}
