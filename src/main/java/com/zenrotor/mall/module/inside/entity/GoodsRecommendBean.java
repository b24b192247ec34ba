/*
 * Models one page of recommended goods: a list of rows and a flag saying whether a further page
 * exists. Only getters exist, so values come from reflection-based parsing, and a field absent
 * from the reply keeps its Java default.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 推荐商品的一页
 */
public class GoodsRecommendBean {

    private List<RowsBean> rows;
    /**
     * Reads false when unset, so a caller that pages on this flag stops after a reply that lacks
     * it.
     */
    private boolean hasNextPage;

    public List<RowsBean> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public static class RowsBean {
        private String goodsId;
        private String name;
        private String pic;
        private double price;
        private int payedCount;
        /** 下架时间（毫秒），0 表示不下架 */
        private long unshiftedOn;
        /** 服务器当前时间（毫秒） */
        private long dateTime;

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public int getPayedCount() {
            return payedCount;
        }

        public long getUnshiftedOn() {
            return unshiftedOn;
        }

        public long getDateTime() {
            return dateTime;
        }
    }
}
