package com.sydatra.mz;

import android.app.Application;

/**
 * Runs first in every process of the app, before the IM SDK starts its own. No SDK here needs
 * that.
 */
public class SdkInitializer {
    public static void init(Application application) {
    }
}
