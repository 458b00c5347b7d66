package com.sydatra.mz;

/** A tap on the emoticon panel: an emoticon (o), or the delete key (isDelBtn, o null). */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
