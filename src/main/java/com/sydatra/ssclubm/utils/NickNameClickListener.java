/*
 * Click handler for the quick-reply view of the incoming-message popup. It stores the sender's
 * nickname under the message's session id through NickNameStore, then closes the popup held in the
 * shared dialog slot.
 */
package com.sydatra.ssclubm.utils;

import android.view.View;

import com.sydatra.mz.NickNameStore;
import com.netease.nim.uikit.common.bean.ChatUserInfo;

class NickNameClickListener implements View.OnClickListener {
    private final UserInfoLoadCallback callback;
    private final ChatUserInfo info;

    public NickNameClickListener(UserInfoLoadCallback callback, ChatUserInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NickNameStore.saveNickName(callback.context, callback.message.getSessionId(), info.nickName);
        callback.dialogs[0].dismiss();
    }
}
