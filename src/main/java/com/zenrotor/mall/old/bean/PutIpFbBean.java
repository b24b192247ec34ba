/*
 * Builds one post from its text, a viewing permission string, two booleans for push and comments,
 * an optional video URL and a list of pictures. The flags stay false when their setters are never
 * called; the other fields stay null.
 */
package com.zenrotor.mall.old.bean;

import java.util.List;

/**
 * 发布种草，整体转成 JSON 提交
 */
public class PutIpFbBean {
    private String content;
    private String watchAuth;
    private boolean pushFlag;
    private boolean commentFlag;
    private String videoUrl;
    /**
     * Each entry is an ImagesBean; the list passed to the setter is stored as is.
     */
    private List<ImagesBean> imagesList;

    public void setContent(String content) {
        this.content = content;
    }

    public void setWatchAuth(String watchAuth) {
        this.watchAuth = watchAuth;
    }

    public void setPushFlag(boolean pushFlag) {
        this.pushFlag = pushFlag;
    }

    public void setCommentFlag(boolean commentFlag) {
        this.commentFlag = commentFlag;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setImagesList(List<ImagesBean> imagesList) {
        this.imagesList = imagesList;
    }

    /**
     * One picture given at three sizes, full, middle and small, each as a separate path.
     */
    public static class ImagesBean {
        private String imagePath;
        private String imagePathMiddle;
        private String imagePathSmall;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImagePathMiddle(String imagePathMiddle) {
            this.imagePathMiddle = imagePathMiddle;
        }

        public void setImagePathSmall(String imagePathSmall) {
            this.imagePathSmall = imagePathSmall;
        }
    }
}
