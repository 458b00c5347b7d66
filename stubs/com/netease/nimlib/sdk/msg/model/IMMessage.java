/* Stand-in for the NetEase IM SDK's IMMessage (see NIMClient). */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface IMMessage {
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgDirectionEnum getDirect();

    MsgTypeEnum getMsgType();

    /** The text of a text message. */
    String getContent();

    /** The file of a picture, voice or video message; null for the others. */
    MsgAttachment getAttachment();

    long getTime();

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    /** Kept on this device only. */
    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);
}
