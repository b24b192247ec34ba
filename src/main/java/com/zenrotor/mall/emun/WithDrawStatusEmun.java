/*
 * Turns a withdrawal status string into its shown text by a linear search over the constants; e.g.
 * "nopay" gives "待打款".
 */
package com.zenrotor.mall.emun;

/**
 * 提现状态，与提现列表的状态字符串一致
 */
public enum WithDrawStatusEmun {
    APPLYING("applying", "待审核"),
    NOPAY("nopay", "待打款"),
    SUCCESSED("successed", "已打款"),
    FAILED("failed", "无效"),
    REJECT("reject", "驳回");

    private final String status;
    private final String desc;

    WithDrawStatusEmun(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * An unknown status gives "".
     */
    public static String getDesc(String status) {
        // equals is called on the constant, so a null status matches nothing and ends at ""
        // instead of throwing.
        for (WithDrawStatusEmun e : values()) {
            if (e.status.equals(status)) {
                return e.desc;
            }
        }
        return "";
    }
}
