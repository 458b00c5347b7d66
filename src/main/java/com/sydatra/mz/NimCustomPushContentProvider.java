package com.sydatra.mz;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;

/** The text of IM push notifications; the UI kit's default until chat sends custom messages. */
public class NimCustomPushContentProvider implements CustomPushContentProvider {
}
