/*
 * Converts dp to pixels and reads the screen size. Dp and width come from the system's display
 * metrics, and height comes from the given activity's default display.
 */
package com.sydatra.mz;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {

    public static int dpToPx(float dp) {
        // Adds 0.5 before the int cast so the result rounds to nearest instead of truncating: 3 dp
        // at density 2.75 is 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
