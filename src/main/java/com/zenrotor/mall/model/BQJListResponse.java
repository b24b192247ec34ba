package com.zenrotor.mall.model;

import java.util.List;

/**
 * A page of a list reply: its rows, and whether another page follows.
 */
public class BQJListResponse<T> {

    private List<T> rows;
    private boolean hasNextPage;

    public List<T> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
