/*
 * Write-only holder of the phone number, password and check code. With no getters, only
 * whole-object readers such as a serializer see the values.
 */
package com.sydatra.ssclub.bean;

public class RegisterBean {
    private String phoneNum;
    private String password;
    private String checkCode;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
