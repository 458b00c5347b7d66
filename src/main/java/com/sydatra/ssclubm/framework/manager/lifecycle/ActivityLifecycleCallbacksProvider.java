/*
 * Keeps a single callbacks object for the whole app, and getCallbacks returns it for registration
 * with the Application. Only creation and destruction are logged, under the tag Lifecycle with the
 * activity's simple class name; every other callback does nothing.
 */
package com.sydatra.ssclubm.framework.manager.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sydatra.mz.LogUtil;

/** One set of activity lifecycle callbacks for the app: logs screens coming and going. */
public class ActivityLifecycleCallbacksProvider {
    /**
     * Static and final, so every call to getCallbacks returns the same instance, and unregistering
     * with it removes what was registered.
     */
    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // For example, creating LoginNewActivity logs "LoginNewActivity created".
            LogUtil.d("Lifecycle", activity.getClass().getSimpleName() + " created");
        }

        // These empty bodies exist because the interface declares the methods abstract; leaving
        // them empty limits the log to creation and destruction.
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtil.d("Lifecycle", activity.getClass().getSimpleName() + " destroyed");
        }
    };

    public static Application.ActivityLifecycleCallbacks getCallbacks() {
        return CALLBACKS;
    }
}
