/*
 * File helpers for camera capture. newPath builds timestamped photo or video paths under the app's
 * external files dir, or under internal storage when that dir is unavailable. savePicture decodes
 * a camera JPEG, turns it upright and writes it to a path. deleteFile removes a file when it
 * exists.
 */
package com.sydatra.mz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static String getPhotoPath(Context context) {
        return newPath(context, Environment.DIRECTORY_PICTURES, "IMG_", ".jpg");
    }

    public static String getVideoPath(Context context) {
        return newPath(context, Environment.DIRECTORY_MOVIES, "VID_", ".mp4");
    }

    private static String newPath(Context context, String type, String prefix, String suffix) {
        File dir = context.getExternalFilesDir(type);
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // files dir is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // Names the file from the current millisecond, as "IMG_<millis>.jpg"; two calls in the
        // same millisecond yield the same path.
        return new File(dir, prefix + System.currentTimeMillis() + suffix).getPath();
    }

    /**
     * Writes the camera's JPEG upright: turned 90° for the back camera (facing 0), 270° and mirrored
     * for the front one (facing 1), as the preview showed it.
     */
    public static boolean savePicture(String path, byte[] jpeg, int cameraFacing) {
        // decodeByteArray returns null when the bytes are not a decodable image; in that case
        // nothing is written.
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return false;
        }
        Matrix matrix = new Matrix();
        // Any facing other than 1 is handled as the back camera and gets 90°.
        matrix.postRotate(cameraFacing == 1 ? 270 : 90);
        if (cameraFacing == 1) {
            // The mirror is applied after the rotation, so it flips the already upright image and
            // the front shot matches its mirrored preview.
            matrix.postScale(-1, 1);
        }
        // With a 90° or 270° matrix, createBitmap swaps the sides, so a 640x480 frame becomes
        // 480x640; filter true smooths the transformed pixels.
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Writes at JPEG quality 90 and returns compress's own result. The stream is closed by
            // try-with-resources even when writing fails.
            return upright.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.e("savePicture: " + e);
            // An open or write failure is logged and reported as false.
            return false;
        }
    }
}
