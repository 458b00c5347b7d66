package com.netease.nim.uikit.api;

/** Settings of the UI kit. */
public class UIKitOptions {
    /** Where the UI kit keeps its files (recordings, pictures). */
    public String appCacheDir;
}
