/*
 * Request body shared by the target-change and celebration-seen calls; both fields start null and
 * are set before sending.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 销售目标的修改（PUT）或庆祝已读（PATCH）：type 为 "month"、"year" 或 "all"，target 为目标金额
 */
public class FireworksCelebrateBean {

    private String type;
    /**
     * A string, so an empty entry can be caught by a text check before any request goes out.
     */
    private String target;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
