/*
 * Opens the other user's video album by route, passing the id taken from getAppUser. userInfo and
 * its AppUser must be non-null, or jump throws NullPointerException.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;

import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;
import com.sydatra.ssclub.bean.LoginBean;

/**
 * 对方的视频相册：本程序的页面是 tzxs:///user_video_photo_activity
 */
public class OtherVideoActivity {
    public static void jump(Activity activity, LoginBean userInfo) {
        RouterManager.navigate(new RouterRequest(activity, "tzxs:///user_video_photo_activity")
                .putExtra("user_id", userInfo.getAppUser().getId()));
    }
}
