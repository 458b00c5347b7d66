package com.sydatra.mz;

/** The contact kinds a user can send, coded as in the contact sheets: 0 QQ, 1 WeChat, 2 phone. */
public final class ContactType {
    public static final ContactType INSTANCE = new ContactType();

    public String qq() {
        return "0";
    }

    public String wechat() {
        return "1";
    }

    public String phone() {
        return "2";
    }
}
