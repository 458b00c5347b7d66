/* Stand-in for the NetEase IM SDK's MsgTypeEnum (see NIMClient): the kinds MessageBuilder makes. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, location
}
