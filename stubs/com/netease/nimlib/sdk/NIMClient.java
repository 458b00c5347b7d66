/*
 * Stand-in for the NetEase IM SDK's NIMClient (the served basesdk needs native libraries and
 * NetEase's servers). Keeps the options and the notification switches in memory.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean notificationEnabled = true;
    private static boolean revokeNotificationEnabled = true;

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.options = options == null ? new SDKOptions() : options;
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void toggleRevokeMessageNotification(boolean on) {
        revokeNotificationEnabled = on;
    }
}
