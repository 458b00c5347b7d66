/*
 * Shrinks a view to 90% over 100 ms, then its end action scales it back.
 */
package utils;

import android.view.View;

public class AnimaUtils {
    /** 点击时缩小再弹回 */
    public static void setAnnimorClickSize(View view) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100)).start();
    }
}
