package com.sydatra.ssclubm.ui.login.bean;

/** The answer to a verification-code request. */
public class GetVerCodeResponse {
    /** "1" when the code was sent. */
    private String status;

    public String getStatus() {
        return status;
    }
}
