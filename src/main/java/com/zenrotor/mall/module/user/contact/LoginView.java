package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Login screen.
 */
public interface LoginView extends IKBaseView {

    void loginSuccess();

    /**
     * A WeChat (isWeixin) or QQ account that no member has bound yet.
     */
    void jumpBindPhone(String id, String nickName, boolean isWeixin);

    /**
     * One-key login of a phone that is not registered yet.
     */
    void jumpOneKeyLoginRegister(String mobile);
}
