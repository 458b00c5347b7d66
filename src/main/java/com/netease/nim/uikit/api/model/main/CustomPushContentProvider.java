package com.netease.nim.uikit.api.model.main;

/** The text and payload of IM push notifications; members come with chat. */
public interface CustomPushContentProvider {
}
