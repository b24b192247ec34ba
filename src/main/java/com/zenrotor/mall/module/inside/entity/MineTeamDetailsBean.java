/*
 * Models one page of a team member's sales orders. Each row is an order with its code, status and
 * time and a list of goods lines, and each goods line holds a list of thumbnails. ThumbBean sits
 * at the top level of this class, so it is a different type from SellOrderBean.ThumbBean even
 * though both have the same single field.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 团队成员的销售订单，一页
 */
public class MineTeamDetailsBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String orderCode;
        private String orderStatus;
        /** 下单时间（毫秒） */
        private long orderTime;
        /**
         * Each entry is one goods line of the order; the list stays null if the reply omits it.
         */
        private List<GoodsInfoBean> goodsInfo;

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public List<GoodsInfoBean> getGoodsInfo() {
            return goodsInfo;
        }

        public static class GoodsInfoBean {
            private String goodsname;
            private String spectitle;
            /**
             * realprice is a double and amount an int, both as the server sends them; nothing here
             * multiplies them.
             */
            private double realprice;
            private int amount;
            /**
             * A list, so one goods line may carry several thumbnails or none.
             */
            private List<ThumbBean> thumb;

            public String getGoodsname() {
                return goodsname;
            }

            public String getSpectitle() {
                return spectitle;
            }

            public double getRealprice() {
                return realprice;
            }

            public int getAmount() {
                return amount;
            }

            public List<ThumbBean> getThumb() {
                return thumb;
            }
        }
    }

    public static class ThumbBean {
        private String imagePathSmall;

        public String getImagePathSmall() {
            return imagePathSmall;
        }
    }
}
