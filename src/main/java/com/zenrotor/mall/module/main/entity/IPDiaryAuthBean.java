package com.zenrotor.mall.module.main.entity;

/**
 * IP日记发布权限: diaryAuth allows publishing, officialFlag marks an official account.
 */
public class IPDiaryAuthBean {
    private boolean diaryAuth;
    private boolean officialFlag;

    public boolean isDiaryAuth() {
        return diaryAuth;
    }

    public boolean isOfficialFlag() {
        return officialFlag;
    }
}
