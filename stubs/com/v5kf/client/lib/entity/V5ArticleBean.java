/** Stand-in for V5KF's V5ArticleBean (com.v5kf.client.lib.entity): one article card of an articles message. */
package com.v5kf.client.lib.entity;

public class V5ArticleBean {

    private final String title;
    private final String url;
    private final String description;

    /** The stand-in chat screen is text only, so the picture URL is not kept. */
    public V5ArticleBean(String title, String picUrl, String url, String description) {
        this.title = title;
        this.url = url;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
