package com.sydatra.ssclubm.bean;

/** One user of a PUshUserInfo list. No code reads a field of it yet, so it has none. */
public class UserInfoItem {
}
