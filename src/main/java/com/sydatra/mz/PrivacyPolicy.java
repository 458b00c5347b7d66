package com.sydatra.mz;

import com.sydatra.core.UserService;
import com.sydatra.ssclubm.ui.login.bean.EnvInitResponse;

/** The user's stored choices: the privacy agreement, prompts already shown, the greeting text. */
public interface PrivacyPolicy extends UserService {
    void setHasShowAggreePrivateRuleDialog(boolean agreed);

    /** Null until the app config has been fetched. */
    EnvInitResponse getAppConfig();

    /** The user turned the one-key permission prompt down: don't show it again. */
    void setIsNeedPermissionDialog();

    /** A moment was published by a man (else by a woman): the envelope prompt is due. */
    void setIsManNeedPublishEnvelopeDialog();

    void setIsNeedPublishEnvelopeDialog();

    String getLastSayHiText();

    void saveSayHiText(String text);
}
