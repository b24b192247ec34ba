/*
 * Carries the chosen date filter string, unchanged, to whatever list listens for it.
 */
package com.zenrotor.mall.event;

/**
 * 销售订单按日期筛选：filterDate 如 "2019-05" 或 "2019-05-20"
 */
public class DateFilterEvent {
    private String filterDate;

    public DateFilterEvent(String filterDate) {
        this.filterDate = filterDate;
    }

    public String getFilterDate() {
        return filterDate;
    }
}
