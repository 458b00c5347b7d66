/*
 * Read-only diamond prices: with getters only, both ints stay 0 unless filled by reflection-based
 * parsing.
 */
package com.sydatra.ssclub.bean;

/**
 * 价格配置：解锁视频相册所需钻石（VIP / 普通用户）
 */
public class BaseBean {
    private int userVideoVipDia;
    private int userVideoDia;

    public int getUserVideoVipDia() {
        return userVideoVipDia;
    }

    public int getUserVideoDia() {
        return userVideoDia;
    }
}
