package com.sydatra.ssclubm.ui.avcall;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.sydatra.ssclubm.framework.base.BaseActivity;

/** The video call screen; its media is Agora RTC's. Dialogs skip their pop-ups on it. */
@RouterUri(path = "/av_call_activity")
public class AVCallActivity extends BaseActivity {
}
