/*
 * Runs after the confirm delay. A negative price returns with the dialog left open; otherwise the
 * current price goes to the listener, if any, and the dialog closes.
 */
package com.sydatra.ssclubm.utils;

class DelayedSelectTask implements Runnable {
    private final DelayedClickListener callback;

    public DelayedSelectTask(DelayedClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        int[] price = callback.selectedPrice;
        if (price[0] < 0) {
            return;
        }

        if (callback.listener != null) {
            callback.listener.onPriceSelected(price[0]);
        }
        callback.dialog.dismiss();
    }
}
