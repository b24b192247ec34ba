/*
 * Holds the server strings for the three after-sale types; getStatus gives the string to compare
 * with or send.
 */
package com.zenrotor.mall.emun;

/**
 * 售后类型（订单商品的 defectHandle，也是申请时的 reFundType）
 */
public enum RefundTypeEnum {
    /** 退货退款 */
    CANCEL("cancel"),
    /** 仅退款 */
    REFUND("refund_only"),
    /** 换货 */
    REPLACE("replace");

    private final String status;

    RefundTypeEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
