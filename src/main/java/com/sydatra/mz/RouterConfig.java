package com.sydatra.mz;

/** Router switches: debug and log both make RouterManager log every navigation. */
public class RouterConfig {
    static boolean debug;
    static boolean logEnabled;

    public static void setDebug(boolean debug) {
        RouterConfig.debug = debug;
    }

    public static void setLogEnabled(boolean enabled) {
        RouterConfig.logEnabled = enabled;
    }
}
