/*
 * Read-only counts of the member's orders in each state, filled by JSON parsing; a state missing
 * from the reply stays 0.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * Order counts per state, for the badges of the "me" tab.
 */
public class OrderCountBean {

    private int pendingCount;
    private int payedCount;
    private int postedOutCount;
    private int receivedCount;
    /**
     * Refunds are counted apart from the four order states above.
     */
    private int refundCount;

    public int getPendingCount() {
        return pendingCount;
    }

    public int getPayedCount() {
        return payedCount;
    }

    public int getPostedOutCount() {
        return postedOutCount;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public int getRefundCount() {
        return refundCount;
    }
}
