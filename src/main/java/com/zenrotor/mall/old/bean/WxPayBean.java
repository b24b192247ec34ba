/*
 * Wraps the data object of a WeChat Pay prepay answer: partner id, prepay id, nonce string,
 * timestamp and signature. All are Strings read through getters, null when never filled.
 */
package com.zenrotor.mall.old.bean;

/**
 * 微信支付预下单返回
 */
public class WxPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Getters only: nothing here builds or checks these values.
     */
    public static class DataBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
