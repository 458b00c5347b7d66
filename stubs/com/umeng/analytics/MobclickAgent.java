/* Stand-in for Umeng's MobclickAgent (see UMConfigure): page collection mode only. */
package com.umeng.analytics;

public class MobclickAgent {
    private static PageMode pageMode;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
