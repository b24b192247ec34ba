package com.zenrotor.mall.module.user.entity;

/**
 * One message category with its newest message and its unread count.
 */
public class MessageTypeBean {

    private String msgType;
    private String title;
    private String content;
    private int unreadCount;
    // milliseconds of the newest message
    private long lastTime;

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getLastTime() {
        return lastTime;
    }
}
