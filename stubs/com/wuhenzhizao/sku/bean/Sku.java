/** Stand-in for the wuhenzhizao SKU view (com.wuhenzhizao.sku.bean): one sellable combination of attributes, written from this app's calls. */
package com.wuhenzhizao.sku.bean;

import java.util.ArrayList;
import java.util.List;

public class Sku {
    private String goodsId;
    private String mainGoodsId;
    private int inventory;
    private double price;
    private List<SkuAttribute> attr = new ArrayList<>();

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

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<SkuAttribute> getAttr() {
        return attr;
    }

    public void setAttr(List<SkuAttribute> attr) {
        this.attr = attr;
    }

    /** Value of this sku for an attribute key, or null when it has none. */
    public String valueOf(String key) {
        for (SkuAttribute a : attr) {
            if (a.getKey().equals(key)) {
                return a.getValue();
            }
        }
        return null;
    }
}
