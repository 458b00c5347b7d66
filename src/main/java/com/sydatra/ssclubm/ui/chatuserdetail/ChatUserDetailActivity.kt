/*
 * Registers a router screen at /chat_user_detail that only inflates its layout; the companion
 * holds two lateinit strings, and reading either before it is assigned throws.
 */
package com.sydatra.ssclubm.ui.chatuserdetail

import android.os.Bundle
import com.sydatra.ssclubm.R
import com.sydatra.ssclubm.framework.base.BaseActivity
import com.sankuai.waimai.router.annotation.RouterUri

@RouterUri(path = ["/chat_user_detail"])
class ChatUserDetailActivity : BaseActivity() {

    companion object {
        lateinit var TARGET_IM_ID: String
        lateinit var CHAT_USER_INFO: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_user_detail)
    }
}
