package com.sydatra.ssclubm.avcall;

import android.content.Context;

import com.netease.nim.uikit.common.bean.ChatUserInfo;
import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;

/** Call-wide values shared by the chat and call screens. */
public class AvCallHelper {
    /** Value of the call screen's "ecxxMakeOrRece" extra when this user places the call. */
    public static final int MAKE_CALL = 1;
    /** Its value when this user answers an incoming call. */
    public static final int RECEIVE_CALL = 2;
    /** Set when the callee turned the last call down. */
    public static boolean callRefused;
    /** The other side of the call being placed. */
    public static ChatUserInfo callUserInfo;

    /** Opens the call screen with this user, the other side, the channel and this side's role (MAKE_CALL or RECEIVE_CALL). */
    public static void openCallScreen(Context context, String myId, String peerId, String channelId, int makeOrReceive) {
        RouterManager.navigate(new RouterRequest(context, "tzxs:///av_call_activity").putExtra("ecUID", myId).putExtra("exSubscriber", peerId).putExtra("ecHANEL", channelId).putExtra("ecxxMakeOrRece", makeOrReceive));
    }
}
