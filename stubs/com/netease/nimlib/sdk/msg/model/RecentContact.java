/* Stand-in for the NetEase IM SDK's RecentContact (see NIMClient). */
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    int getUnreadCount();

    /** Bit flags the app sets on a conversation (the UI kit's sticky flag among them). */
    long getTag();
}
