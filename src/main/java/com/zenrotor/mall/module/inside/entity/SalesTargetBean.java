/*
 * Holds the current month's and year's earned and target amounts, whether each target can still be
 * changed, and whether a celebration is due for each. Month and year are kept as parallel fields.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 销售目标：本月和今年的已完成与目标金额、能否修改，以及是否该放烟花庆祝达成
 */
public class SalesTargetBean {

    private double monthEarned;
    private double monthTarget;
    private double yearEarned;
    private double yearTarget;
    /** 本月目标还能改 */
    private boolean monthModify;
    /** 今年已改的次数 */
    private int yearModify;
    /**
     * True when the server wants the month celebration played; telling the server it has been seen
     * is a separate request.
     */
    private boolean monthFireworksSatus;
    private boolean yearFireworksSatus;

    public double getMonthEarned() {
        return monthEarned;
    }

    public double getMonthTarget() {
        return monthTarget;
    }

    public double getYearEarned() {
        return yearEarned;
    }

    public double getYearTarget() {
        return yearTarget;
    }

    public boolean isMonthModify() {
        return monthModify;
    }

    /**
     * Unlike the boolean month flag, this is a count of changes made this year.
     */
    public int getYearModify() {
        return yearModify;
    }

    public boolean isMonthFireworksSatus() {
        return monthFireworksSatus;
    }

    public boolean isYearFireworksSatus() {
        return yearFireworksSatus;
    }
}
