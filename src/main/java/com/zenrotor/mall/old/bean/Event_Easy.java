package com.zenrotor.mall.old.bean;

/**
 * 切换首页 tab 的事件（tag "my_tag"），xuanze 为要选中的 tab 下标
 */
public class Event_Easy {
    public int xuanze;

    public Event_Easy(int xuanze) {
        this.xuanze = xuanze;
    }
}
