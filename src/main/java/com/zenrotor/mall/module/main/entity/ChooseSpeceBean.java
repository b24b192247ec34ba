/*
 * Serializable carrier for one goods selection: id, name, image, price, the chosen SpeceSkuBean,
 * total SKU stock, a type code and a pre-sale flag. Values are set either all at once through the
 * full constructor, or one by one through setters after the no-arg constructor. No value is
 * checked or converted on the way in.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * 选中商品属性
 */

public class ChooseSpeceBean implements Serializable {
    private int type;
    private String goodsName;
    private String goodsId;
    /**
     * Held as a String, while the snapUpSuccess callbacks pass price as a double, so whoever
     * builds this bean must convert it.
     */
    private String price;
    private SpeceSkuBean spaceSkuBean;
    private String goodsImg;
    private int totalInventory;//商品Sku总库存
    /**
     * Only 0 and 1 are described, but the setter and constructor store any int as given.
     */
    private int accessEntrance;//是否为预售商品 0 , 1 预售

    public ChooseSpeceBean() {
    }

    /**
     * Argument order differs from field order: goodsName and spaceSkuBean follow totalInventory.
     * Positional callers must follow this list, not the fields; the String arguments goodsId,
     * price, goodsImg and goodsName compile in any order, so a swap goes unnoticed.
     */
    public ChooseSpeceBean(int type, String goodsId, String price, String goodsImg, int totalInventory, String goodsName, SpeceSkuBean spaceSkuBean, int accessEntrance) {
        this.type = type;
        this.goodsId = goodsId;
        this.price = price;
        this.goodsImg = goodsImg;
        this.totalInventory = totalInventory;
        this.spaceSkuBean = spaceSkuBean;
        this.goodsName = goodsName;
        this.accessEntrance = accessEntrance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public int getTotalInventory() {
        return totalInventory;
    }

    public void setTotalInventory(int totalInventory) {
        this.totalInventory = totalInventory;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getAccessEntrance() {
        return accessEntrance;
    }

    public void setAccessEntrance(int accessEntrance) {
        this.accessEntrance = accessEntrance;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public SpeceSkuBean getSpaceSkuBean() {
        return spaceSkuBean;
    }

    public void setSpaceSkuBean(SpeceSkuBean spaceSkuBean) {
        this.spaceSkuBean = spaceSkuBean;
    }

}
