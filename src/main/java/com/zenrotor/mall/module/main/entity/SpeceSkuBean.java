package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格: the spec titles in order (specList) and one entry per sku, whose spec1..3 are the
 * values of those titles.
 */
public class SpeceSkuBean implements Serializable {
    private List<SpecListBean> specList;
    private List<GoodsListBean> goodsList;
    /**
     * The activities the goods takes part in, as one text; empty when none.
     */
    private String activityList;

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getActivityList() {
        return activityList;
    }

    public static class SpecListBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class GoodsListBean implements Serializable {
        private String goodsId;
        private String mainGoodsId;
        private double price;
        private int inventory;
        private String spec1;
        private String spec2;
        private String spec3;

        public String getGoodsId() {
            return goodsId;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public double getPrice() {
            return price;
        }

        public int getInventory() {
            return inventory;
        }

        public String getSpec1() {
            return spec1;
        }

        public String getSpec2() {
            return spec2;
        }

        public String getSpec3() {
            return spec3;
        }
    }
}
