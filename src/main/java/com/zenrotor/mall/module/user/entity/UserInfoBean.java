/*
 * Read-only profile of the member, filled by JSON parsing; with no setters, code here cannot
 * change a loaded profile.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * The member's profile (USER_INFO GET).
 */
public class UserInfoBean {

    private String id;
    private String nickName;
    private String avatarUrl;
    private String mobile;
    // "男" or "女"
    private String sex;
    private String job;
    // yyyy-MM-dd
    private String birthday;
    private String city;
    /**
     * level and staffId are kept as strings, exactly as the reply gives them.
     */
    private String level;
    private String staffId;
    /**
     * The three counts default to 0 when the reply leaves them out.
     */
    private int focusCount;
    private int msgCount;
    private int staffApplyCount;
    /**
     * agent, applyAgent and complete are separate flags; each defaults to false when absent, so a
     * missing flag reads as no.
     */
    private boolean agent;
    private boolean applyAgent;
    // the agent's application profile is filled in
    private boolean complete;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getJob() {
        return job;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getLevel() {
        return level;
    }

    public String getStaffId() {
        return staffId;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getStaffApplyCount() {
        return staffApplyCount;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isApplyAgent() {
        return applyAgent;
    }

    public boolean isComplete() {
        return complete;
    }
}
