package com.zenrotor.mall.module.user.entity;

/**
 * One invitation poster and the link it stands for.
 */
public class InviteFriendBannerBean {

    private String poster;
    private String inviteUrl;

    public String getPoster() {
        return poster;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
