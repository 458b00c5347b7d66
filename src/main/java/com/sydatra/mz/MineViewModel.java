package com.sydatra.mz;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MineViewModel extends ViewModel {
    public final MutableLiveData<ApiResponse<Object>> changePwdResult = new MutableLiveData<>();

    /** The signed-in user's change goes through the same endpoint as a reset: phone, code, new password. */
    public void changePassword(String phone, String code, String password) {
        ApiClient.call("appUser/forgetPassword", true, LoginViewModel.passwordForm(phone, code, password),
                Object.class, changePwdResult);
    }
}
