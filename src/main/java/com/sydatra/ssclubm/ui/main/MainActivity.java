package com.sydatra.ssclubm.ui.main;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sydatra.mz.PrivacyPolicy;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.framework.base.BaseActivity;
import com.sydatra.ssclubm.utils.AlertDialogUtil;

/** The launcher and home screen: the app's tabs. Every screen opened cold hands over to it. */
public class MainActivity extends BaseActivity {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_message, R.id.tab_moments, R.id.tab_mine};
    private int currentTab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A real start has reached main, so other screens no longer restart to it.
        MyApplication.isKilled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            findViewById(TABS[i]).setOnClickListener(v -> selectTab(tab));
        }
        selectTab(0);
        // A start without the agreement asks for it; the dialog stores it or finishes this screen.
        if (!ServiceLocator.get(PrivacyPolicy.class).hasAggreePrivateRule()) {
            AlertDialogUtil.showUserRuleDialog(this, null);
        }
    }

    private void selectTab(int tab) {
        currentTab = tab;
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == tab);
        }
    }

    /** 0 home, 1 messages, 2 moments, 3 mine. */
    public int getCurrentTab() {
        return currentTab;
    }
}
