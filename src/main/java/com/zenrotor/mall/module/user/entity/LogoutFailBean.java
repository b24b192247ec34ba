package com.zenrotor.mall.module.user.entity;

/**
 * One reason why the account can't be closed yet.
 */
public class LogoutFailBean {

    private String title;
    private String reason;

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }
}
