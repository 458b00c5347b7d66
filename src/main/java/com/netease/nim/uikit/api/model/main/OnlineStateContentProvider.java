package com.netease.nim.uikit.api.model.main;

/** The online-state line shown for a contact; members come with chat. */
public interface OnlineStateContentProvider {
}
