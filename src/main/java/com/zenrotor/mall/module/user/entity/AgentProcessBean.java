package com.zenrotor.mall.module.user.entity;

/**
 * State of the member's agent application: status is none, applying, confirmed, failed or cancel.
 */
public class AgentProcessBean {

    private String applyId;
    private String status;
    private String applyTime;
    private String failedTime;
    private String reason;

    public String getApplyId() {
        return applyId;
    }

    public String getStatus() {
        return status;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getFailedTime() {
        return failedTime;
    }

    public String getReason() {
        return reason;
    }
}
