package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** Looks up an IM user's profile. */
public interface IUserInfoProvider {
    void getUserInfo(String account, SimpleCallback<NimUserInfo> callback);
}
