/*
 * Write-only request body for a profile edit: each of the six fields has only a setter, and a
 * field never set stays null.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 修改个人资料的请求体，未设置的字段不提交
 */
public class ModifyUserDataBean {
    private String headUrl;
    private String nickName;
    /**
     * Sex and birthday are plain strings; no format is checked here.
     */
    private String sex;
    private String job;
    private String birthday;
    private String city;

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
