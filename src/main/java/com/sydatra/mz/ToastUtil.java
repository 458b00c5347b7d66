/*
 * Both overloads end in one call that posts the toast to ThreadUtil's UI runner; a null context or
 * text shows nothing.
 */
package com.sydatra.mz;

import android.content.Context;
import android.widget.Toast;

import com.sydatra.ssclubm.utils.ThreadUtil;

/** Shows a short toast on the main thread, whichever thread calls it. */
public class ToastUtil {

    public static void show(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        // The queued lambda keeps only the application context, so a finished activity isn't held
        // until the toast runs.
        Context app = context.getApplicationContext();
        ThreadUtil.Companion.runOnUi(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }
}
