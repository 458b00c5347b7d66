package com.sydatra.mz;

import android.content.Context;

/** The user's message-notification switch, on unless turned off. */
public class NotificationSettings {
    public static boolean isNotificationEnabled() {
        return ServiceLocator.get(Context.class)
                .getSharedPreferences("notification_settings", Context.MODE_PRIVATE)
                .getBoolean("enabled", true);
    }
}
