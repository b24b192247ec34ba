package com.zenrotor.mall.model;

import java.io.Serializable;

/**
 * One local video to upload, passed to UploadService in an ArrayList extra. progress and status
 * start at 0 when the video is queued.
 */
public class UploadBean implements Serializable {
    private int progress;
    private int status;
    private String videoPath;

    public UploadBean(int progress, int status, String videoPath) {
        this.progress = progress;
        this.status = status;
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
