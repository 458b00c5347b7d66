/* Stand-in for hjq's ToastUtils (not served): the app's toasts go through com.sydatra.mz.ToastUtil. */
package com.hjq.toast;

import android.app.Application;

public class ToastUtils {
    private static Application application;

    public static void init(Application application) {
        ToastUtils.application = application;
    }
}
