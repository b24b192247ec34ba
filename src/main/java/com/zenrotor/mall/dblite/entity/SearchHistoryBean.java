/*
 * Holds one search word, read from and written to the history table's name column.
 */
package com.zenrotor.mall.dblite.entity;

/**
 * One saved search word.
 */
public class SearchHistoryBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
