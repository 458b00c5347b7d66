/*
 * Reacts to the close-system-dialogs broadcast. It calls the listener only when the reason extra
 * is "homekey" and a listener has been set. The owner must register the receiver for that action.
 */
package com.sydatra.ssclubm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hears the system close its dialogs because the user pressed Home. */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private OnHomePressedListener listener;

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constants means a null action or a missing reason extra does not
        // throw.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason")) && listener != null) {
            listener.onHomePressed();
        }
    }
}
