package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Screen setting the password of a new member.
 */
public interface SetPasswordView extends IKBaseView {

    void registerAndLoginSuccess();
}
