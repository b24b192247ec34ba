/*
 * Request body that pairs the SMS code with one set of changes, and each caller sets only its own
 * fields. For example, the phone change sets mobile and code, while the withdrawal binding sets
 * code, realName, payPassword and the three WeChat fields.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * JSON body of MODIFY_PASSWORD (PUT /member/{id}/privacy): the SMS code plus whichever private
 * item changes. Unset fields stay null and Gson leaves them out.
 */
public class ModifyUserInfoBean {

    /**
     * Sent with every change that the callers in this module make.
     */
    private String code;
    private String password;
    private String originalPassword;
    private String payPassword;
    private String mobile;
    // withdrawal account (WeChat)
    private String realName;
    private String wxOpenId;
    private String wxNickname;
    private String wxHeadImg;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * originalPassword and payPassword are the only fields with getters, so they alone can be read
     * back from a built body.
     */
    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public void setWxHeadImg(String wxHeadImg) {
        this.wxHeadImg = wxHeadImg;
    }
}
