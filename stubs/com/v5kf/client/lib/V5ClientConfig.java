/**
 * Stand-in for V5KF's V5ClientConfig (com.v5kf.client.lib): the chat client's settings, written from this
 * app's calls. No chat service is reached, so the values are only kept; the chat screen shows the nickname.
 */
package com.v5kf.client.lib;

import android.content.Context;

import org.json.JSONObject;

public class V5ClientConfig {

    public static boolean USE_HTTPS = true;
    public static int SOCKET_TIMEOUT = 10000;

    private static V5ClientConfig instance;

    private boolean heartBeatEnable = true;
    private int heartBeatTime = 30000;
    private boolean showLog;
    private int logLevel;
    private int gender;
    private String avatar;
    private String nickname;
    private String openId;
    private JSONObject baseInfo;
    private JSONObject userInfo;
    /** Name of the serving agent; with no service this is the default desk name. */
    private String workerName = "客服";

    private V5ClientConfig() {
    }

    public static synchronized V5ClientConfig getInstance(Context context) {
        if (instance == null) {
            instance = new V5ClientConfig();
        }
        return instance;
    }

    public void setHeartBeatEnable(boolean heartBeatEnable) {
        this.heartBeatEnable = heartBeatEnable;
    }

    public void setHeartBeatTime(int heartBeatTime) {
        this.heartBeatTime = heartBeatTime;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /** 0 unknown, 1 male, 2 female. */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setBaseInfo(JSONObject baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }

    public String getWorkerName() {
        return workerName;
    }
}
