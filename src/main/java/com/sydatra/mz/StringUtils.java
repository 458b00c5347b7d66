package com.sydatra.mz;

import android.text.TextUtils;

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
}
