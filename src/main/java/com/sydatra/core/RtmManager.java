package com.sydatra.core;

import io.agora.rtm.RemoteInvitation;

/** The RTM side of calls: the incoming invitation being answered, if any. */
public class RtmManager {
    public RemoteInvitation pendingInvitation;
}
