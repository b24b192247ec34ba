package com.zenrotor.mall.module.user.entity;

/**
 * One order whose commission was taken back from the withdrawable amount.
 */
public class BackTaxBean {

    private String orderCode;
    private double amount;
    private long createdOn;

    public String getOrderCode() {
        return orderCode;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreatedOn() {
        return createdOn;
    }
}
