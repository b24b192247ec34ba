package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Screen answering a member's request to change agent.
 */
public interface ModifyAgentView extends IKBaseView {

    void modifyAgentSuccess();
}
