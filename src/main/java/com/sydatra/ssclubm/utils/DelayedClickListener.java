/*
 * Confirm listener for the price wheel dialog. Each click posts a new DelayedSelectTask 200 ms
 * later on the given handler, and that task reads the shared selectedPrice slot when it runs. The
 * fields are public for that task.
 */
package com.sydatra.ssclubm.utils;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

class DelayedClickListener implements View.OnClickListener {
    public final Handler handler;
    public final int[] selectedPrice;
    public final AlertDialogUtil.PriceSelectListener listener;
    public final Dialog dialog;

    public DelayedClickListener(Handler handler, int[] selectedPrice, AlertDialogUtil.PriceSelectListener listener, Dialog dialog) {
        this.handler = handler;
        this.selectedPrice = selectedPrice;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        handler.postDelayed(new DelayedSelectTask(this), 200);
    }
}
