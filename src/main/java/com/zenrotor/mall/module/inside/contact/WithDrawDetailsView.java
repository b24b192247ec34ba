/*
 * Lets the presenter hand the withdrawal details screen its list rows to show.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;

import java.util.List;

public interface WithDrawDetailsView extends IKBaseView {

    void bindWithDrawDetailsListDataToUI(List<WithDrawDetailsBean.RowsBean> rowsBeans);
}
