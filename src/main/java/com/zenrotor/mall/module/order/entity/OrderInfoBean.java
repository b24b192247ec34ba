/*
 * One label and value row for the order details footer, built by
 * OrderDetailsPresenter.constructorInfo and fixed once constructed.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 订单详情底部的一行信息，如“订单编号：xxx”；copyable 的行带“复制”按钮
 */
public class OrderInfoBean {
    private String title;
    private String desc;
    private boolean copyable;

    /**
     * There are no setters; to change a row, build a new one.
     */
    public OrderInfoBean(String title, String desc, boolean copyable) {
        this.title = title;
        this.desc = desc;
        this.copyable = copyable;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isCopyable() {
        return copyable;
    }
}
