package com.sydatra.mz;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Text that is not a whole number gives 0. */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String[] removeItem(String[] array, int position) {
        List<String> list = new ArrayList<>(Arrays.asList(array));
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
        return list.toArray(new String[0]);
    }

    /** Gives each picked item the path of a file to send (getMediaPath). */
    public static List<LocalMedia> resolveMedia(Context context, List<LocalMedia> medias) {
        for (LocalMedia media : medias) {
            media.setPath(getMediaPath(media));
        }
        return medias;
    }

    /** The file to send for a picked item: its compressed copy, else its real file, else its path. */
    public static String getMediaPath(LocalMedia media) {
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        return TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
    }

    /** Text as it is sent: without leading and trailing blanks. */
    public static String formatContent(String content) {
        return content == null ? "" : content.trim();
    }
}
