/*
 * Fills the incoming-message popup once the user info provider answers. Nothing changes unless the
 * lookup succeeded and the info has a non-empty extension map that converts to a ChatUserInfo. The
 * context must also be an Activity that is neither finishing nor destroyed. It then loads the
 * circle-cropped avatar, sets the nickname and wires the quick-reply view to a
 * NickNameClickListener. dialogs is the same one-element slot the popup's timer empties.
 */
package com.sydatra.ssclubm.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydatra.ssclubm.R;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.bean.ChatUserInfo;
import com.netease.nim.uikit.common.util.BeanUtils;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

 final class UserInfoLoadCallback implements SimpleCallback<NimUserInfo> {
    public final Context context;
    public final ImageView avatarView;
    public final TextView nickView;


    public final TextView quickReplyView;
    public final IMMessage message;
    public final Dialog[] dialogs;

    public UserInfoLoadCallback(Context context, ImageView ivAvatar, TextView nickName, TextView quickReplyView, IMMessage message, Dialog[] dialogs) {
        this.context = context;
        this.avatarView = ivAvatar;
        this.nickView = nickName;
        this.quickReplyView = quickReplyView;
        this.message = message;
        this.dialogs = dialogs;
    }

    @Override
    public void onResult(boolean res, NimUserInfo nimUserInfo, int code) {
        if (!res || nimUserInfo == null) {
            return;
        }

        Map<String, Object> extensionMap = nimUserInfo.getExtensionMap();
        if (extensionMap == null || extensionMap.isEmpty()) {
            return;
        }

        // The profile fields are read from the extension map, not from NimUserInfo's own fields.
        ChatUserInfo userInfo = BeanUtils.map2Bean(extensionMap, ChatUserInfo.class);
        if (userInfo == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        } else {
            // With a non-Activity context the popup keeps its inflated defaults.
            return;
        }

        Glide.with(avatarView).load(userInfo.avatar)
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.icon_default_avatar))
                .apply(new RequestOptions().circleCrop())
                .into(avatarView);
        nickView.setText(userInfo.nickName);

        quickReplyView.setOnClickListener(new NickNameClickListener(this, userInfo));

    }
}
