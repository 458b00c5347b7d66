/* Stand-in for Huawei HMS's ActivityMgr (HMS is not served): keeps the application. */
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
