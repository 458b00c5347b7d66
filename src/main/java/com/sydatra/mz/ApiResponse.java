package com.sydatra.mz;

/** The server's answer: code "200" when done ("-2" when the server can't be reached), a message for the user, data. */
public class ApiResponse<T> {
    private String code;
    private String message;
    private T data;

    static <T> ApiResponse<T> networkError() {
        ApiResponse<T> response = new ApiResponse<>();
        response.code = "-2";
        return response;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
