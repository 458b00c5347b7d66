/* Stand-in for the NetEase IM SDK's NIMPushClient (see NIMClient); no vendor push here. */
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
        NIMPushClient.handler = handler;
    }
}
