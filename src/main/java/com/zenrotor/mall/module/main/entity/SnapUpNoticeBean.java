/*
 * Holds one reminder request built up by the screen through setters and then read back field by
 * field. Every value is a String and stays null until set, so a field that is never set is sent as
 * null.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 开抢提醒: filled by the screen and sent as form fields (dateTime as "yyyy-MM-dd HH:mm:ss").
 */
public class SnapUpNoticeBean {
    private String title;
    private String msgContent;
    /**
     * Held as free text, so the screen must supply whatever value the receiving side expects.
     */
    private String msgType;
    /**
     * Identifies the device the reminder is for; the screen has to fill it, because nothing here
     * derives it.
     */
    private String registrationId;
    /**
     * Formatting is the caller's job. A value in any other pattern is stored unchanged, because
     * this setter does no checking.
     */
    private String dateTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
