/*
 * Collects the fields a user request can carry. UserPresenter either passes the whole object to
 * the API, or reads sign, token and the id fields off it to build a call's separate arguments.
 * Which fields must be set therefore depends on the request made.
 */
package com.sydatra.ssclub.bean;

/**
 * 请求参数（以 JSON 发送，null 的字段不发送）
 */
public class BaseModel {
    private String id;
    private String sign;
    private String token;
    private String targetId;
    private String userId;
    private String otherId;
    /**
     * Being primitives, mobile and appVersion are never null and hold 0 until their setters run.
     */
    private int mobile;
    private int appVersion;

    /**
     * id, mobile and appVersion have setters but no getters, so only code that reads the object as
     * a whole, such as a serializer, sees them.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }
}
