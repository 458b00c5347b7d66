package com.sydatra.ssclubm.nim;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.sydatra.ssclubm.utils.StorageDirUtils;

/** Settings of the IM SDK. */
public class NimConfigUtils {
    public static SDKOptions getSdkOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        return options;
    }

    /** The app's cache folder, where the IM SDK and the UI kit keep their files. */
    public static String getAppCacheDir(Context context) {
        return StorageDirUtils.getCacheDir(context).getAbsolutePath();
    }
}
