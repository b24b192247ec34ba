/*
 * Request body that OrderDetailsPresenter.orderAddCart turns into JSON with Gson, to put an
 * order's goods back into the cart.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

/**
 * 订单商品加入购物车的请求体
 */
public class OrderAddCartBean {
    private List<AddCartBean> orderCartList;

    public void setOrderCartList(List<AddCartBean> orderCartList) {
        this.orderCartList = orderCartList;
    }

    /**
     * Distinct from the entity AddCartBean, which is the result; this nested one is a single
     * request line of goods id, count and price.
     */
    public static class AddCartBean {
        private String goodsId;
        private int count;
        private double price;

        public AddCartBean(String goodsId, int count, double price) {
            this.goodsId = goodsId;
            this.count = count;
            this.price = price;
        }
    }
}
