package com.sydatra.ssclubm.utils.loading;

import android.app.Dialog;
import android.content.Context;

import com.sydatra.ssclubm.R;

/** The app's modal loading dialog (load_view), one at a time. */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Context context) {
        hide();
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.load_view);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void dismiss() {
        hide();
    }
}
