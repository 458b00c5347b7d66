/* Stand-in for Android-PickerView (com.contrarywind, not served): real names, no wheel drawing. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

/** The picker shows its custom layout in a dialog; the layout's own buttons drive it. */
public class BasePickerView {
    protected final View contentView;
    private final Dialog dialog;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable) {
        contentView = View.inflate(context, layoutRes, null);
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        if (customListener != null) {
            customListener.customLayout(contentView);
        }
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
