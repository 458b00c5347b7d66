/* Stand-in for the NetEase IM SDK's MsgDirectionEnum (see NIMClient). */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
