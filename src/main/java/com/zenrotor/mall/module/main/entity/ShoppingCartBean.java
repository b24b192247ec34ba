/*
 * The cart is grouped in two levels: rows are per goods (mainGoodsId), and each row holds a
 * goodsList of entries with their own cartId and count. Rows and entries are Serializable, so
 * selected entries can be passed to another screen in one list. Entry fields have setters, which
 * lets the screen edit count, selection and display values locally without a reload.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车: one row per goods (SPU), holding its cart entries (SKUs). Entries are handed to the
 * order confirmation screen as a Serializable list.
 */
public class ShoppingCartBean {
    /**
     * Null when the response has no rows, so treat that as an empty cart.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Being Serializable means any field added later must be Serializable too, or passing it will
     * fail at runtime.
     */
    public static class RowsBean implements Serializable {
        private String mainGoodsId;
        /**
         * A group-level check state that is set only locally; the server does not decide it.
         */
        private boolean isSelect_shop;
        /**
         * May be null or empty for a row; check it before summing or selecting entries.
         */
        private List<GoodsListBean> goodsList;

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public void setIsSelect_shop(boolean isSelect_shop) {
            this.isSelect_shop = isSelect_shop;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * isSelect is the local check state of the entry; the server sends false.
         */
        public static class GoodsListBean implements Serializable {
            /**
             * cartId identifies the cart line, while goodsId identifies the SKU, so two lines for
             * the same SKU still differ by cartId.
             */
            private String cartId;
            private String goodsId;
            private String mainGoodsId;
            private String goodsName;
            private String specTitle;
            private String pic;
            /**
             * A line total is price times count, computed in double. For example, 0.1 × 3 gives
             * 0.30000000000000004, so round it before display or comparison.
             */
            private double price;
            /**
             * Nothing here limits count to between 1 and inventoryAmount. Any such limit must be
             * applied by whoever calls setCount.
             */
            private int count;
            private int inventoryAmount;
            /**
             * Because the server always sends false, every entry starts unchecked after a reload;
             * local selection survives only as long as this object does.
             */
            private boolean isSelect;

            public String getCartId() {
                return cartId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getMainGoodsId() {
                return mainGoodsId;
            }

            public void setMainGoodsId(String mainGoodsId) {
                this.mainGoodsId = mainGoodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public void setSpecTitle(String specTitle) {
                this.specTitle = specTitle;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getInventoryAmount() {
                return inventoryAmount;
            }

            public void setInventoryAmount(int inventoryAmount) {
                this.inventoryAmount = inventoryAmount;
            }

            /**
             * The getter is named getIsSelect, not isSelect, so callers and any reflection-based
             * mapping see the property under that name.
             */
            public boolean getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
