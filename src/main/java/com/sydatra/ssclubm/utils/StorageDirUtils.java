package com.sydatra.ssclubm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.sydatra.mz.CompressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    /** Writes the bitmap as a JPEG to dir/fileName and tells the listener how it went. */
    public static void compressToFile(Context context, Bitmap bitmap, String dir, String fileName, CompressListener listener) {
        listener.onStart();
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            listener.onSuccess(file);
        } catch (IOException | RuntimeException e) {
            listener.onError(e);
        }
    }
}
