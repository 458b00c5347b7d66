/* Stand-in for the NetEase IM SDK's SessionTypeEnum (see NIMClient); only one-to-one chats here. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
