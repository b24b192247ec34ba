/*
 * Two callbacks: the SMS code was sent, and the password was reset.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Forgotten-password screen.
 */
public interface ResetPasswordView extends IKBaseView {

    void sendAuthCodeSuccess();

    void resetPasswordSuccess();
}
