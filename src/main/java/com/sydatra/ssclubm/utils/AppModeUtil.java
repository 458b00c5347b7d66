package com.sydatra.ssclubm.utils;

import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.ssclubm.ui.login.bean.EnvInitResponse;

/** Restricted (review) mode, which hides paid and social functions; the server's app config sets it. */
public class AppModeUtil {
    public static boolean isRestricted() {
        EnvInitResponse config = ServiceLocator.get(PrivacyPolicy.class).getAppConfig();
        return config != null && config.getSys() != null && "1".equals(config.getSys().getRestrictedMode());
    }
}
