package com.zenrotor.mall.module.user.entity;

import java.util.List;

/**
 * A page of the members who registered with the member's invitation.
 */
public class InviteListBean {

    private List<DataBean> rows;
    private boolean hasNextPage;

    public List<DataBean> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public static class DataBean {
        private String mobile;
        // milliseconds
        private long joinDate;

        public String getMobile() {
            return mobile;
        }

        public long getJoinDate() {
            return joinDate;
        }
    }
}
