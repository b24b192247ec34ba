/*
 * One shipped item shown on the tracking screen, bound as a list through LogisticsView.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 已发货商品的图片和数量
 */
public class LogisGoodsImgBean {
    private String pic;
    private int amount;

    public String getPic() {
        return pic;
    }

    public int getAmount() {
        return amount;
    }
}
