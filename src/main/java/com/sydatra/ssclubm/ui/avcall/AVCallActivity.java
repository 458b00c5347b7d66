package com.sydatra.ssclubm.ui.avcall;

import com.sydatra.ssclubm.framework.base.BaseActivity;

/** The video call screen; it comes with the call feature. Dialogs skip their pop-ups on it. */
public class AVCallActivity extends BaseActivity {
}
