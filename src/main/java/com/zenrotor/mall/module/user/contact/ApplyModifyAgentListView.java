package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;

import java.util.List;

/**
 * Screen listing members' requests to change to this agent.
 */
public interface ApplyModifyAgentListView extends IKBaseView {

    void bindApplyModifyAgentListDataToUI(List<ApplyAgentBean.RowsBean> list);
}
