/*
 * URLs of one uploaded image at three sizes; OrderEvaluatePresenter keeps only imagePath for a
 * review.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 上传后的文件地址：原图、中图、小图
 */
public class UploadFileBean {
    private String imagePath;
    /**
     * Not read by the review flow, which submits the full-size path only.
     */
    private String imagePathMiddle;
    private String imagePathSmall;

    public String getImagePath() {
        return imagePath;
    }

    public String getImagePathMiddle() {
        return imagePathMiddle;
    }

    public String getImagePathSmall() {
        return imagePathSmall;
    }
}
