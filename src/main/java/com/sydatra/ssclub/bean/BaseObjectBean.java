/*
 * Generic reply envelope. status, msg and data have getters only, so they come from parsing; tag
 * starts at 0 and changes only through setTag.
 */
package com.sydatra.ssclub.bean;

/**
 * 服务器返回的统一结构：status 200 为成功，tag 由 presenter 标明是哪个请求的结果
 */
public class BaseObjectBean<T> {
    private int status;
    private String msg;
    private T data;
    private int tag;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
