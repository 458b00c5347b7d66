/*
 * Keeps at most one ProgressDialog in a static field, offers a two-button alert, and forwards log
 * lines to LogUtil. showprogress replaces any earlier dialog and has to run on the main thread,
 * because ProgressDialog.show creates and shows a dialog there.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import com.sydatra.mz.LogUtil;
import com.sydatra.ssclubm.utils.ThreadUtil;

/**
 * 进度框、两个按钮的提示框和日志；dismissdialog() 可在任意线程调用
 */
public class ViewsUtils {
    private static ProgressDialog progressDialog;

    public static void showprogress(Activity activity) {
        showprogress(activity, "请稍后...");
    }

    public static void showprogress(Activity activity, String msg) {
        // On the main thread, runOnUi runs the dismissal at once, so the old dialog is closed and
        // cleared before the new one is stored.
        dismissdialog();
        progressDialog = ProgressDialog.show(activity, null, msg);
    }

    public static void dismissdialog() {
        ThreadUtil.Companion.runOnUi(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared even when the dialog is no longer showing, so one the user already closed is
            // not kept.
            progressDialog = null;
        });
    }

    public static void showTwoButtonDialog(Activity activity, String title, String msg, String leftText, String rightText,
                                           View.OnClickListener left, View.OnClickListener right) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).create();
        // Each button hands the dialog's own Button view to its View.OnClickListener. A null
        // listener does nothing, and AlertDialog closes itself after either button.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, leftText, (d, which) -> click(dialog, which, left));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, rightText, (d, which) -> click(dialog, which, right));
        dialog.show();
    }

    private static void click(AlertDialog dialog, int which, View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(dialog.getButton(which));
        }
    }

    public static void showLog(String msg) {
        LogUtil.d("ViewsUtils", msg);
    }
}
