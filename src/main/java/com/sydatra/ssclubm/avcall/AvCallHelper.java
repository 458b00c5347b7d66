package com.sydatra.ssclubm.avcall;

import com.netease.nim.uikit.common.bean.ChatUserInfo;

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
}
