/*
 * Declares one public string constant, PAY_PHOTO_VIDEO, used as an event key.
 */
package com.netease.nim.uikit.common;

public class EventKeys {

    public static final String PAY_PHOTO_VIDEO = "0o000Bo0b0bbT0OPWeEB0b0BbBbbBbB";
}
