/*
 * Reorder result that OrderDetailsPresenter.orderAddCart hands to the view on success.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 再次购买（订单商品加入购物车）的结果：成功和失败的商品种数
 */
public class AddCartBean {
    private int successCount;
    private int failCount;

    public int getSuccessCount() {
        return successCount;
    }

    public int getFailCount() {
        return failCount;
    }
}
