package com.zenrotor.mall.module.main.entity;

/**
 * IP日记未读标记: true while the member has diaries not yet read.
 */
public class DiaryReadBean {
    private boolean readDiaryFlag;

    public boolean isReadDiaryFlag() {
        return readDiaryFlag;
    }
}
