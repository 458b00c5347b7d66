/*
 * Turns a comma-separated label string into at most max TextView chips in the container.
 */
package com.sydatra.mz;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows a user's labels ("a,b,c") as chips. */
public class LabelUtil {
    public static void showLabels(String labels, ViewGroup container, int max) {
        // Cleared first, so reusing a container never keeps the previous labels; empty or null
        // input leaves it empty.
        container.removeAllViews();
        if (TextUtils.isEmpty(labels)) {
            return;
        }
        String[] names = labels.split(",");
        // Stops at max: "a,b,c" with max 2 shows a and b, and max 0 or less shows none.
        for (int i = 0; i < names.length && i < max; i++) {
            TextView chip = new TextView(container.getContext());
            chip.setText(names[i]);
            // 6dp padding on the left and right, none on the top or bottom.
            chip.setPadding(DensityUtil.dpToPx(6), 0, DensityUtil.dpToPx(6), 0);
            container.addView(chip);
        }
    }
}
