/* Stand-in for the NetEase IM SDK's NIMUtil (see NIMClient). */
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class NIMUtil {
    /** The main process carries the package name; the SDK's own processes add ":name" to it. */
    public static boolean isMainProcess(Context context) {
        String process = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return process == null || process.equals(context.getPackageName());
    }
}
