package com.sydatra.ssclubm.bean;

/** One user of a PUshUserInfo list. */
public class UserInfoItem {
}
