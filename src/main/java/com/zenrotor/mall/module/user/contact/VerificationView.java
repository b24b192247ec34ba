package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Screen checking an SMS code for the current phone.
 */
public interface VerificationView extends IKBaseView {

    void sendAuthCodeSuccess();

    void checkAuthCodeSuccess(String code);
}
