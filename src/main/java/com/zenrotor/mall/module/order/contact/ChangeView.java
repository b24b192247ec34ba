/*
 * Callback contract a change-request screen implements to learn its submission succeeded.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ChangeView extends IKBaseView {
    /**
     * 退换货申请提交成功
     */
    void orderChangeGoodsSuccess();
}
