package com.zenrotor.mall.module.main.entity;

/**
 * 商品筛选项 (GOODS_FILTER): name is shown, value goes back to the goods list as otherType.
 */
public class GoodsFilterBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
