package com.sydatra.ssclubm.utils;

import android.app.Application;
import android.os.Build;

public class ChannelCheckUtils {
    /** Other processes of the app are named "package:name". */
    public static boolean isMainProcess() {
        String process = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return process == null || !process.contains(":");
    }
}
