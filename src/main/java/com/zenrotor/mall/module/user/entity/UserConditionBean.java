package com.zenrotor.mall.module.user.entity;

/**
 * Whether the member may apply to become an agent: agentCondition "apply" means the conditions are met.
 */
public class UserConditionBean {

    private String agentCondition;
    private boolean agentComplete;

    public String getAgentCondition() {
        return agentCondition;
    }

    public boolean isAgentComplete() {
        return agentComplete;
    }
}
