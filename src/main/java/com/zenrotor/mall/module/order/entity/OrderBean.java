/*
 * Order list response: a page of order rows, each with receiver address, total, timestamps and its
 * goods, plus a flag for further pages. OrderDetailsPresenter reads the first row as the single
 * order and builds the footer rows from it.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表（查单个订单时 rows 只有一条）
 */
public class OrderBean {
    /**
     * Null or empty when nothing matched; OrderDetailsPresenter checks both before taking the
     * first row.
     */
    private List<RowsBean> rows;
    /**
     * True when another page can be requested.
     */
    private boolean hasNextPage;

    public List<RowsBean> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * An instance created with new has every field null, false or 0, which is what
     * OrderDetailsPresenter holds before its first load.
     */
    public static class RowsBean {
        private String orderId;
        private String orderCode;
        /**
         * Kept as the raw server string; no enum is applied here.
         */
        private String status;
        /**
         * Shown in the footer as 实付款, formatted by DoubleArith.DF behind a ¥ sign.
         */
        private double price;
        /** 待付款订单的付款截止时间，毫秒 */
        private long expireTime;
        /**
         * After a delayed receipt succeeds, OrderDetailsPresenter reloads the order so that this
         * value comes fresh from the server.
         */
        private boolean delayedOnce;
        private String insertedOn;
        /**
         * Null or empty for an unpaid order, and the footer then leaves out its 付款时间 row.
         */
        private String payTime;
        private String receiverName;
        private String receiverTelephone;
        /**
         * Province, city, area and street line are separate fields; joining them for display is
         * left to callers.
         */
        private String addressProvince;
        private String addressCity;
        private String addressArea;
        private String address;
        /**
         * Goods in this order; each item carries its own shipping and after-sales state.
         */
        private List<GoodsListBean> goodsList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getStatus() {
            return status;
        }

        public double getPrice() {
            return price;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public boolean isDelayedOnce() {
            return delayedOnce;
        }

        public String getInsertedOn() {
            return insertedOn;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverTelephone() {
            return receiverTelephone;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public String getAddress() {
            return address;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Only this level is Serializable, so a single item can be serialized on its own while
         * RowsBean and OrderBean cannot.
         */
        public static class GoodsListBean implements Serializable {
            /** 订单商品 id */
            private String id;
            /**
             * Identifies the goods, whereas id identifies this line within the order.
             */
            private String goodsId;
            private String mainGoodsId;
            private String goodsName;
            private String goodsPic;
            private String specTitle;
            /**
             * No line total is computed here; multiply price by count if one is needed.
             */
            private double price;
            private int count;
            /** 商品上下架状态，"on_shift" 为在售 */
            private String status;
            /** 该商品的发货状态，如 "posted_out" */
            private String subStatus;
            /** 维权状态，见 SafeguardStatusEnum；空或 "canceled" 为没有维权 */
            private String refundState;
            /** 维权类型，见 RefundTypeEnum */
            private String defectHandle;
            /**
             * Shipping name and code are held per item, so items of one order may show different
             * shipments.
             */
            private String expressName;
            private String sendCode;

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getMainGoodsId() {
                return mainGoodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            public String getStatus() {
                return status;
            }

            public String getSubStatus() {
                return subStatus;
            }

            public String getRefundState() {
                return refundState;
            }

            public String getDefectHandle() {
                return defectHandle;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getSendCode() {
                return sendCode;
            }
        }
    }
}
