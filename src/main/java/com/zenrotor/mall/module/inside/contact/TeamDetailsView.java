/*
 * Lets the presenter hand the team details screen its rows to show.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;

import java.util.List;

public interface TeamDetailsView extends IKBaseView {

    void bindTeamDetailsDataToUI(List<MineTeamDetailsBean.RowsBean> rowsBeans);
}
