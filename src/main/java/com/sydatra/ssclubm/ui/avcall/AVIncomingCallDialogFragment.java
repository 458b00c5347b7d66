package com.sydatra.ssclubm.ui.avcall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.netease.nim.uikit.common.bean.ChatUserInfo;

import io.agora.rtm.RemoteInvitation;

/** The incoming call, shown over any screen: who calls. */
public class AVIncomingCallDialogFragment extends DialogFragment {
    private final ChatUserInfo caller;
    private final RemoteInvitation invitation;

    public AVIncomingCallDialogFragment(ChatUserInfo caller, RemoteInvitation invitation) {
        this.caller = caller;
        this.invitation = invitation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(caller.nickName + " 邀请你视频通话");
        return text;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** The call state moved on while ringing; this dialog only shows who calls. */
    public void updateStatus(int status, int reason) {
    }

    /** The caller hung up before an answer. */
    public void onCanceled(RemoteInvitation invitation) {
        dismissAllowingStateLoss();
    }

    /** The invitation ended (answered elsewhere or timed out). */
    public void close(RemoteInvitation invitation) {
        dismissAllowingStateLoss();
    }
}
