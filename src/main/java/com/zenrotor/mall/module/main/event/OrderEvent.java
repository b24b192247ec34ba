package com.zenrotor.mall.module.main.event;

/**
 * Posted with tag "order_list" when an order changed (type 1: cancelled or deleted), so order
 * lists reload.
 */
public class OrderEvent {
    private int type;
    private String orderId;

    public OrderEvent(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }
}
