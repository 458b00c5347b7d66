package com.sydatra.mz;

/** A gift of the server's list; count and isGift ("1" asked for, "0" given) are set when it is sent. */
public class GiftBean extends GiftInfo {
    public String id;
    public String isGift;
}
