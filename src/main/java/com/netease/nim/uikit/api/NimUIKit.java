package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;

/** The UI kit's entry point. */
public class NimUIKit {
    private static Context context;
    /** The defaults until init. */
    private static UIKitOptions options = new UIKitOptions();
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static LocationProvider locationProvider;
    /** No IM profiles are kept yet, so every lookup finds none. */
    private static final IUserInfoProvider userInfoProvider = (account, callback) -> callback.onResult(false, null, 404);

    public static void init(Context context, UIKitOptions options) {
        NimUIKit.context = context;
        NimUIKit.options = options;
    }

    /** The context init was given; null before init. */
    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    /** The one the app set; null before. */
    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }
}
