/* Stand-in for XUpdate (JitPack only, not served): keeps the settings; no update check here. */
package com.xuexiang.xupdate;

import android.app.Application;

import com.xuexiang.xupdate.proxy.IUpdateParser;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private Application application;
    private boolean debug;
    private boolean wifiOnly = true;
    private IUpdateParser updateParser;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean isDebug) {
        this.debug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        this.wifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        this.updateParser = parser;
        return this;
    }

    /**
     * In this stub init only stores the application and reads none of the settings, while
     * XUpdate's own init sets up the library.
     */
    public void init(Application application) {
        this.application = application;
    }
}
