/*
 * Sends the login screen's verification-code and password-reset requests. Each request's answer
 * goes to its own public LiveData, which the screen observes. passwordForm builds the reset form
 * and is also used by MineViewModel's password change.
 */
package com.sydatra.mz;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydatra.ssclubm.ui.login.bean.GetVerCodeResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends ViewModel {
    public final MutableLiveData<ApiResponse<GetVerCodeResponse>> verCodeResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse<Object>> pwdResetResult = new MutableLiveData<>();

    public void sendVerCode(String phone) {
        // Asks the getModifyCode endpoint for a code for this phone; the answer is delivered into
        // verCodeResult.
        ApiClient.call("lv2/appUser/getModifyCode", false, Collections.singletonMap("phone", phone),
                GetVerCodeResponse.class, verCodeResult);
    }

    /** The code for changing the password is the same modify code. */
    public void sendChangePwdVerCode(String phone) {
        sendVerCode(phone);
    }

    public void resetPassword(String phone, String code, String password) {
        // Posts phone, code and new password to forgetPassword; the answer is delivered into
        // pwdResetResult.
        ApiClient.call("appUser/forgetPassword", true, passwordForm(phone, code, password), Object.class, pwdResetResult);
    }

    /**
     * Package-private so MineViewModel's change request sends exactly the same four fields as the
     * reset.
     */
    static Map<String, String> passwordForm(String phone, String code, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("phone", phone);
        form.put("checkCode", code);
        // The one password fills both password1 and password2, so the form always carries two
        // equal entries.
        form.put("password1", password);
        form.put("password2", password);
        return form;
    }
}
