package com.sydatra.mz;

import android.content.Context;

/** What RouterManager.init needs: the app, and the scheme and host of the app's own links. */
public class RouterInitParams {
    final Context context;
    final String scheme;
    final String host;

    public RouterInitParams(Context context, String scheme, String host) {
        this.context = context;
        this.scheme = scheme;
        this.host = host;
    }
}
