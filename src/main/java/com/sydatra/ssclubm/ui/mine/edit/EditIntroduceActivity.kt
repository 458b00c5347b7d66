/*
 * This screen edits the user's introduction text and hands the result back to the screen that
 * opened it. It reads the current text from the USER_INTRODUCE extra into the EditText. On save it
 * returns the trimmed text under the same key with RESULT_OK and finishes. Blank input shows a
 * toast and keeps the screen open. The back button finishes without calling setResult, so the
 * caller receives Android's default canceled result.
 */
package com.sydatra.ssclubm.ui.mine.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.sydatra.mz.ClickGuard
import com.sydatra.mz.ToastUtil
import com.sydatra.ssclubm.R
import com.sydatra.ssclubm.framework.base.BaseActivity
import com.sydatra.ssclubm.widget.TitleBar
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.annotation.RouterUri

/**
 * 修改独白界面
 */
@RouterUri(path = ["/edit_personality_sign"])
class EditIntroduceActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * The same key carries the incoming text and the returned text.
         */
        const val USER_INTRODUCE = "user_introduce"
    }

    private var mContext: Context? = null
    /**
     * These views are looked up on first use, so they must not be read before setContentView runs
     * in onCreate.
     */
    private val titleBar by lazy { findViewById<TitleBar>(R.id.titleBar)!! }
    private val tv_save by lazy { findViewById<View>(R.id.tv_save)!! }
    private val et_user_introduce by lazy { findViewById<EditText>(R.id.et_user_introduce)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_introduce)
        mContext = this
        ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true, 0.2f).init()
        initView()
    }

    private fun initView() {
        titleBar.setTitleText("修改独白")
        titleBar.setOnBackClickListener(object : TitleBar.OnBackClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        handleIntent()
        tv_save.setOnClickListener(this)
    }

    private fun handleIntent() {
        // If the extra is missing, getStringExtra returns null and setText(null) leaves the field
        // empty.
        if (null != intent) {
            val intro = intent.getStringExtra(USER_INTRODUCE)
            et_user_introduce.setText(intro)
        }
    }

    /**
     * 保存独白
     */
    private fun saveIntroduction() {
        // Input made only of spaces trims to "" and is rejected. For example, "  hi " is returned
        // as "hi".
        if (et_user_introduce.text.toString().trim().length > 0) {
            val intent = Intent()
            intent.putExtra(USER_INTRODUCE, et_user_introduce.text.toString().trim())
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            ToastUtil.show(this@EditIntroduceActivity, "请输入独白")
        }
    }


    override fun onClick(v: View?) {
        // Taps for which ClickGuard.isFastClick returns true are dropped before the view id is
        // checked.
        if(ClickGuard.isFastClick())return
        when (v!!.id) {
            com.sydatra.ssclub.R.id.tv_save -> saveIntroduction()
            else -> {
            }
        }
    }
}
