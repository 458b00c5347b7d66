/* Stand-in for the NetEase IM SDK's IMMessage (see NIMClient). */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

public interface IMMessage {
    String getSessionId();

    MsgDirectionEnum getDirect();
}
