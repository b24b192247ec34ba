/*
 * Lets the presenter hand the withdrawal list screen a set of rows to show.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;

import java.util.List;

public interface WithDrawListView extends IKBaseView {

    void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> rows);
}
