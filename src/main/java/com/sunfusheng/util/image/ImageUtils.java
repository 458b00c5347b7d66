/*
 * Builds paths inside the dptCache folder and converts image paths between plain and encrypted
 * form with CXAESUtil. Conversion failures are swallowed, and the input is returned unchanged.
 */
package com.sunfusheng.util.image;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class ImageUtils {
    public static final String DPT_CACHE_DIR = "dptCache";

    /**
     * 生成缓存目录下的默认图片路径
     */
    public static String createImageDefPath(Context context, String append) {
        String externalCacheDir = context.getExternalCacheDir().getAbsolutePath();
        // append is joined with no separator: with cache dir "/c" and append "def" the result is
        // "/c/dptCachedef".
        return externalCacheDir + File.separator + DPT_CACHE_DIR + append;
    }

    public static String createImageDefPath(Context context) {
        return createImageDefPath(context, "def");
    }

    /**
     * Empty or null input gives "". Paths with the fixed image-host prefix are returned as they
     * are. Anything else is decrypted, and if decryption throws, the input is returned unchanged.
     */
    public static String getRealImagePath(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return "";
        } else {
            if (imagePath.startsWith("https://img.example")) {
                return imagePath;
            }
            try {
                imagePath = CXAESUtil.decrypt2Java("YOUR_AES_KEY_16B", imagePath);
            } catch (Exception ep) {
            }
            return imagePath;
        }
    }

    public static String createImagePath(String originImagePath) {
        if (originImagePath.startsWith("https://")) {
            try {
                originImagePath = CXAESUtil.encrypt2Java("YOUR_AES_KEY_16B", originImagePath);
            } catch (Exception e) {
            }
        }
        return originImagePath;
    }
}
