/** Stand-in for V5KF's V5ArticlesMessage (com.v5kf.client.lib.entity): a message of article cards. */
package com.v5kf.client.lib.entity;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class V5ArticlesMessage extends V5Message {

    private List<V5ArticleBean> articles = new ArrayList<>();

    public void setArticles(List<V5ArticleBean> articles) {
        this.articles = articles;
    }

    public List<V5ArticleBean> getArticles() {
        return articles;
    }

    /** Per article: its title, its description if any, then its link. */
    @Override
    public String getDefaultContent(Context context) {
        StringBuilder sb = new StringBuilder();
        for (V5ArticleBean article : articles) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(article.getTitle());
            if (!TextUtils.isEmpty(article.getDescription())) {
                sb.append('\n').append(article.getDescription());
            }
            if (!TextUtils.isEmpty(article.getUrl())) {
                sb.append('\n').append(article.getUrl());
            }
        }
        return sb.toString();
    }
}
