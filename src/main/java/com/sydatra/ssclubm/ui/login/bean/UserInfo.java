package com.sydatra.ssclubm.ui.login.bean;

import com.google.gson.annotations.SerializedName;

/** A user's profile (the signed-in user's, or another user's as the server sends it). */
public class UserInfo extends AbsUserInfo {
    @SerializedName("isLocation")
    private String isLocation;

    /** "0": the user shows their distance and city. */
    public String isLocation() {
        return isLocation;
    }
}
