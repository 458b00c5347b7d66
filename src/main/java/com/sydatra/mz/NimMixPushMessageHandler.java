package com.sydatra.mz;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

/** Handles taps on vendor push notifications of IM messages; no vendor push is wired here. */
public class NimMixPushMessageHandler implements MixPushMessageHandler {
}
