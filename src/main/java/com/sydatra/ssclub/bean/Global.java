/*
 * Eager singleton: one instance is built when the class loads, and getGlobalConfig hands that same
 * instance to every caller.
 */
package com.sydatra.ssclub.bean;

/**
 * 全局配置（默认值：新注册红包入口关闭）
 */
public class Global {
    private static final Global globalConfig = new Global();
    private int newRegisterRed;

    public static Global getGlobalConfig() {
        return globalConfig;
    }

    public int getNewRegisterRed() {
        return newRegisterRed;
    }
}
