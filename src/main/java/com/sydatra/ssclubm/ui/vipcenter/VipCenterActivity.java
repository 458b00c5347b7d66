package com.sydatra.ssclubm.ui.vipcenter;

import com.sydatra.ssclubm.framework.base.BaseActivity;

/** The VIP center screen; it comes with payments. */
public class VipCenterActivity extends BaseActivity {
}
