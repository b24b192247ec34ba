/*
 * Gives the signed Alipay order string as getData().getAliPay(); either level can be null.
 */
package com.zenrotor.mall.old.bean;

/**
 * 支付宝预下单返回，aliPay 为签名后的订单串
 */
public class ZfbPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String aliPay;

        public String getAliPay() {
            return aliPay;
        }
    }
}
