/*
 * View contract for showing an order's existing review, delivered whole as one OrderEvaluateBean.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderEvaluateBean;

public interface LookEvaluateView extends IKBaseView {
    void bindOrderEvaluateDataToUI(OrderEvaluateBean orderEvaluateBean);
}
