package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Screen binding the WeChat withdrawal account.
 */
public interface BindWithDrawAccountView extends IKBaseView {

    void sendAuthCodeSuccess();

    void bindWithDrawAccountSuccess();
}
