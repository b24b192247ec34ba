/*
 * Models one page of the orders included in a single withdrawal. Each row is an order with the
 * buyer's name and avatar, its code, status, commission level and price, plus a goods list. Each
 * goods line carries its own commission and refund status, so one line of an order can be refunded
 * while another is not.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 一次提现包含的订单，一页
 */
public class WithDrawDetailsBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String nickName;
        private String avatarUrl;
        private String orderCode;
        private String status;
        /**
         * An int as sent by the server, like commissionLevel in SellOrderBean.
         */
        private int commissionLevel;
        private double price;
        private List<GoodsListBean> goodsList;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getStatus() {
            return status;
        }

        public int getCommissionLevel() {
            return commissionLevel;
        }

        public double getPrice() {
            return price;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One goods line of the order. pic is a single image string here, where the sales beans
         * use a thumbnail list.
         */
        public static class GoodsListBean {
            private String goodsName;
            private String pic;
            private String specTitle;
            /** 售后状态，空或 "canceled" 表示没有退款 */
            private String refundStatus;
            /**
             * The commission for this line is kept apart from the row's price, and this class does
             * not adjust it for refunds.
             */
            private double commission;
            private int amount;

            public String getGoodsName() {
                return goodsName;
            }

            public String getPic() {
                return pic;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public double getCommission() {
                return commission;
            }

            public int getAmount() {
                return amount;
            }
        }
    }
}
