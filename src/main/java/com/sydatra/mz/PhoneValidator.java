package com.sydatra.mz;

import android.content.Context;
import android.text.TextUtils;

import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;

public class PhoneValidator {

    /** A mainland mobile number: 11 digits, "1" then 3-9. */
    public static boolean isValid(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** Checks that the signed-in user has bound a phone number, as sharing a location needs. */
    public static boolean check(Context context) {
        AbsUserInfo user = ServiceLocator.get(PrivacyPolicy.class).getUserInfo();
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            return true;
        }
        ToastUtil.show(context, "请先绑定手机号");
        return false;
    }
}
