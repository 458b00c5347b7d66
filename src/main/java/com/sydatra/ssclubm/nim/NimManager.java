package com.sydatra.ssclubm.nim;

/** The app's IM session. */
public class NimManager {
    private static final NimManager INSTANCE = new NimManager();
    private boolean registered;

    public static NimManager getInstance() {
        return INSTANCE;
    }

    /** Starts (true) or stops (false) listening to the IM SDK. */
    public void register(boolean register) {
        registered = register;
    }
}
