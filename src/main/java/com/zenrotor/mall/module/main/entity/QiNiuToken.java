package com.zenrotor.mall.module.main.entity;

/**
 * Upload ticket for one short video: token is the URL the file is PUT to, key names the stored
 * file when the video is published.
 */
public class QiNiuToken {
    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }
}
