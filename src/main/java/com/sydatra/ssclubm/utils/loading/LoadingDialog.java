package com.sydatra.ssclubm.utils.loading;

import android.app.Dialog;
import android.content.Context;

import com.sydatra.ssclubm.R;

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

    /** Posted to the dialog's thread, so it may be called from any thread. */
    public static void dismiss() {
        final Dialog shown = dialog;
        dialog = null;
        if (shown != null) {
            shown.getWindow().getDecorView().post(shown::dismiss);
        }
    }
}
