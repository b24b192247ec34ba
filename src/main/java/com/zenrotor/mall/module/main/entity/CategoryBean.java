package com.zenrotor.mall.module.main.entity;

/**
 * 商品分类 (CATEGORY_LIST). The id goes back to the goods list as goodCategory.
 */
public class CategoryBean {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
