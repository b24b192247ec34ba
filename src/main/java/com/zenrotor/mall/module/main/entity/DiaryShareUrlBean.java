package com.zenrotor.mall.module.main.entity;

/**
 * Web page address that a shared diary opens.
 */
public class DiaryShareUrlBean {
    private String diaryShareUrl;

    public String getDiaryShareUrl() {
        return diaryShareUrl;
    }
}
