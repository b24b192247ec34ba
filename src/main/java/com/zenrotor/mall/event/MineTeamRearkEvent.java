/*
 * Carries the edited team member row itself, so a listener can replace or update that row in its
 * list.
 */
package com.zenrotor.mall.event;

import com.zenrotor.mall.module.user.entity.MineTeamBean;

/**
 * 团队成员备注修改后，带着修改后的成员通知列表更新
 */
public class MineTeamRearkEvent {
    private MineTeamBean.RowsBean mineTeamBean;

    public MineTeamRearkEvent(MineTeamBean.RowsBean mineTeamBean) {
        this.mineTeamBean = mineTeamBean;
    }

    public MineTeamBean.RowsBean getMineTeamBean() {
        return mineTeamBean;
    }
}
