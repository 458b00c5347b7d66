/*
 * requestLocation answers through its Callback with longitude first, then latitude and an address
 * line.
 */
package com.netease.nim.uikit.api.model.location;

import android.content.Context;

/** Picks a location to send. */
public interface LocationProvider {
    void requestLocation(Context context, Callback callback);

    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }
}
