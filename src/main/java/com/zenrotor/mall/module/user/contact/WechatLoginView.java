package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Screen binding a phone to a WeChat or QQ account.
 */
public interface WechatLoginView extends IKBaseView {

    void sendAuthCodeSuccess();

    void wechatLoginSuccess();

    /**
     * The phone has no member yet: phone and code go on to registration.
     */
    void wechatLoginFaild(String phone, String authCode);
}
