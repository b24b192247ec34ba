/*
 * Describes one toolbar cell: a resource id for the icon, its label, a count that goes with a
 * showCount flag, and an unread dot. All values come in through the constructor; only the unread
 * flag can change afterwards.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * inside中心工具栏的一格：图标、文字、可选的计数和未读红点
 */
public class InsideCenterGridBean {

    private int imgRes;
    private String lable;
    /**
     * A String, so a numeric count must be converted before it is passed in.
     */
    private String count;
    private boolean showCount;
    private boolean showUnReadFlag;

    public InsideCenterGridBean(int imgRes, String lable, String count, boolean showCount, boolean showUnReadFlag) {
        this.imgRes = imgRes;
        this.lable = lable;
        this.count = count;
        this.showCount = showCount;
        this.showUnReadFlag = showUnReadFlag;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getLable() {
        return lable;
    }

    public String getCount() {
        return count;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public boolean isShowUnReadFlag() {
        return showUnReadFlag;
    }

    /**
     * The only setter, so the dot can be set or cleared on an existing cell without building a new
     * one.
     */
    public void setShowUnReadFlag(boolean showUnReadFlag) {
        this.showUnReadFlag = showUnReadFlag;
    }
}
