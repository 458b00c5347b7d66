/*
 * Reads sizes and frames from local image and video files, returning null where the file can't be
 * read.
 */
package com.sydatra.mz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

/** Sizes and frames read from local image and video files; null where the file can't be read. */
public class MediaUtils {
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, only the header is read and no pixel memory is allocated;
        // decodeFile returns null and fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outWidth stays at -1 when the file can't be decoded, which gives null here.
        return options.outWidth > 0 ? new int[]{options.outWidth, options.outHeight} : null;
    }

    public static int[] getVideoSize(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            // Width and height come from the container's metadata strings and are parsed by
            // StringUtils.parseInt.
            return new int[]{StringUtils.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    StringUtils.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))};
        } catch (Exception e) {
            // Any failure, such as a path setDataSource cannot open, gives null.
            return null;
        }
    }

    /** The frame at timeUs microseconds. */
    public static Bitmap getVideoFrame(String path, long timeUs) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            // The one-argument getFrameAtTime returns a sync frame near timeUs, which is not
            // necessarily the exact frame.
            return retriever.getFrameAtTime(timeUs);
        } catch (Exception e) {
            // Any failure, such as an unreadable file, gives null.
            return null;
        }
    }
}
