package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Screen registering a member from a social account.
 */
public interface WechatLoginRegisterView extends IKBaseView {

    void wechatLoginRegisterSuccess();
}
