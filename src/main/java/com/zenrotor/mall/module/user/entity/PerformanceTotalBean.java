package com.zenrotor.mall.module.user.entity;

/**
 * Sales performance: a month's total (PERFORMTOTAL) or one month of a year (PERFORM_LIST).
 */
public class PerformanceTotalBean {

    // yyyy-MM
    private String month;
    private double amount;
    private int orderCount;

    public String getMonth() {
        return month;
    }

    public double getAmount() {
        return amount;
    }

    public int getOrderCount() {
        return orderCount;
    }
}
