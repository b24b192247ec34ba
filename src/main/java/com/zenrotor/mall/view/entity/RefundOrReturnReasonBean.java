/*
 * Holds one reason's text, fixed at construction, plus a mutable checked flag that starts false
 * and that RefundOrReturnAdapter reads on each bind.
 */
package com.zenrotor.mall.view.entity;

/**
 * 退款/退货/换货原因，checked 为弹窗里是否选中
 */
public class RefundOrReturnReasonBean {
    private String reason;
    private boolean checked;

    public RefundOrReturnReasonBean(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
