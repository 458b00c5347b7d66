package com.sydatra.mz;

/** A gift banner: who gave it (nickName, avatar), the gift (name, image url) and how many. */
public class GiftBoardMessage {
    public String url;
    public String nickName;
    public String name;
    public String count;
    public String avatar;
}
