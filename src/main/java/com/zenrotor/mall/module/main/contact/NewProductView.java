/*
 * Receives the presale goods rows that the new-product screen shows in its popup window.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.PreSaleBean;

import java.util.List;

/**
 * 新品预览
 */
public interface NewProductView extends IKBaseView {
    void showPreSaleWindow(List<PreSaleBean.RowsBean> rows);
}
