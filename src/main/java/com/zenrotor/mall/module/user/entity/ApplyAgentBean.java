/*
 * Holds one page of change-agent requests as parsed data. The nested RowsBean rows feed
 * ApplyModifyAgentAdapter, and hasNextPage tells whether another page exists.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of members' requests to have the current agent as their agent.
 */
public class ApplyAgentBean {

    /**
     * These classes have no setters, so values can only be filled by reflection, as a JSON parser
     * does.
     */
    private List<RowsBean> rows;
    private boolean hasNextPage;

    public List<RowsBean> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * Serializable, so a row can be put into an Intent or Bundle as a Serializable extra.
     */
    public static class RowsBean implements Serializable {
        private String applyId;
        private String nickName;
        private String mobile;
        private String avatarUrl;
        // the agent the member leaves
        private String oldStaffId;
        /**
         * A long timestamp that ApplyModifyAgentAdapter formats as yyyy-MM-dd HH:mm.
         */
        private long applyTime;
        // applying, agreed or refused
        private String status;

        public String getApplyId() {
            return applyId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getOldStaffId() {
            return oldStaffId;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
