/*
 * Stand-in for Tencent Bugly's CrashReport (the served AAR needs a native crash handler and
 * Bugly's upload server). Records the context it was started with; nothing is uploaded.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /** Stand-in record: the context of the last initCrashReport, or null. */
    public static Context initContext;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        initContext = context;
    }
}
