/*
 * Holds no screen of its own. jump builds a RouterRequest from the given activity with the peer id
 * and nickname, and hands it to RouterManager.navigate.
 */
package com.sydatra.ssclub.ui.activity.rongyun;

import android.app.Activity;

import com.sydatra.mz.RouterManager;
import com.sydatra.mz.RouterRequest;

/**
 * 和对方聊天：本程序的聊天页是 tzxs:///chat（TARGETID、CONV_TITLE）
 */
public class ChartActivity {
    public static void jump(Activity activity, String targetId, String nick, String type, String content) {
        RouterManager.navigate(new RouterRequest(activity, "tzxs:///chat")
                .putExtra("TARGETID", targetId)
                .putExtra("CONV_TITLE", nick));
    }
}
