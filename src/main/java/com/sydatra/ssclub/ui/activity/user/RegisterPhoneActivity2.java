/*
 * Runs phone-number sign-up: the user enters a phone number, a password and an SMS code while a
 * two-column wall of eighteen sample profile cards scrolls on its own and loops behind the form.
 * Every click goes through the one onViewClicked switch. The code button checks the phone number
 * and password, RSA-encrypts the number and asks UserPresenter for a code. The register button
 * checks all three fields, copies them into the inherited registerBean and asks the presenter to
 * verify the code. Presenter results arrive in onSuccess, which either opens
 * RegisterUserInfoActivity2 or starts the 30-second resend countdown, and hideLoading closes the
 * progress dialog opened before either request.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.aries.ui.view.radius.RadiusTextView;
import com.sydatra.ssclub.R;
import com.sydatra.ssclub.adapter.AutoAdapter;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.LoginItem;
import com.sydatra.ssclub.contract.UserContract;
import com.sydatra.ssclub.presenter.UserPresenter;
import com.sydatra.ssclub.view.AutoScrollRecyclerView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.mob.MobSDK;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import utils.AnimaUtils;
import utils.Base64Utils;
import utils.DialogUtils;
import utils.MD5Util;
import utils.MyTimeCount;
import utils.RSAUtils;
import utils.SPutils;
import utils.StrUtils;
import utils.ViewsUtils;

/**
 * 手机号注册：填写手机号、密码和验证码
 */
