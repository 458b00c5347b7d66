/*
 * Thin wrappers over android.util.Log. e and logEvent use the fixed tag "ssclubm"; d takes the
 * caller's tag.
 */
package com.sydatra.mz;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ssclubm";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logEvent(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }
}
