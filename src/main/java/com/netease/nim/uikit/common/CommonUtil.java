package com.netease.nim.uikit.common;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class CommonUtil {
    /** Tag bit of a conversation pinned to the top of the list. */
    public static final long RECENT_TAG_STICKY = 0x0000000000000001;

    public static boolean isStickyTagSet(RecentContact recent) {
        return (recent.getTag() & RECENT_TAG_STICKY) == RECENT_TAG_STICKY;
    }
}
