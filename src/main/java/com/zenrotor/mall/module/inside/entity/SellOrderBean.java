/*
 * Models one page of sales orders. Each row is an order with the buyer's name and avatar, its
 * code, status, time and commission level, and a list of sold goods; each goods line has its own
 * commission and thumbnails. Both the per-category order list and the order search parse their
 * replies into this type.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 销售订单，一页。commissionLevel 1 为直属、2 为次属
 */
public class SellOrderBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String nickName;
        private String avatarImage;
        private String orderCode;
        private String orderStatus;
        /**
         * A string here, while MineTeamDetailsBean keeps its order time as a millisecond long, so
         * values from the two beans are not the same kind.
         */
        private String orderTime;
        /**
         * An int, while the list request sends its category as a string; the values 1 and 2 appear
         * in both.
         */
        private int commissionLevel;
        private List<SalesGoodsBean> salesGoods;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarImage() {
            return avatarImage;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getCommissionLevel() {
            return commissionLevel;
        }

        public List<SalesGoodsBean> getSalesGoods() {
            return salesGoods;
        }

        public static class SalesGoodsBean {
            private String goodsName;
            private String shortName;
            private String specs;
            /**
             * Commission per goods line, kept next to the quantity; no per-order total is held in
             * this class.
             */
            private double commission;
            private int amount;
            private List<ThumbBean> thumb;

            public String getGoodsName() {
                return goodsName;
            }

            public String getShortName() {
                return shortName;
            }

            public String getSpecs() {
                return specs;
            }

            public double getCommission() {
                return commission;
            }

            public int getAmount() {
                return amount;
            }

            public List<ThumbBean> getThumb() {
                return thumb;
            }
        }
    }

    /**
     * Has the same single field as MineTeamDetailsBean.ThumbBean but is a separate type, so a list
     * of one cannot be passed where the other is expected.
     */
    public static class ThumbBean {
        private String imagePathSmall;

        public String getImagePathSmall() {
            return imagePathSmall;
        }
    }
}
