/*
 * Contract shared by the screens that list team members, handing them rows of the type
 * MineTeamadpter renders.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;

import java.util.List;

/**
 * Screens listing the agent's team members.
 */
public interface TeamProxySearchView extends IKBaseView {

    void bindTeamDataToUI(List<MineTeamBean.RowsBean> mineTeamBeans);
}
