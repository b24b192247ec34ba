/*
 * Holds one page of team members as parsed from the reply: rows carries the members and
 * hasNextPage tells whether more pages exist. Each row is read-only except for the remark fields,
 * whose setters let code update the agent's notes on a row it already holds.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the agent's team members (MINE_TEAM).
 */
public class MineTeamBean {

    /**
     * Stays null when the reply has no rows field, and the presenters pass it on without a check.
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
     * One member; the remark fields are the agent's own notes on the member.
     */
    public static class RowsBean implements Serializable {
        /**
         * Being Serializable, a row can go through Java serialization, for example as an extra
         * between screens, so its field types must stay serializable.
         */
        private String mid;
        // 1 direct, 2 indirect
        private int level;
        private String nickname;
        private String headimage;
        /**
         * Sales are a plain double; DoubleArith.DF formats one for display, so 12.5 shows as
         * "12.50".
         */
        private double salesAmount;
        private String remarkname;
        private String remarklabel;
        private String remarkmobile;
        private String remarkaddress;
        private String remarkinfo;

        public String getMid() {
            return mid;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimage() {
            return headimage;
        }

        public double getSalesAmount() {
            return salesAmount;
        }

        public String getRemarkname() {
            return remarkname;
        }

        public void setRemarkname(String remarkname) {
            this.remarkname = remarkname;
        }

        public String getRemarklabel() {
            return remarklabel;
        }

        public void setRemarklabel(String remarklabel) {
            this.remarklabel = remarklabel;
        }

        public String getRemarkmobile() {
            return remarkmobile;
        }

        public void setRemarkmobile(String remarkmobile) {
            this.remarkmobile = remarkmobile;
        }

        public String getRemarkaddress() {
            return remarkaddress;
        }

        public void setRemarkaddress(String remarkaddress) {
            this.remarkaddress = remarkaddress;
        }

        public String getRemarkinfo() {
            return remarkinfo;
        }

        public void setRemarkinfo(String remarkinfo) {
            this.remarkinfo = remarkinfo;
        }
    }
}
