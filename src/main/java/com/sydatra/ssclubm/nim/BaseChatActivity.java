/*
 * Abstract chat-screen activity. Its onCreate asks the subclass for the chat fragment through
 * createChatFragment and keeps it, and it forwards each activity result to that fragment and to
 * the session customization when either is non-null. It also offers helpers that add TFragments to
 * their containers (reusing one already there), replace a container's content, find views with a
 * cast, share one main-thread Handler and report destruction across API levels. Subclasses supply
 * the fragment and answer isSessionEnabled.
 */
package com.sydatra.ssclubm.nim;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;
import com.sydatra.ssclubm.framework.base.BaseActivity;
import com.sydatra.ssclubm.nim.chat.ChatFragment;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.ReflectionUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatActivity extends BaseActivity {

    private ChatFragment chatFragment;
    private boolean destroyed = false;
    /**
     * Session target id; subclasses assign it, and ChatActivity does so inside createChatFragment,
     * so it is set once onCreate has called that.
     */
    public String targetId;
    private SessionCustomization sessionCustomization;

    /**
     * Static, so the one main-looper Handler is created lazily and then shared by every instance
     * of every subclass.
     */
    private static Handler mainHandler;

    /**
     * *************************************** 生命周期 *********************************************
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 创建聊天界面fragment
        chatFragment = createChatFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read by isDestroyedCompatible below API 17, where Activity.isDestroyed does not exist.
        destroyed = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (chatFragment != null) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (sessionCustomization != null) {
            sessionCustomization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * ****************************** FragmentManager ********************************
     */

    private void invokeFragmentManagerNoteStateNotSaved() {
        ReflectionUtil.invokeMethod(getSupportFragmentManager(), "noteStateNotSaved", null);
    }


    /**
     * Adds each fragment to its own container in one transaction unless that container already
     * holds a fragment, in which case the existing one is returned in its place. The result list
     * keeps input order, so entry i answers input i, and the transaction is committed only if at
     * least one fragment was added.
     */
    public List<TFragment> addFragments(List<TFragment> fragmentList) {
        List<TFragment> fragments = new ArrayList<>(fragmentList.size());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean commit = false;
        for (int i = 0; i < fragmentList.size(); i++) {
            TFragment fragment = fragmentList.get(i);
            int containId = fragment.getContainerId();
            // The cast requires that whatever sits in the container is a TFragment; any other
            // Fragment type there throws ClassCastException.
            TFragment fragmentInContainer = (TFragment) fragmentManager.findFragmentById(containId);
            if (fragmentInContainer == null) {
                transaction.add(containId, fragment);
                commit = true;
            } else {
                fragment = fragmentInContainer;
            }

            fragments.add(i, fragment);
        }
        if (commit) {
            try {
                // commitAllowingStateLoss lets the add go through even after state has been saved;
                // any exception from it is swallowed and the list is still returned.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
            }

        }

        return fragments;
    }


    /**
     * Single-fragment form of addFragments: returns the fragment already in the target container
     * if there is one, otherwise the one passed in.
     */
    public TFragment addFragment(TFragment fragment) {
        List<TFragment> list = new ArrayList<>(1);
        list.add(fragment);
        List<TFragment> addFragments = addFragments(list);
        return addFragments.get(0);
    }

    /**
     * 切换fragment内容
     *
     * @param fragment 要切换显示的fragment
     */
    public void switchFragmentContent(TFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启Fragment事务

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // replace removes whatever occupies the fragment's container before adding it; the commit
        // is allowed after state saving and a failure is only printed.
        transaction.replace(fragment.getContainerId(), fragment);
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unchecked cast to the caller's expected type; a mismatch fails with ClassCastException where
     * the result is assigned.
     */
    public <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }


    /**
     * Built from the main looper on the first call and returned to every later caller, across
     * instances.
     */
    public final Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(getMainLooper());
        }

        return mainHandler;
    }

    public boolean isCompatible(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    /**
     * From API 17 this defers to Activity.isDestroyed; below that it reports true once onDestroy
     * has run or the activity is finishing.
     */
    public boolean isDestroyedCompatible() {
        if (isCompatible(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    /**
     * Called from onCreate right after super.onCreate; the returned fragment is the one that
     * receives forwarded activity results.
     */
    public abstract ChatFragment createChatFragment();

    public boolean displayHomeAsUpEnabled() {
        return true;
    }

    /**
     * Abstract flag each subclass must answer; ChatActivity answers true.
     */
    public abstract boolean isSessionEnabled();
}
