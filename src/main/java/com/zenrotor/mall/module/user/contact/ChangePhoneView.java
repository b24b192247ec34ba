package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Screen moving the account to a new phone number.
 */
public interface ChangePhoneView extends IKBaseView {

    void sendAuthCodeSuccess();

    void changePhoneSuccess();
}
