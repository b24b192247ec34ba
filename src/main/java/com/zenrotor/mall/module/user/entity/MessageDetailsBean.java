/*
 * Holds one page of messages for a category. With no setters, the fields are filled only by JSON
 * parsing, and hasNextPage tells a pager whether to ask for another page.
 */
package com.zenrotor.mall.module.user.entity;

import java.util.List;

/**
 * A page of the messages of one category.
 */
public class MessageDetailsBean {

    private List<RowsBean> rows;
    private boolean hasNextPage;

    public List<RowsBean> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public static class RowsBean {
        private String title;
        private String content;
        private long createdOn;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreatedOn() {
            return createdOn;
        }
    }
}
