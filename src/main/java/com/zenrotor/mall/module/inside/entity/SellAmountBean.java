/*
 * Holds one day's or month's commission split into its two levels plus their total, each a double
 * as sent; the total is not computed here.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 某日或某月的提成：直属（commission1）、次属（commission2）和合计
 */
public class SellAmountBean {

    private double commission1;
    private double commission2;
    private double totalCommission;

    public double getCommission1() {
        return commission1;
    }

    public double getCommission2() {
        return commission2;
    }

    public double getTotalCommission() {
        return totalCommission;
    }
}
