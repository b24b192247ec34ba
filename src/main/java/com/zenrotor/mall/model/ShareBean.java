package com.zenrotor.mall.model;

/**
 * What SharePopupWindow shares: an IP diary (id, title, local path of the cover image, text). The
 * mini-program fields stay empty for a diary, so it is shared as a web page.
 */
public class ShareBean {
    private String diaryId;
    private String title;
    private String faceImgUrl;
    private String content;
    private String webUrl;
    private String miniProgramPath;
    private String getMiniProgramImg;
    private int versionType;

    public ShareBean(String diaryId, String title, String faceImgUrl, String content) {
        this.diaryId = diaryId;
        this.title = title;
        this.faceImgUrl = faceImgUrl;
        this.content = content;
    }

    public String getDiaryId() {
        return diaryId;
    }

    public String getTitle() {
        return title;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public String getGetMiniProgramImg() {
        return getMiniProgramImg;
    }

    /** Mini-program version: 0 release, 1 test, 2 preview. */
    public int getVersionType() {
        return versionType;
    }
}
