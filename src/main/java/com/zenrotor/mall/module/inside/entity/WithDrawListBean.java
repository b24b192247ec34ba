/*
 * Models one page of withdrawal records. Each row has ids, the payout way, a status string, the
 * requested amount, the amount transferred, the fee, and three millisecond times for applying,
 * confirming and dealing. Any time missing from the reply reads 0, the default for an unset long.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 提现记录，一页。status 见 emun.WithDrawStatusEmun，时间为毫秒
 */
public class WithDrawListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String cashHistoryId;
        private String cashCode;
        private String cashWay;
        /**
         * Kept as a string and matched against the values in emun.WithDrawStatusEmun.
         */
        private String status;
        /**
         * amount, transferedAmount and serviceFee are stored side by side as sent; no relation
         * between them is enforced here.
         */
        private double amount;
        private double transferedAmount;
        private double serviceFee;
        private long applyTime;
        private long confirmedTime;
        private long dealedTime;

        public String getCashHistoryId() {
            return cashHistoryId;
        }

        public String getCashCode() {
            return cashCode;
        }

        public String getCashWay() {
            return cashWay;
        }

        public String getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }

        public double getTransferedAmount() {
            return transferedAmount;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public long getConfirmedTime() {
            return confirmedTime;
        }

        public long getDealedTime() {
            return dealedTime;
        }
    }
}
