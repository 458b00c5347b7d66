package com.sydatra.ssclubm.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageDirUtils {
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The external cache folder when the card is mounted, else the internal one. */
    public static File getCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }
}
