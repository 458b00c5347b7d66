/* Stand-in for the NetEase IM SDK's MixPushMessageHandler (see NIMClient); no vendor push here. */
package com.netease.nimlib.sdk.mixpush;

public interface MixPushMessageHandler {
}
