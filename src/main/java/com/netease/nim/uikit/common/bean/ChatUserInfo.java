/*
 * Serializable, cloneable bean for a chat partner whose public String fields each carry a FieldKey
 * annotation, which BeanUtils uses as the map key when converting to and from maps. Fields start
 * with defaults (roleType "0", age "18", gender "2", isVideoCall "1", the rest empty), and
 * map2Bean leaves a default in place when its key is absent from the map.
 */
package com.netease.nim.uikit.common.bean;

import androidx.annotation.NonNull;
import com.sydatra.mz.FieldKey;

import java.io.Serializable;

/**
 * IM聊天对象的属性
 */
public class ChatUserInfo implements Serializable, Cloneable {

    @FieldKey("avatar")
    public String avatar = "";

    @FieldKey("nickName")
    public String nickName = "";

    @FieldKey("userId")
    public String userId = "";

    @FieldKey("roleType")
    public String roleType = "0";

    @FieldKey("age")
    public String age = "18";

    @FieldKey("gender")
    public String gender = "2";

    @FieldKey("isVideoCall")
    public String isVideoCall = "1";

    @FieldKey("currentAddres")
    public String currentAddres = "";

    @FieldKey("videoChatPrice")
    public String videoChatPrice = "";

    @FieldKey("voiceChatPrice")
    public String voiceChatPrice = "";

    @FieldKey("videoUrl")
    public String videoUrl = "";

    @FieldKey("coverUrl")
    public String coverUrl = "";

    @FieldKey("roomToken")
    public String roomToken = "";

    @FieldKey("channel")
    public String channel = "";

    /**
     * Object.clone gives a field-by-field copy, and since every field is an immutable String the
     * copy can be changed without touching the original.
     */
    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
