/*
 * Opens the system settings page for this app's notifications, picking the page by Android
 * version.
 */
package com.sydatra.mz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Opens the system page of this app's notification (and pop-up) settings. */
public class NotificationUtil {
    public static void openSettings(Activity activity) {
        Intent intent;
        // From Android O on, there is a per-app notification settings page, which takes the
        // package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // Before O, this falls back to the app's details page, addressed by a package: URI.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivity(intent);
    }
}
