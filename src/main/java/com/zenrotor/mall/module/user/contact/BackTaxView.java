package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.user.entity.BackTaxBean;

/**
 * Screen listing the orders whose commission was taken back.
 */
public interface BackTaxView extends IKBaseView {

    void bindBackTaxListDataToUI(BQJListResponse<BackTaxBean> result);
}
