/*
 * Stand-in for the NetEase IM SDK's NIMClient (the served basesdk needs native libraries and
 * NetEase's servers). Keeps the options and the notification switches in memory; its message
 * services are MsgServiceImpl.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.session.MsgServiceImpl;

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

    /** MsgService and MsgServiceObserve; null for any other service. */
    public static <T> T getService(Class<T> type) {
        return type.isInstance(MsgServiceImpl.INSTANCE) ? type.cast(MsgServiceImpl.INSTANCE) : null;
    }
}
