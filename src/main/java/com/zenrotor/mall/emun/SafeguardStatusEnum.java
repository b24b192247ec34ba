/*
 * Names the server strings for an order item's rights-protection state, so code compares against
 * getStatus instead of spelling the strings out.
 */
package com.zenrotor.mall.emun;

/**
 * 维权状态（订单商品的 refundState）
 */
public enum SafeguardStatusEnum {
    /** 已申请，处理中 */
    APPLIED("applied"),
    /** 换货商品已由商家寄出，待顾客确认收货 */
    RESENT("resent"),
    /** 已退款 */
    REFUND_SUCCESSED("refund_successed"),
    /** 已换货 */
    REPLACED("replaced");

    private final String status;

    SafeguardStatusEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
