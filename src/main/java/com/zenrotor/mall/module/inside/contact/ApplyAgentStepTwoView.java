/*
 * Lets step two's presenter hand back the stored application info and report a successful submit
 * or edit.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;

public interface ApplyAgentStepTwoView extends IKBaseView {

    void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean bean);

    void submitUserInfoSuccess();

    void modifyUserInfoSuccess();
}
