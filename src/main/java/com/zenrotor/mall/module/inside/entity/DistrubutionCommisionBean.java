/*
 * Holds the distribution commission totals in yuan, one per settlement state, read through getters
 * only. There is no setter and no constructor that takes values, so the fields can only be set by
 * reflection, such as a JSON parser filling them from a server reply; any state missing from the
 * reply reads 0.0.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 分销提成各状态的金额（元）
 */
public class DistrubutionCommisionBean {

    /** 可提现 */
    private double commissionTotal;
    /** 已申请 */
    private double appliedTotal;
    /** 待打款 */
    private double nopayTotal;
    /** 无效 */
    private double noneTotal;
    /** 已打款 */
    private double successTotal;
    /** 待收货 */
    private double pendReceiptTotal;
    /** 未结算 */
    private double nosettleTotal;

    public double getCommissionTotal() {
        return commissionTotal;
    }

    public double getAppliedTotal() {
        return appliedTotal;
    }

    public double getNopayTotal() {
        return nopayTotal;
    }

    public double getNoneTotal() {
        return noneTotal;
    }

    public double getSuccessTotal() {
        return successTotal;
    }

    public double getPendReceiptTotal() {
        return pendReceiptTotal;
    }

    public double getNosettleTotal() {
        return nosettleTotal;
    }
}
