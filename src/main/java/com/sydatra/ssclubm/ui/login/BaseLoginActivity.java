package com.sydatra.ssclubm.ui.login;

import com.sydatra.ssclubm.framework.base.BaseActivity;

/** Base of the login-area screens. */
public abstract class BaseLoginActivity extends BaseActivity {
}
