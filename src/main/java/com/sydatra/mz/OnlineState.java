package com.sydatra.mz;

/** A user's online state; the server sends its index as a number string. */
public enum OnlineState {
    OFFLINE("离线"), ONLINE("在线");

    public final String text;

    OnlineState(String text) {
        this.text = text;
    }
}
