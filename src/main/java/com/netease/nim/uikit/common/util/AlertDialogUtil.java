/*
 * Builds and shows a dialog from the dialog_custom layout, with a message and two buttons. The
 * tv_cancel view is the action button: it shows the caller's label ("查看" by default), runs the
 * optional callback and then closes the dialog. The tv_ok view is labelled "取消" and only closes
 * the dialog. A new Dialog is inflated and shown on each call, so the caller keeps no reference to
 * it and must pass a Context that can host a dialog window.
 */
package com.netease.nim.uikit.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.sydatra.mz.DensityUtil;

public class AlertDialogUtil {
    public static void showNeedPayPhotoVideoDialog(Context context, String info, OnPayPhotoVideoCallback onPayPhotoVideoCallback) {
        showNeedPayPhotoVideoDialog(context, info, "查看", onPayPhotoVideoCallback);
    }

    public static void showNeedPayPhotoVideoDialog(Context context, String info, String lable, OnPayPhotoVideoCallback onPayPhotoVideoCallback) {
        View view = View.inflate(context, R.layout.dialog_custom, null);
        Dialog dialog = new Dialog(context, R.style.dialog);
        // Cancelable, so the back key closes the dialog without running the callback.
        dialog.setCancelable(true);
        // The layout's 300 dp root width is lost when inflating with no parent: give it back.
        dialog.setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dpToPx(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvInfo.setText(info);
        tvCancel.setText(lable);
        tvOk.setText("取消");
        // The view with id tv_cancel carries the action and the caller's label, while tv_ok
        // becomes the plain close button.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed; the click then only closes the dialog, and otherwise
                // the callback runs before the dismiss.
                if (onPayPhotoVideoCallback != null) onPayPhotoVideoCallback.onPayPhotoVideo();
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public interface OnPayPhotoVideoCallback {
        void onPayPhotoVideo();
    }
}
