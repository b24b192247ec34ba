/*
 * Maps an order status string from the server to its shown text, its three detail-page button
 * labels and its single "more" menu entry. Every static getter looks the status up through of. An
 * unknown or null status gives empty strings, so a screen shows no buttons and no "more" for it,
 * while getDesc shows the raw status.
 */
package com.zenrotor.mall.emun;

/**
 * 订单状态：status 是接口里的字符串，desc 是显示的文字，button1~3 是订单详情底部按钮的文字（空串为不显示），
 * moreTxt 是“更多”菜单里唯一的一项（空串为没有“更多”）。
 */
public enum OrderStatusEnum {
    PENDING("pending", "待付款", "付款", "取消订单", "", ""),
    PAYED("payed", "待发货", "提醒发货", "", "", ""),
    POSTED_OUT("posted_out", "待收货", "确认收货", "查看物流", "", "延迟收货"),
    RECEIVED("received", "已收货", "评价", "查看物流", "加入购物车", "删除订单"),
    EVALUATED("evaluated", "已完成", "查看评价", "删除订单", "加入购物车", ""),
    CANCELED("canceled", "已取消", "删除订单", "", "加入购物车", ""),
    CLOSED("closed", "已关闭", "删除订单", "", "加入购物车", "");

    private final String status;
    private final String desc;
    private final String button1;
    private final String button2;
    private final String button3;
    private final String moreTxt;

    OrderStatusEnum(String status, String desc, String button1, String button2, String button3, String moreTxt) {
        this.status = status;
        this.desc = desc;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.moreTxt = moreTxt;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A linear search; e.status.equals(status) is false for null, so null returns null rather than
     * throwing.
     */
    private static OrderStatusEnum of(String status) {
        for (OrderStatusEnum e : values()) {
            if (e.status.equals(status)) {
                return e;
            }
        }
        return null;
    }

    /**
     * An unknown status is shown as it is; null gives "".
     */
    public static String getDesc(String status) {
        OrderStatusEnum e = of(status);
        // E.g. "posted_out" gives "待收货", "refunding" gives "refunding", and null gives "".
        return e != null ? e.desc : (status == null ? "" : status);
    }

    public static String getButton1(String status) {
        OrderStatusEnum e = of(status);
        return e != null ? e.button1 : "";
    }

    public static String getButton2(String status) {
        OrderStatusEnum e = of(status);
        return e != null ? e.button2 : "";
    }

    public static String getButton3(String status) {
        OrderStatusEnum e = of(status);
        return e != null ? e.button3 : "";
    }

    /**
     * True only when the entry has a more text: "posted_out" and "received" give true, while
     * "pending" and unknown statuses give false.
     */
    public static boolean showMore(String status) {
        return !showMoreTxt(status).isEmpty();
    }

    public static String showMoreTxt(String status) {
        OrderStatusEnum e = of(status);
        return e != null ? e.moreTxt : "";
    }
}
