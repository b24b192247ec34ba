/*
 * Holds an agent application as plain mutable fields, with a getter and setter for each form
 * field, so one object can carry the form to the server and carry it back for editing. Only the
 * form fields have accessors here; agentFlag, status, applyTime and failedTime have none in this
 * class.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 客服申请资料。GET 读回、POST 提交、PUT 修改都用它；修改时 applyId 标明是哪一次申请。
 * gender 为 "male"/"female"，education、job 和 location 存的是显示的文字。
 */
public class ApplyAgentSubmitInfoBean {

    private String applyId;
    private String realName;
    private String gender;
    private String idCard;
    private String mobile;
    /**
     * The accessors are isMarry and setMarry, so bean tools see a property named marry while the
     * field is named isMarry.
     */
    private boolean isMarry;
    private String education;
    private String job;
    private String location;
    /**
     * The getter and setter pass the list itself, not a copy, so changing the returned list
     * changes this bean.
     */
    private List<String> idCardPic;
    // Read back from the server only; the modify call strips them from its body.
    private String agentFlag;
    private String status;
    private String applyTime;
    private String failedTime;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isMarry() {
        return isMarry;
    }

    public void setMarry(boolean marry) {
        isMarry = marry;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<String> getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(List<String> idCardPic) {
        this.idCardPic = idCardPic;
    }
}
