/*
 * Carries everything the inside centre home screen needs in one object: the staff profile, the
 * income and commission figures as doubles, and the integer counts for the toolbar. Only getters
 * exist, so app code cannot change it, and its fields are filled by reflection from a server
 * reply. Any number missing from the reply reads 0, and any missing string reads null.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * inside中心首页：客服资料、佣金和工具栏上的计数
 */
public class InsideCenterBean {

    private String nickName;
    private String headImage;
    /** 推荐人，空表示总部 */
    private String referees;
    private String inviteCode;
    /**
     * level is a string, not a number, so it is shown or compared as text.
     */
    private String level;
    private int honorScore;
    /** 不为空时在跑马灯里提示 */
    private String warningMessage;
    /** 可提现佣金 */
    private double commissionTotal;
    private double yesterdayIncome;
    private double todayIncome;
    private double totalIncome;
    private double distributionTotal;
    /**
     * These counts are ints, while InsideCenterGridBean takes its count as a String, so a count
     * must be converted before it can fill a cell.
     */
    private int orderNum;
    private int withdrawalNum;
    private int myTeamNum;
    /** 待处理的修改客服申请数 */
    private int staffApplyCount;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getReferees() {
        return referees;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLevel() {
        return level;
    }

    public int getHonorScore() {
        return honorScore;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public double getCommissionTotal() {
        return commissionTotal;
    }

    public double getYesterdayIncome() {
        return yesterdayIncome;
    }

    public double getTodayIncome() {
        return todayIncome;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getDistributionTotal() {
        return distributionTotal;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getWithdrawalNum() {
        return withdrawalNum;
    }

    public int getMyTeamNum() {
        return myTeamNum;
    }

    public int getStaffApplyCount() {
        return staffApplyCount;
    }
}
