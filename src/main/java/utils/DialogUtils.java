/*
 * Builds TDialog dialogs from two layouts through one private show method. One is a message with
 * one button; the other has an icon, title and content, with one or two of its buttons made
 * visible. Each public method supplies a bind callback that sets the texts when the view is bound,
 * plus the view ids whose clicks go to the caller's listener. The single shared instance keeps no
 * state.
 */
package utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.sydatra.ssclub.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

/**
 * 一个按钮的提示框和解锁视频相册的提示框
 */
public class DialogUtils {
    private static final DialogUtils instance = new DialogUtils();

    public static DialogUtils getInstance() {
        return instance;
    }

    public void showDialogOneButton(Activity activity, String msg, String button) {
        // The default listener only dismisses, so the button just closes the dialog.
        showDialogOneButton(activity, msg, button, (holder, view, tDialog) -> tDialog.dismiss());
    }

    public void showDialogOneButton(Activity activity, String msg, String button, OnViewClickListener listener) {
        show(activity, R.layout.dialog_one_button, listener, holder -> {
            holder.setText(R.id.tv_dialog_content, msg);
            holder.setText(R.id.tv_left, button);
        }, R.id.tv_left);
    }

    public void showLookWx(Activity activity, int icon, String title, String content, String button, OnViewClickListener listener) {
        // Only the sure button is made visible, with the given text.
        unlock(activity, icon, title, content, listener, new int[]{R.id.btn_dialog_sure}, new String[]{button});
    }

    public void TowButtonDialog(Activity activity, int icon, String title, String content, String left, String right,
                                OnViewClickListener listener) {
        unlock(activity, icon, title, content, listener, new int[]{R.id.btn_dialog_left, R.id.btn_dialog_right}, new String[]{left, right});
    }

    /**
     * buttons and texts pair by index, so both arrays must have the same length.
     */
    private void unlock(Activity activity, int icon, String title, String content, OnViewClickListener listener, int[] buttons, String[] texts) {
        show(activity, R.layout.dialog_unlock, listener, holder -> {
            ((ImageView) holder.getView(R.id.iv_dialog_icon)).setImageResource(icon);
            holder.setText(R.id.tv_dialog_title, title);
            holder.setText(R.id.tv_dialog_content, content);
            for (int i = 0; i < buttons.length; i++) {
                // Only the buttons passed in are made visible; the layout's own settings decide
                // the rest.
                holder.getView(buttons[i]).setVisibility(View.VISIBLE);
                holder.setText(buttons[i], texts[i]);
            }
        }, R.id.iv_dialog_close, R.id.btn_dialog_sure, R.id.btn_dialog_left, R.id.btn_dialog_right);
    }

    private void show(Activity activity, int layout, OnViewClickListener listener, OnBindViewListener bind, int... ids) {
        // An Activity that is not a FragmentActivity fails this cast with a ClassCastException.
        new TDialog.Builder(((FragmentActivity) activity).getSupportFragmentManager())
                .setLayoutRes(layout)
                .setOnBindViewListener(bind)
                .addOnClickListener(ids)
                .setOnViewClickListener(listener)
                .create()
                .show();
    }
}
