package com.sydatra.ssclubm.ui.avcall;

import androidx.fragment.app.DialogFragment;

import com.netease.nim.uikit.common.bean.ChatUserInfo;

/** Tells the caller the diamonds run short for a call with the user; comes with the call feature. */
public class AVBalanceDialogFragment extends DialogFragment {
    private final ChatUserInfo userInfo;
    private final String account;

    public AVBalanceDialogFragment(ChatUserInfo userInfo, String account) {
        this.userInfo = userInfo;
        this.account = account;
    }
}
