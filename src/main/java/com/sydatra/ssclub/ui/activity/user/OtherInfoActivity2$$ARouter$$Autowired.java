/*
 * Fills the activity's user id field from the launching intent's "user_id" string extra when
 * ARouter injects it; the serialization service looked up first is only stored.
 */
package com.sydatra.ssclub.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OtherInfoActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherInfoActivity2 substitute = (OtherInfoActivity2)target;
    substitute.targeId = substitute.getIntent().getStringExtra("user_id");
  }
}
