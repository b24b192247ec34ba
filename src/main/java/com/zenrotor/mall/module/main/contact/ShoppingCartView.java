/*
 * Cart callbacks: the rows to show, and notice that a delete succeeded.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;

import java.util.List;

/**
 * 购物车
 */
public interface ShoppingCartView extends IKBaseView {
    void bindShoppingCartDataToUI(List<ShoppingCartBean.RowsBean> rows);

    void shoppingCartDeleteSuccess();
}
