/*
 * Me tab callbacks: user info, order counts and member staff data to show, plus the agent
 * application's progress and the agent conditions to check.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.MemberStaffBean;
import com.zenrotor.mall.module.user.entity.OrderCountBean;
import com.zenrotor.mall.module.user.entity.UserConditionBean;
import com.zenrotor.mall.module.user.entity.UserInfoBean;

/**
 * 我的
 */
public interface MeView extends IKBaseView {
    void bindUserInfoDataToUI(UserInfoBean bean);

    void bindOrderCountDataToUI(OrderCountBean bean);

    void bindMemberStaffDataToUI(MemberStaffBean bean);

    void checkApplayProcess(AgentProcessBean bean);

    void checkAgentCondition(UserConditionBean bean);
}
