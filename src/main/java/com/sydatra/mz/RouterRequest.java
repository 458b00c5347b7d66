package com.sydatra.mz;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;

/** One navigation: the link to open, from which context, with which extras. */
public class RouterRequest {
    final Context context;
    final String uri;
    final Bundle extras = new Bundle();
    int requestCode = -1;

    public RouterRequest(Context context, String uri) {
        this.context = context;
        this.uri = uri;
    }

    public RouterRequest putExtra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouterRequest putExtra(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public RouterRequest putExtra(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public RouterRequest putExtra(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public RouterRequest putBundle(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    /** The screen opens for a result when the context is an Activity. */
    public RouterRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
