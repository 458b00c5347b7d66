package com.sydatra.ssclubm.ui.login.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's profile (the signed-in user's, or another user's as the server sends it). */
public class UserInfo extends AbsUserInfo {
    public ArrayList<AuditBean> photoWallList;
    public VideoBackGround videoBackground;

    /** A shallow copy: lists and the background are shared. */
    public UserInfo createClone() {
        return (UserInfo) clone();
    }

    @SerializedName("isLocation")
    private String isLocation;

    /** The session token the server gave at sign-in (the other version's requests carry it). */
    @SerializedName("token")
    private String token;

    /** "0": the user shows their distance and city. */
    public String isLocation() {
        return isLocation;
    }

    public static class VideoBackGround implements Serializable {
        public String coverimg;
        public String resources;
    }
}
