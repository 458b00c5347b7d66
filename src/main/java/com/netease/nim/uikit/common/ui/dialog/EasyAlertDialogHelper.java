/*
 * Builds an OK/Cancel AlertDialog whose buttons call the matching listener method.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class EasyAlertDialogHelper {
    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, final OnDialogActionListener listener) {
        // The dialog is only created; the caller has to show() it. The listener must not be null
        // by the time a button is pressed, because the lambdas call it without a check.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.doOkAction())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.doCancelAction())
                .create();
    }

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }
}
