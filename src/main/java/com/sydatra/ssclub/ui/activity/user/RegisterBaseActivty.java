/*
 * Every subclass, whatever its presenter type, shares one static RegisterBean that lives as long
 * as the process.
 */
package com.sydatra.ssclub.ui.activity.user;

import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.RegisterBean;

/**
 * 注册流程各页共用的注册资料（下一页没有参数传入）
 */
public abstract class RegisterBaseActivty<P> extends BaseMvpActivity<P> {
    protected static final RegisterBean registerBean = new RegisterBean();
}
