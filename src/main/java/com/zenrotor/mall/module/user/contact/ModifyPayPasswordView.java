package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Screen setting the pay password.
 */
public interface ModifyPayPasswordView extends IKBaseView {

    void modifyPasswordSuccess();
}
