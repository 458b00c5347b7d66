/*
 * Screen for resetting a forgotten password or, when launched with IS_FROM_CHANGE_PWD set to true,
 * for changing the logged-in user's password. onCreate inflates the layout and calls initView,
 * which reads the mode, creates the verification-code timer, wires the listeners and then
 * subscribes to three LiveData results. Requesting a code goes through requestVerCode to
 * LoginViewModel; a successful reply starts the timer, keyed by a fixed prefix plus the phone
 * number, and onTick and onFinish relabel the get-code button. submitReset validates the form and
 * calls changePassword or resetPassword, and each reply hides the loading dialog shown before the
 * request.
 */
package com.sydatra.ssclubm.ui.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sydatra.mz.ClickGuard
import com.sydatra.mz.LoginViewModel
import com.sydatra.mz.MineViewModel
import com.sydatra.mz.PhoneValidator
import com.sydatra.core.UserService
import com.sydatra.mz.ResponseChecker
import com.sydatra.mz.ServiceLocator
import com.sydatra.mz.ToastUtil
import com.sydatra.mz.CountDownListener
import com.sydatra.mz.ApiResponse
import com.sydatra.ssclubm.R
import com.sydatra.ssclubm.ui.login.bean.GetVerCodeResponse
import com.sydatra.ssclubm.utils.loading.LoadingDialog
import com.sydatra.ssclubm.utils.time.VerCodeTimer
import com.sydatra.ssclubm.widget.PasswordEditText
import com.sydatra.ssclubm.widget.PhoneNumEditText
import com.sydatra.ssclubm.widget.PhoneVerCodeEditText
import com.sydatra.ssclubm.widget.TitleBar
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.annotation.RouterUri

/**
 * 修改密码
 */
@RouterUri(path = ["/forget_password"])
class ForgetPwdActivity : BaseLoginActivity(), View.OnClickListener, CountDownListener {


    /**
     * Set only in handleIntent; true locks the phone field, skips the phone checks when requesting
     * a code, and routes both requests to the change-password calls.
     */
    private var isFromChangePwd: Boolean = false
    private lateinit var mineViewModel: MineViewModel
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Created in initView and released in onDestroy through cancelTimer.
     */
    private var timerMar: VerCodeTimer? = null
    private lateinit var mContext: Context
    /**
     * Refreshed from the phone field before each request, and read by the code observer to build
     * the timer key.
     */
    private var phoneNum: String? = null
    /**
     * The button that onTick and onFinish relabel; requestVerCode replaces it with the view passed
     * in by the click.
     */
    private var tvGetVercode: TextView? = null

    companion object {
        const val IS_FROM_CHANGE_PWD = "is_from_change_pwd"
    }

    /**
     * Does nothing when no timer exists; otherwise cancels it and clears the reference.
     */
    private fun cancelTimer() {
        timerMar?.let {
            timerMar?.cancel()
            timerMar = null
        }
    }

    override fun onClick(view: View?) {
        // Returns early when ClickGuard reports a fast click, so those taps never reach
        // submitReset.
        if (ClickGuard.isFastClick()) return
        if (view!!.id == com.sydatra.ssclub.R.id.tv_login) {
            submitReset()
        }
    }

    private fun initViewModels() {
        loginViewModel =
            ViewModelProviders.of(this@ForgetPwdActivity)[LoginViewModel::class.java]
        mineViewModel =
            ViewModelProviders.of(this@ForgetPwdActivity)[MineViewModel::class.java]

        // Success needs both code "200" and data.status "1", and only then does the countdown
        // start; code "-2" shows the network-error string, and any other reply shows the server
        // message.
        loginViewModel.verCodeResult.observe(
            this@ForgetPwdActivity,
            Observer<ApiResponse<GetVerCodeResponse>> { response ->
                LoadingDialog.hide()
                if ("200" == response?.code
                    && "1" == response?.data?.status  ) {
                    // The key combines the prefix with the phone number, and initView checks the
                    // same key to pick up a countdown that is still running.
                    timerMar?.start(
                        "0o0o000" + phoneNum,
                        0,
                        0,
                        this@ForgetPwdActivity
                    )
                } else if ("-2" == response?.code) {
                    ToastUtil.show(mContext, resources.getString(R.string.text_list_net_error))
                } else {
                    ToastUtil.show(mContext, response?.message)
                }
            })

        // Success toasts and finishes only when isFromChangePwd is true, which is also the only
        // mode that calls changePassword.
        mineViewModel.changePwdResult.observe(
            this@ForgetPwdActivity,
            Observer<ApiResponse<Any>> { response ->
                LoadingDialog.hide()
                if (ResponseChecker.check(mContext, response)) {
                    if (isFromChangePwd) {
                        ToastUtil.show(mContext, "修改成功")
                        finish()
                    }
                }
            })

        loginViewModel.pwdResetResult.observe(
            this@ForgetPwdActivity,
            Observer<ApiResponse<Any>> { response ->
                LoadingDialog.hide()
                if (ResponseChecker.check(mContext, response)) {
                    ToastUtil.show(mContext, "修改成功")
                    finish()
                }
            }
        )
    }

    /**
     * Checks the phone number, then the code, then the password, then the confirmation, and stops
     * at the first failure with a toast; for example, a 5-character password fails the length
     * check and nothing is sent.
     */
    private fun submitReset() {
        phoneNum = findViewById<PhoneNumEditText>(R.id.phoneNumEditText).phoneNum

        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show(this, "请输入手机号")
            return
        } else if (!PhoneValidator.isValid(phoneNum)) {
            ToastUtil.show(this, "手机号非法，请重新输入")
            return
        }

