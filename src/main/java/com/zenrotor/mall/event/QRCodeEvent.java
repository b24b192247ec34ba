/*
 * Carries the decoded code text from an image to listeners as one string.
 */
package com.zenrotor.mall.event;

/**
 * 从图片里识别出的二维码/条码内容
 */
public class QRCodeEvent {
    private String qrCode;

    public QRCodeEvent(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }
}
