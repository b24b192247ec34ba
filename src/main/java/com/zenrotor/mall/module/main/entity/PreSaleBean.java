/*
 * Holds one page of presale rows, each with a preId, a name, a main picture path and a price.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * 新品预售 page.
 */
public class PreSaleBean {
    /**
     * Null when the response has no rows; unlike the other page beans, there is no next-page flag.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * preId opens the presale details; imagePath is the main picture.
     */
    public static class RowsBean {
        private String preId;
        private String goodsName;
        private String imagePath;
        /**
         * Held as a double, so format it before display to avoid long binary fractions.
         */
        private double price;

        public String getPreId() {
            return preId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getPrice() {
            return price;
        }
    }
}
