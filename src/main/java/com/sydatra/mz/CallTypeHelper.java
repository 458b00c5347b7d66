package com.sydatra.mz;

/** The call type the call worker takes: 1 video, 0 voice (as ChatUserInfo.isVideoCall). */
public class CallTypeHelper {
    public static int toCallType(boolean videoCall) {
        return videoCall ? 1 : 0;
    }
}
