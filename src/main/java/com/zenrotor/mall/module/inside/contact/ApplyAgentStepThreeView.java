/*
 * Lets step three's presenter hand the screen the agent process and the stored application info,
 * and report the result of cancelling the application.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;

public interface ApplyAgentStepThreeView extends IKBaseView {

    void bindAgentProcessDataToUI(AgentProcessBean agentProcessBean);

    void cancelApplyAgentSuccess();

    void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean bean);
}
