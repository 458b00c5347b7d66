package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;

/** The UI kit's inner side, as the app's widgets reach it. */
public class NimUIKitImpl {
    public static UIKitOptions getOptions() {
        return NimUIKit.getOptions();
    }
}
