package com.zenrotor.mall.model;

/**
 * The backend's reply envelope: status 200 and code 0 mean success, code 20004 a social or
 * one-key account that is not bound yet.
 */
public class BQJResponse<T> {

    private int status;
    private int code;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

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
