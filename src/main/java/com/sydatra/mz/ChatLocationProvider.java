package com.sydatra.mz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.sydatra.ssclubm.ui.login.bean.UserInfo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * A location for chats, told whom it goes to: where the device is, from the platform's
 * LocationManager, and that place's address from the Geocoder (no map SDK here).
 */
public class ChatLocationProvider implements LocationProvider {
    protected UserInfo targetUserInfo;
    private final Geocoder geocoder;

    public ChatLocationProvider(Context context) {
        geocoder = new Geocoder(context);
    }

    public void setTargetUserInfo(UserInfo targetUserInfo) {
        this.targetUserInfo = targetUserInfo;
    }

    /** The last known fix of GPS or the network, else the next one; callers hold the location permission. */
    @SuppressLint("MissingPermission")
    @Override
    public void requestLocation(Context context, Callback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (fix != null) {
            answer(fix, callback);
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                answer(location, callback);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    /** The address is the first line the Geocoder finds, else the coordinates. */
    private void answer(Location fix, Callback callback) {
        String address = null;
        try {
            List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0).getAddressLine(0);
            }
        } catch (IOException ignored) {
        }
        if (address == null) {
            address = String.format(Locale.US, "%.5f, %.5f", fix.getLatitude(), fix.getLongitude());
        }
        callback.onSuccess(fix.getLongitude(), fix.getLatitude(), address);
    }
}
