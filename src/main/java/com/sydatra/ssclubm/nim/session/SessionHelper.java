package com.sydatra.ssclubm.nim.session;

/** Customises the UI kit's chat sessions (message kinds, actions). */
public class SessionHelper {
    public static void init() {
    }
}
