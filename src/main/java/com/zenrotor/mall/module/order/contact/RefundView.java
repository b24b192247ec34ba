/*
 * Refund screen contract built on the change-request flow, adding the refundable amount and a
 * refund-specific success callback.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;

/**
 * 退款页：提交走 ChangePresenter 的上传和申请，成功即 orderRefundSuccess
 */
public interface RefundView extends ChangeView {
    void getPreRefundSuccess(PreRefundInfoBean preRefundInfoBean);

    void orderRefundSuccess();

    /**
     * Implementors only write orderRefundSuccess; overriding this default would cut that call off.
     */
    @Override
    default void orderChangeGoodsSuccess() {
        orderRefundSuccess();
    }
}