        var vercode = findViewById<PhoneVerCodeEditText>(R.id.phoneVercodeEditText).vercode
        if (TextUtils.isEmpty(vercode)) {
            ToastUtil.show(this, "请输入验证码")
            return
        } else if (vercode.length < 4) {
            ToastUtil.show(this, "请输入正确的验证码")
            return
        }

        val password = findViewById<PasswordEditText>(R.id.pwdinputEditText).pwd

        if (password.isNullOrEmpty()) {
            ToastUtil.show(this, "请输入密码")
            return
        } else if (password.length < 6 || password.length > 18) {
            ToastUtil.show(this, "密码长度为6~18位，请重新输入")
            return
        }

        val verifyPwd = findViewById<PasswordEditText>(R.id.pwdverifyEditText).pwd
        if (verifyPwd.isNullOrEmpty()) {
            ToastUtil.show(this, "请输入确认密码")
            return
        }

        // Kotlin's != on strings compares their contents.
        if (password != verifyPwd) {
            ToastUtil.show(this, "两次密码输入不一致，请重新输入")
            return
        }

        // Whichever result observer fires hides this dialog.
        LoadingDialog.show(this)
        if (isFromChangePwd) {
            mineViewModel.changePassword(phoneNum, vercode, password)
        } else {
            loginViewModel.resetPassword(phoneNum, vercode, password)
        }
    }

    private fun requestVerCode(view: TextView?) {
        phoneNum = findViewById<PhoneNumEditText>(R.id.phoneNumEditText).phoneNum
        tvGetVercode = view
        // In change mode the phone checks are skipped because handleIntent filled the field from
        // the stored user info and disabled it.
        if (!isFromChangePwd) {
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.show(this, "请输入手机号")
                return
            } else if (!PhoneValidator.isValid(phoneNum)) {
                ToastUtil.show(this, "手机号非法，请重新输入")
                return
            }
        }

        LoadingDialog.show(this)
        if (isFromChangePwd) {
            loginViewModel.sendChangePwdVerCode(phoneNum)
        } else {
            loginViewModel.sendVerCode(phoneNum)
        }
    }

    private fun handleIntent() {
        if (intent != null) {
            // The mode defaults to false when the extra is absent.
            isFromChangePwd = intent.getBooleanExtra(
                IS_FROM_CHANGE_PWD, false
            )
        }
        if (isFromChangePwd) {
            findViewById<TextView>(R.id.tv_input_str).visibility = View.GONE
            findViewById<TitleBar>(R.id.titleBar).setTitleText("修改密码")

            // The current user's mobile fills the phone field, which is then disabled and has its
            // delete control hidden.
            val userInfo = ServiceLocator.get(
                UserService::class.java
            ).userInfo
            findViewById<PhoneNumEditText>(R.id.phoneNumEditText).setText(userInfo.mobile)
            findViewById<PhoneNumEditText>(R.id.phoneNumEditText).setEnable(false)
            findViewById<PhoneNumEditText>(R.id.phoneNumEditText).setDeleteVisible(false)
        } else {
            findViewById<PhoneNumEditText>(R.id.phoneNumEditText).focusAndShowKeyboard()
        }
    }

    private fun initView() {
        handleIntent()
        // Created after handleIntent and before initViewModels, so the timer exists before any
        // result observer can run.
        timerMar = VerCodeTimer(1000L, 59 * 1000L)

        findViewById<TitleBar>(R.id.titleBar).setOnBackClickListener(object :
            TitleBar.OnBackClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        findViewById<TextView>(R.id.tv_login).setOnClickListener(this)

        // Sets the same back handler again; the later call is the one that stays registered.
        findViewById<TitleBar>(R.id.titleBar).setOnBackClickListener(object :
            TitleBar.OnBackClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        findViewById<PhoneVerCodeEditText>(R.id.phoneVercodeEditText).setOnGetVercodeClickListener(object :
            PhoneVerCodeEditText.GetVercodeClickListener {
            override fun onGetVercodeClick(view: TextView?) {
                requestVerCode(view)
            }
        })
        // Reads the number already in the field, which in change mode is the user's mobile.
        phoneNum = findViewById<PhoneNumEditText>(R.id.phoneNumEditText).phoneNum
        tvGetVercode = findViewById(R.id.tv_get_vercode)
        // If a countdown for this number's key is still running, start is called with the same key
        // and this activity as listener, so the button follows that countdown.
        if (!TextUtils.isEmpty(phoneNum) && timerMar!!.isRunning("0o0o000" + phoneNum)) {
            timerMar?.start(
                "0o0o000" + phoneNum,
                0,
                0,
                this@ForgetPwdActivity
            )
        }

        // The observers are registered last, after the views and the timer are ready.
        initViewModels()
    }

    override fun onTick(
        flag: String?,
        state: Int,
        h: Long,
        m: Long,
        s: Long
    ) {
        // Shows s + 1; for example, s = 58 displays "59" and s = 0 displays "1".
        val remainderSeconds = s + 1
        tvGetVercode?.setText(remainderSeconds.toString() + resources.getText(R.string.text_get_vercode_later).toString())
        // The button stays disabled while ticking, and onFinish re-enables it.
        tvGetVercode?.isEnabled = false
    }

    override fun onFinish(flag: String?) {
        tvGetVercode?.setText(resources.getText(R.string.text_get_vercode))
        tvGetVercode?.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_pwd)
        ImmersionBar.with(this).titleBar(findViewById<TitleBar>(R.id.titleBar))
            .statusBarDarkFont(true, 0.2f).init()
        // Assigned before initView because the observers and the toasts use mContext.
        mContext = this
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the countdown along with the activity.
        cancelTimer()
    }
}
