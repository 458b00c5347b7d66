package com.sydatra.ssclubm.ui.login.bean;

/** The signed-in user's profile. */
public class UserInfo extends AbsUserInfo {
}
