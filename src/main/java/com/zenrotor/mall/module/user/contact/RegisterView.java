/*
 * Registration callbacks: the code was sent, and later a checked code comes back with the phone
 * and invite code.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Registration screen.
 */
public interface RegisterView extends IKBaseView {

    void sendAuthCodeSuccess();

    void checkAuthCodeSuccess(String code, String phone, String inviteCode);
}
