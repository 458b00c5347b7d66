/*
 * Maps link paths to activities once at init, then resolves each request against that table. A
 * link's scheme and host must equal the configured ones, and its path picks the activity. An
 * Intent carrying the request's extras then starts that activity.
 */
package com.sydatra.mz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's own links, scheme://host/path. Each activity the manifest declares answers
 * the paths of its @RouterUri.
 */
public class RouterManager {
    private static final String TAG = "RouterManager";
    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static String scheme;
    private static String host;

    public static synchronized void init(RouterInitParams params) {
        scheme = params.scheme;
        host = params.host;
        // The table is cleared first, so calling init again rebuilds it instead of keeping stale
        // paths.
        routes.clear();
        ActivityInfo[] activities;
        try {
            activities = params.context.getPackageManager().getPackageInfo(params.context.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (activities == null) {
            return;
        }
        for (ActivityInfo info : activities) {
            try {
                Class<?> activity = Class.forName(info.name);
                RouterUri uri = activity.getAnnotation(RouterUri.class);
                if (uri != null) {
                    for (String path : uri.path()) {
                        // When two activities claim one path, the one that comes later in the
                        // package's activity list wins.
                        routes.put(path, activity);
                    }
                }
            } catch (ClassNotFoundException e) {
                // An activity whose class can't be loaded is logged and skipped, and the other
                // activities are still routed.
                LogUtil.e(TAG + ": no class for " + info.name);
            }
        }
    }

    public static void openUrl(Context context, String url) {
        navigate(new RouterRequest(context, url));
    }

    public static void navigate(RouterRequest request) {
        Uri uri = Uri.parse(request.uri);
        Class<?> target = null;
        // A link with no host matches only when the configured host is the empty string.
        if (uri.getScheme() != null && uri.getScheme().equals(scheme)
                && (uri.getHost() == null ? "" : uri.getHost()).equals(host)) {
            target = routes.get(uri.getPath());
        }
        if (target == null) {
            LogUtil.e(TAG + ": no screen for " + request.uri);
            return;
        }
        if (RouterConfig.debug || RouterConfig.logEnabled) {
            LogUtil.d(TAG, request.uri + " -> " + target.getName());
        }
        Intent intent = new Intent(request.context, target).putExtras(request.extras);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and in
        // that case any request code is ignored. From an Activity, a code of 0 or more starts the
        // screen for a result.
        if (!(request.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (request.requestCode >= 0) {
            ((Activity) request.context).startActivityForResult(intent, request.requestCode);
            return;
        }
        request.context.startActivity(intent);
    }
}
