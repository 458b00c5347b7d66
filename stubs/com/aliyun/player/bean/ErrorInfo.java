/* Stand-in for the Aliyun player's ErrorInfo (vendor SDK, not served). */
package com.aliyun.player.bean;

public class ErrorInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
