package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** What the parts of a chat screen ask of the screen. */
public interface ModuleProxy {
    boolean sendMessage(IMMessage message);
}
