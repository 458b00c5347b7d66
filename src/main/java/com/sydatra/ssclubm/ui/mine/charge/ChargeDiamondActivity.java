package com.sydatra.ssclubm.ui.mine.charge;

import com.sydatra.ssclubm.framework.base.BaseActivity;

/** The diamond top-up screen; it comes with payments. */
public class ChargeDiamondActivity extends BaseActivity {
}
