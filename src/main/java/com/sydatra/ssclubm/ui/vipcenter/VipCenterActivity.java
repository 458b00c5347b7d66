package com.sydatra.ssclubm.ui.vipcenter;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.sydatra.ssclubm.framework.base.BaseActivity;

/** The VIP center screen; it comes with payments. */
@RouterUri(path = "/vip_center")
public class VipCenterActivity extends BaseActivity {
}
