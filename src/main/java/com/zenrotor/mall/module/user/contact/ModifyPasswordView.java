package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Screen changing the login password.
 */
public interface ModifyPasswordView extends IKBaseView {

    void modifyPasswordSuccess();
}
