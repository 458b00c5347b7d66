package com.sydatra.ssclub.base;

/**
 * 带 presenter 的页面基类，presenter 由子类在 initView() 中创建
 */
public abstract class BaseMvpActivity<P> extends BaseActivity {
    protected P mPresenter;
}
