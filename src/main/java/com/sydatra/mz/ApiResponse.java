package com.sydatra.mz;

/** The app server's answer: a code (0 = success), a message and the data asked for. */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
