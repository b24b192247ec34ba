/*
 * Holds the server's answer on whether the member may apply as an agent, plus one ConditionBean
 * per condition with its name, progress text and reached flag.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 申请客服的条件：agentCondition 为 "apply" 时可以申请，conditions 列出每一项条件及是否已达成
 */
public class ApplyAgentConditionBean {

    private String agentCondition;
    /**
     * ApplyAgentActivity also allows applying when this is true, whatever agentCondition says.
     */
    private boolean agentComplete;
    private List<ConditionBean> conditions;

    public String getAgentCondition() {
        return agentCondition;
    }

    public boolean isAgentComplete() {
        return agentComplete;
    }

    public List<ConditionBean> getConditions() {
        return conditions;
    }

    public static class ConditionBean {
        /** 条件名称，如 "累计消费" */
        private String name;
        /** 进度说明，如 "已消费 50.00 / 100.00 元" */
        private String desc;
        /**
         * Picks the row's suffix and colour in ApplyAgentActivity.
         */
        private boolean reached;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isReached() {
            return reached;
        }
    }
}
