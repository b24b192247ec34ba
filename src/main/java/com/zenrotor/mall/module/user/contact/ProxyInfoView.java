package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;

/**
 * Screen editing the agent's remark on a team member.
 */
public interface ProxyInfoView extends IKBaseView {

    void remarkSettingSuccess(MineTeamBean.RowsBean rowsBean);
}
