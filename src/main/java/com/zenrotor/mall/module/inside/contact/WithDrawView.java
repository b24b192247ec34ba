/*
 * Lets the withdraw presenter hand the screen its account data, pass back the WeChat authorisation
 * results, and report a finished withdrawal.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;

public interface WithDrawView extends IKBaseView {

    void binWithDrawAccountToUI(WithDrawAccountBean withDrawAccountBean);

    /**
     * 微信授权成功，带回 openId、昵称和头像
     */
    void wxAuthSuccess(String wxOpenId, String wxNickname, String wxHeadImg);

    void withDrawSuccess();
}
