package com.sydatra.mz;

import android.content.Context;
import android.text.TextUtils;

import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;

/** Checks that the signed-in user has bound a phone number, as sharing a location needs. */
public class PhoneValidator {
    public static boolean check(Context context) {
        AbsUserInfo user = ServiceLocator.get(PrivacyPolicy.class).getUserInfo();
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            return true;
        }
        ToastUtil.show(context, "请先绑定手机号");
        return false;
    }
}
