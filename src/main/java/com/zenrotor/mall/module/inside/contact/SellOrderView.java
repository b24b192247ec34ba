/*
 * Lets the presenter hand the screen its sales amount figures.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;

public interface SellOrderView extends IKBaseView {

    void bindSellOrderAmountToUI(SellAmountBean sellAmountBean);
}
