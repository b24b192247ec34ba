package com.zenrotor.mall.net;

/**
 * A request that the backend refused at the HTTP level; the code is the HTTP status (401 means
 * the login has expired).
 */
public class BQJException extends Exception {

    private final int code;

    public BQJException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
