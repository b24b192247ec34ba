/*
 * The splash screen's two ways forward: the main screen or the guide pages.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * 启动页
 */
public interface SplashView extends IKBaseView {
    void jumpToMainActivityPage();

    void jumpToGuideActivityPage();
}
