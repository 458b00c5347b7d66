/*
 * Inflates the dialog and fills the tip with the user's nickname. The top-up button opens the
 * charge screen through the router and dismisses; cancel only dismisses. The user info arrives
 * through the constructor rather than arguments.
 */
package com.sydatra.ssclubm.ui.avcall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.netease.nim.uikit.common.bean.ChatUserInfo;
import com.sydatra.mz.RouterManager;
import com.sydatra.ssclubm.R;

/** Tells the caller the diamonds run short for a call with the user: top up or close. */
public class AVBalanceDialogFragment extends DialogFragment {
    private final ChatUserInfo userInfo;
    private final String account;

    public AVBalanceDialogFragment(ChatUserInfo userInfo, String account) {
        this.userInfo = userInfo;
        this.account = account;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_av_balance, container, false);
        ((TextView) view.findViewById(R.id.tv_tips)).setText("钻石不足，无法与 " + userInfo.nickName + " 视频通话");
        view.findViewById(R.id.btn_go_charge).setOnClickListener(v -> {
            // The path matches the route ChargeDiamondActivity declares, /charge_diamond_activity.
            RouterManager.openUrl(requireActivity(), "tzxs:///charge_diamond_activity");
            // Allowing state loss means a click that arrives after the state is saved dismisses
            // without throwing.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
