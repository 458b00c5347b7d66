package com.sydatra.mz;

import android.app.Application;

/** Start-up hook of the app's feature modules, after the core services; none needs one. */
public class ComponentInitializer {
    public static void init(Application application) {
    }
}
