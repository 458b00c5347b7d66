package com.sydatra.ssclubm.ui.mine.charge;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.sydatra.ssclubm.framework.base.BaseActivity;

/** The diamond top-up screen; it comes with payments. */
@RouterUri(path = "/charge_diamond_activity")
public class ChargeDiamondActivity extends BaseActivity {
}
