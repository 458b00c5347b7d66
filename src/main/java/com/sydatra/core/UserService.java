package com.sydatra.core;

import com.sydatra.ssclubm.ui.login.bean.AbsUserInfo;

/** The signed-in user and the privacy agreement, as the screens read them. */
public interface UserService {
    /** Null while nobody is signed in. */
    AbsUserInfo getUserInfo();

    boolean hasAggreePrivateRule();
}
