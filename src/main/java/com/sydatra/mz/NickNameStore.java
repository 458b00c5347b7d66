package com.sydatra.mz;

import android.content.Context;

/** Nicknames of chat partners, by IM session id, kept for the chat list. */
public class NickNameStore {
    public static void saveNickName(Context context, String sessionId, String nickName) {
        context.getSharedPreferences("nick_names", Context.MODE_PRIVATE).edit().putString(sessionId, nickName).apply();
    }
}
