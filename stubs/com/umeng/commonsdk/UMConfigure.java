/*
 * Stand-in for Umeng's UMConfigure (the served common SDK talks to Umeng's servers on init).
 * Records the context it was started with; nothing is sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    /** Stand-in record: the context of the last init, or null. */
    public static Context initContext;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initContext = context;
    }
}
