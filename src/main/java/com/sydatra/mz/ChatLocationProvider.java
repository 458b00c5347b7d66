package com.sydatra.mz;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.sydatra.ssclubm.ui.login.bean.UserInfo;

/** A location picker for chats, told whom the location goes to (no map SDK provides one here yet). */
public abstract class ChatLocationProvider implements LocationProvider {
    protected UserInfo targetUserInfo;

    public void setTargetUserInfo(UserInfo targetUserInfo) {
        this.targetUserInfo = targetUserInfo;
    }
}
