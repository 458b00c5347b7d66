package com.sydatra.ssclub.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydatra.mz.ToastUtil;

import butterknife.ButterKnife;
import utils.SPutils;

/**
 * 页面基类：设置布局、绑定控件、注入 @Autowired 参数，然后 initView()
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPutils.init(getApplicationContext());
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ARouter.init(getApplication());
        // ARouter finds its autowired service through generated route tables, which a JVM can't
        // scan; the service itself runs the page's generated injector
        AutowiredService autowired = new AutowiredServiceImpl();
        autowired.init(this);
        autowired.autowire(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }
}
