package com.sydatra.mz;

/** A gift as the buy dialogs show it; numbers are kept as the server's strings. */
public class GiftInfo {
    public String name;
    public String url;
    public String price;
    public String count;
    /** The receiver's avatar. */
    public String avatar;
}
