package com.sydatra.ssclubm.ui.avcall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.netease.nim.uikit.common.bean.ChatUserInfo;
import com.sydatra.core.UserService;
import com.sydatra.mz.ServiceLocator;
import com.sydatra.ssclubm.MyApplication;
import com.sydatra.ssclubm.R;
import com.sydatra.ssclubm.avcall.AvCallHelper;
import com.sydatra.ssclubm.avcall.AvCallWorkerThread;

import io.agora.rtm.RemoteInvitation;

/**
 * The incoming call, shown over any screen: who calls, decline or answer. Either ends the pending
 * invitation, so the next one rings.
 */
public class AVIncomingCallDialogFragment extends DialogFragment {
    private final ChatUserInfo caller;
    private final RemoteInvitation invitation;

    public AVIncomingCallDialogFragment(ChatUserInfo caller, RemoteInvitation invitation) {
        this.caller = caller;
        this.invitation = invitation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_av_incoming_call, container, false);
        ((TextView) view.findViewById(R.id.tv_nick_name)).setText(caller.nickName + " 邀请你视频通话");
        AvCallWorkerThread worker = ((MyApplication) requireActivity().getApplication()).getWorkerThread();
        view.findViewById(R.id.btn_refuse).setOnClickListener(v -> {
            worker.refuseRemoteInvitation(invitation);
            worker.getRtmManager().pendingInvitation = null;
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.btn_answer).setOnClickListener(v -> {
            worker.getRtmManager().pendingInvitation = null;
            dismissAllowingStateLoss();
            // RECEIVE_CALL marks this side as the callee. The caller and channel come from the
            // invitation being answered.
            String myId = ServiceLocator.get(UserService.class).getUserInfo().getId();
            AvCallHelper.openCallScreen(requireActivity(), myId, invitation.getCallerId(), invitation.getChannelId(), AvCallHelper.RECEIVE_CALL);
        });
        return view;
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
