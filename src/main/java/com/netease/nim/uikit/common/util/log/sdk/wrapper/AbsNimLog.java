package com.netease.nim.uikit.common.util.log.sdk.wrapper;

import android.util.Log;

/** The UI kit's log. */
public class AbsNimLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
