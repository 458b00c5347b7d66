package com.sydatra.ssclubm.ui.login.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** The signed-in user's profile. */
public class UserInfo extends AbsUserInfo {
    public ArrayList<AuditBean> photoWallList;
    public VideoBackGround videoBackground;

    /** A shallow copy: lists and the background are shared. */
    public UserInfo createClone() {
        return (UserInfo) clone();
    }

    public static class VideoBackGround implements Serializable {
        public String coverimg;
        public String resources;
    }
}
