package com.sydatra.ssclubm.ui.mine.beauty;

import com.sydatra.ssclubm.framework.base.BaseActivity;

/** The camera beauty settings screen; it comes with the call feature. */
public class BeautySettingActivity extends BaseActivity {
}
