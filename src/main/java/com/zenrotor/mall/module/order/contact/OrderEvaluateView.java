/*
 * Notified once the server accepts a submitted order review with code 0.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface OrderEvaluateView extends IKBaseView {
    void orderEvaluateSuccess();
}
