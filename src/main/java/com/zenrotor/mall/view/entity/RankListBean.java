/*
 * Holds one ranking result: a list of ranked rows plus three summary values, countDiff, amountDiff
 * and rankFlag. It is Serializable and has plain getters and setters with no checks.
 */
package com.zenrotor.mall.view.entity;

import java.io.Serializable;
import java.util.List;

public class RankListBean implements Serializable {

    /**
     * Until set, these fields default to 0, 0.0, false and null.
     */
    private int countDiff;
    private double amountDiff;
    private boolean rankFlag;
    private List<RowsBean> sortList;

    public int getCountDiff() {
        return countDiff;
    }

    public void setCountDiff(int countDiff) {
        this.countDiff = countDiff;
    }

    public double getAmountDiff() {
        return amountDiff;
    }

    public void setAmountDiff(double amountDiff) {
        this.amountDiff = amountDiff;
    }

    public boolean isRankFlag() {
        return rankFlag;
    }

    public void setRankFlag(boolean rankFlag) {
        this.rankFlag = rankFlag;
    }

    /**
     * Returns the stored list reference itself, which may be null; changes made through it affect
     * this bean.
     */
    public List<RowsBean> getSortList() {
        return sortList;
    }

    public void setSortList(List<RowsBean> sortList) {
        this.sortList = sortList;
    }

    /**
     * One ranked entry. It is an inner, non-static class, so each instance belongs to an enclosing
     * RankListBean.
     */
    public class RowsBean {

        private String nickName;
        private String avatarImg;
        private int rank;
        private int orderCount;
        /**
         * Stored as a String, unlike the int orderCount, so the text is kept exactly as set.
         */
        private String orderAmount;
        private boolean selfFlag;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public boolean isSelfFlag() {
            return selfFlag;
        }

        public void setSelfFlag(boolean selfFlag) {
            this.selfFlag = selfFlag;
        }
    }
}
