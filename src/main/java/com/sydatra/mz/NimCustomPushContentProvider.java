package com.sydatra.mz;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;

/** The text of IM push notifications: the UI kit's default. */
public class NimCustomPushContentProvider implements CustomPushContentProvider {
}