public class RegisterPhoneActivity2 extends RegisterBaseActivty<UserPresenter> implements
        UserContract.View {
    //头像数据
    private List<LoginItem> userData;
    @BindView(R.id.recycler_view)
    AutoScrollRecyclerView recyclerView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_register)
    RadiusTextView tvRegister;
    @BindView(R.id.cb_yinshitiaoli)
    CheckBox cbYinshitiaoli;
    @BindView(R.id.tv_login)
    TextView tvLogin;


    /**
     * Built in initView and started from onSuccess once a code request returns status 200 without
     * tag 3; it drives the text and clickability of tvGetCode.
     */
    private MyTimeCount timeCount;



    @Override
    public int getLayoutId() {
        return R.layout.activity_register_manual2;
    }

    @Override
    public void initView() {
        // Reports to MobSDK that the privacy policy was accepted. The value is true
        // unconditionally and does not depend on cbYinshitiaoli, which is read only when a button
        // is clicked.
        MobSDK.submitPolicyGrantResult(true);

        // The presenter is created and attached here so its results come back to this activity's
        // onSuccess and hideLoading; the click handlers that call mPresenter depend on this having
        // run.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);


        userData = new ArrayList<>();
        //获取到当前城市
        String currentCity = (String) SPutils.getData("current_city", "");

        // The eighteen cards differ only in their image: each has age 24, the same tag text and
        // the city stored under current_city, or an empty string if none was saved.
        userData.add(new LoginItem(R.mipmap.woman1, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman2, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman3, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman4, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman5, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman6, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman7, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman8, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman9, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman10, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman11, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman12, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman13, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman14, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman15, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman16, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman17, 24, currentCity, "甜美可爱"));
        userData.add(new LoginItem(R.mipmap.woman18, 24, currentCity, "甜美可爱"));

        AutoAdapter autoAdapter = new AutoAdapter(userData);
        recyclerView.setAdapter(autoAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(Integer.MAX_VALUE, ScreenUtils.dip2px(this, 12), false));
        //开始自动滚动
        recyclerView.openAutoScroll();
        recyclerView.setLoopEnabled(true);
        //倒计时30秒
        timeCount = new MyTimeCount(30000, 1000, this,
                millisUntilFinished -> {
                    // The callbacks can fire after the binding has set the view fields to null, so
                    // they return early instead of touching a missing view.
                    if (tvGetCode == null) return;
                    // Clickability is switched off again on every tick, which keeps the button
                    // disabled for the whole countdown.
                    tvGetCode.setClickable(false);
                    // The cast applies to millisUntilFinished before the division, so integer
                    // division truncates; 29500 ms shows 29.
                    tvGetCode.setText("重新获取(" + (int) millisUntilFinished / 1000 + ")");
                    tvGetCode.setTextColor(Color.parseColor("#999999"));
                },
                () -> {
                    // When the countdown ends, the button's clickability, text and accent colour
                    // are restored so a new code can be requested.
                    if (tvGetCode == null) return;
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("重新获取");
                    tvGetCode.setTextColor(Color.parseColor("#F26663"));

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up through the window's decor view, so binding has to happen
        // after super.onCreate.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_top_back, R.id.tv_conceal, R.id.tv_get_code, R.id.tv_login, R.id.tv_protocol
            , R.id.tv_register
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_conceal:
                // Both agreement links go to the same web-view route, passing a title and a page
                // address in a bundle stored under web_view_activity_bundle_data.
                Bundle page = new Bundle();
                page.putString("bundle_title", "隐私协议");
                page.putString("bundle_web_page_url", "https://www.club-site.example/share/X_B/privacy");
                RouterManager.navigate(new RouterRequest(this, "tzxs:///web_view").putBundle("web_view_activity_bundle_data", page));
                break;
            case R.id.tv_get_code:
                // A code is requested only when the phone number and the password format are both
                // valid; the first failed check shows its toast and stops.
                if (!StrUtils.isPhone(etPhone.getText().toString())) {
                    showToast("请填写正确的手机号");
                    return;
                }
                if (!StrUtils.isPassWORD(etPassword.getText().toString())) {
                    showToast("请填写6-20位数字和字母组合密码");
                    return;
                }
                //请求发送验证码，发送成功后按钮变灰并倒计时30秒
                getCode();
                break;
            case R.id.tv_login:
                // Switching to login also requires the agreement checkbox; when it is unchecked, a
                // one-button dialog is the only response.
                if (!cbYinshitiaoli.isChecked()) {
                    DialogUtils.getInstance().showDialogOneButton(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }

                startActivity(new Intent(this, LoginNewActivity.class));

                break;
            case R.id.tv_protocol:
                Bundle userPage = new Bundle();
                userPage.putString("bundle_title", "用户协议");
                userPage.putString("bundle_web_page_url", "https://www.club-site.example/share/X_B/user");
                RouterManager.navigate(new RouterRequest(this, "tzxs:///web_view").putBundle("web_view_activity_bundle_data", userPage));
                break;
            case R.id.tv_register:
                if (!cbYinshitiaoli.isChecked()) {
                    DialogUtils.getInstance().showDialogOneButton(this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                    return;
                }
                //然后还是需要验证的。如果验证不通过 就提示
                //验证码校验时 先把手机号和验证码拼接后MD5 一起提交验证
                AnimaUtils.setAnnimorClickSize(tvRegister);
                if (!StrUtils.isPhone(etPhone.getText().toString())) {
                    showToast("请填写正确的手机号");
                    return;
                }
                if (!StrUtils.isPassWORD(etPassword.getText().toString())) {
                    showToast("请填写6-20位数字和字母组合密码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showToast("请填写验证码");
                    return;
                }
                //数据拼接完成 校验验证码
                registerBean.setPhoneNum(etPhone.getText().toString());
                registerBean.setPassword(etPassword.getText().toString());
                registerBean.setCheckCode(etCode.getText().toString());
                ViewsUtils.showprogress(this, "正在验证验证码是否正确...");
                // The third argument is the MD5 of the phone number followed directly by the code;
                // for example, phone 13800000000 and code 1234 hash the string 138000000001234.
                mPresenter.checkCode(etPhone.getText().toString(), etCode.getText().toString(),
                        MD5Util.getMD5Code(etPhone.getText().toString() +
                                etCode.getText().toString()));
                break;
        }
    }

    /**
     * Shows the progress dialog, encrypts the typed phone number's bytes with an RSA public key
     * parsed from the embedded Base64 text, Base64-encodes the ciphertext and sends it with type
     * "5". If any step throws, the stack trace is printed and no request is sent.
     */
    private void getCode() {
        ViewsUtils.showprogress(this, "验证码发送中...");
        //利用对方公钥 加密手机号
        try {

            //将公钥String转换成PublicKey
            PublicKey publicKey = RSAUtils.loadPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");

            byte[] encryptedData = RSAUtils.encryptData(etPhone.getText().toString().getBytes(), publicKey);

            String phone = Base64Utils.encode(encryptedData);
            mPresenter.getRegisterCode(phone, "5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty because each request opens its own progress dialog with its own message.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by getCode or by the register branch.
        ViewsUtils.dismissdialog();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> result) {
        // Tag 3 with status 200 opens the profile step. Any other tag with status 200 counts as a
        // sent code: the countdown starts and a toast appears. Any other status, for example 500,
        // shows the server's message.
        if (result.getTag() == 3 && result.getStatus() == 200) {
            //这个时候默认手机号是正确的。继续跳转到完善页面
            startActivity(new Intent(this, RegisterUserInfoActivity2.class));

        } else if (result.getStatus() == 200) {
            if (timeCount != null) {
                timeCount.start();
            }
            showToast("验证码已发送");
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onSuccessUserType(BaseObjectBean<List<BaseBean>> result) {

    }
}
