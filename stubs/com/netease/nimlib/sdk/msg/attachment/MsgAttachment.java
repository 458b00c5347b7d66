/* Stand-in for the NetEase IM SDK's MsgAttachment (see NIMClient). */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
