package com.sydatra.ssclubm.utils.loading;

import android.app.Dialog;
import android.content.Context;

import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.utils.ThreadUtil;

/** The app's one modal loading dialog (load_view), shown while a request runs. */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.load_view);
        dialog.show();
    }

    public static void hide() {
        dismiss();
    }

    /** May be called from any thread: the dialog closes on the main thread. */
    public static void dismiss() {
        final Dialog shown = dialog;
        dialog = null;
        if (shown != null) {
            ThreadUtil.Companion.runOnUi(shown::dismiss);
        }
    }
}
