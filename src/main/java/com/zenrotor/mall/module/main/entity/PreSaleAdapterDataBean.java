/*
 * Serializable list item pairing a displayed image with the download address of its video and a
 * duration, plus a mutable checked flag for selection state. The one constructor requires all four
 * values, so there is no no-arg form. The setters let each value be changed afterwards.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class PreSaleAdapterDataBean  implements Serializable {

    private String showSourceUrl;//显示的图片

    private String downLoadSourceUrl;//该图片的视频下载地址

    /**
     * Kept as a String, so any formatting of the duration is done before it is stored.
     */
    private String videoDuring;//播放的时长

    private boolean checked;//选择的状态

    public PreSaleAdapterDataBean(String showSourceUrl, String downLoadSourceUrl, String videoDuring, boolean checked) {
        this.showSourceUrl = showSourceUrl;
        this.downLoadSourceUrl = downLoadSourceUrl;
        this.videoDuring = videoDuring;
        this.checked = checked;
    }

    public String getShowSourceUrl() {
        return showSourceUrl;
    }

    public void setShowSourceUrl(String showSourceUrl) {
        this.showSourceUrl = showSourceUrl;
    }

    public String getDownLoadSourceUrl() {
        return downLoadSourceUrl;
    }

    public void setDownLoadSourceUrl(String downLoadSourceUrl) {
        this.downLoadSourceUrl = downLoadSourceUrl;
    }

    public String getVideoDuring() {
        return videoDuring;
    }

    public void setVideoDuring(String videoDuring) {
        this.videoDuring = videoDuring;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
