package com.zenrotor.mall.module.main.entity;

/**
 * 热点新闻: the title shown in the list and the code of its detail page.
 */
public class MoreHotSpotBean {
    private String newsTitle;
    private String newsUrl;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
}
