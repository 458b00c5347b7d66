package com.sydatra.ssclubm.ui.login.bean;

/** The app config the server hands out at start. */
public class EnvInitResponse {
    private SysConfig sys;

    public SysConfig getSys() {
        return sys;
    }

    public static class SysConfig {
        /** The customer service account shown to users whose goddess check is under review. */
        private String customQq;

        /** "1" while the app runs in restricted (review) mode. */
        private String restrictedMode;

        public String getCustomQq() {
            return customQq;
        }

        public String getRestrictedMode() {
            return restrictedMode;
        }
    }
}
