/*
 * String keys shared by the message helpers; IMUtils reads the price and hidden-flag keys from
 * message extension maps.
 */
package com.netease.nim.uikit.common;

public class Const {

    /**
     * 查看付费文件
     */
    public static final String PAY_PHOTO_VIDEO_PRICE = "pay_photo_video_price";

    public static final String PAY_PHOTO_VIDOE_EVENT = "pay_photo_video_price_event";

    public static final String DATA_HIDDEN = "dataHidden";
}
