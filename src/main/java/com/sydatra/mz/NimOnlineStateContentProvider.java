package com.sydatra.mz;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/** The online-state line of contacts: the UI kit's default. */
public class NimOnlineStateContentProvider implements OnlineStateContentProvider {
}
