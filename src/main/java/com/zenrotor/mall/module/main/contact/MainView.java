/*
 * Main screen callbacks: the unread-diary flag for the diary dot, and confirmation that diaries
 * were marked read.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;

/**
 * 主页
 */
public interface MainView extends IKBaseView {
    void setIPDiaryMsgDotVisiable(DiaryReadBean diaryReadBean);

    void diaryReadSuccess();
}
