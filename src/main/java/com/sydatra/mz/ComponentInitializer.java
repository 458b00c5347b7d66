package com.sydatra.mz;

import android.app.Application;

/** Start-up hook of the app's feature modules, after the core services; none needs one yet. */
public class ComponentInitializer {
    public static void init(Application application) {
    }
}
