/*
 * Holds the bound payout account and the figures for a withdrawal request: the amount that can be
 * applied for, the commission to be taken back, and a service fee with its message. Values are
 * read only through getters.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 提现账户和可提现金额。cashAccount 为空表示还没有绑定提现账户
 */
public class WithDrawAccountBean {

    private String cashAccount;
    private String nicknameWechat;
    private String imgWechat;
    private String mobile;
    /**
     * canApplyAmount, recoverCommission and serviceFee are separate doubles; any net figure is
     * worked out elsewhere, not in this class.
     */
    private double canApplyAmount;
    /** 负数表示要扣回的佣金 */
    private double recoverCommission;
    private double serviceFee;
    private String serviceMsg;

    public String getCashAccount() {
        return cashAccount;
    }

    public String getNicknameWechat() {
        return nicknameWechat;
    }

    public String getImgWechat() {
        return imgWechat;
    }

    public String getMobile() {
        return mobile;
    }

    public double getCanApplyAmount() {
        return canApplyAmount;
    }

    public double getRecoverCommission() {
        return recoverCommission;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public String getServiceMsg() {
        return serviceMsg;
    }
}
