/*
 * Holds the refundable amount that RefundView.getPreRefundSuccess receives.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 申请退款前计算出的可退金额
 */
public class PreRefundInfoBean {
    private double value;

    public double getValue() {
        return value;
    }
}
