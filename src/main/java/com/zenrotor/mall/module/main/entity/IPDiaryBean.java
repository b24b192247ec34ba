/*
 * Holds one page of diaries plus a flag for whether more pages exist. Each RowsBean is
 * Serializable together with its nested ImagesBean, so a whole row, images included, can travel
 * between screens. Only the like flag and the three counters can change after construction; every
 * other field is read-only.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * IP日记 page. A row is handed to the details screen as a Serializable extra.
 */
public class IPDiaryBean {
    private List<RowsBean> rows;
    /**
     * False by default, so a missing flag ends paging.
     */
    private boolean hasNextPage;

    public List<RowsBean> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * A diary of images, or of one video (videoUrl) whose cover is the first image's small path.
     * likeFlag tells whether the member has liked it; publishDate is "yyyy-MM-dd HH:mm:ss".
     */
    public static class RowsBean implements Serializable {
        private String diaryId;
        private String nickName;
        private String avatarUrl;
        private String publishDate;
        private String content;
        /**
         * Null or empty for an image diary. Test this first to decide between the video and image
         * layouts.
         */
        private String videoUrl;
        /**
         * For a video diary, the cover comes from element 0 of this list, so that element must
         * exist before a cover can be read.
         */
        private List<ImagesBean> imagesList;
        /**
         * likeFlag and likeCount have to be changed together. For example, liking an unliked row
         * with likeCount 5 sets likeFlag true and likeCount 6.
         */
        private boolean likeFlag;
        private int likeCount;
        private int replyCount;
        /**
         * replyCount and forwardCount can also be set in place after a successful reply or
         * forward; nothing here stops them going negative.
         */
        private int forwardCount;

        public String getDiaryId() {
            return diaryId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getContent() {
            return content;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public List<ImagesBean> getImagesList() {
            return imagesList;
        }

        public boolean isLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(boolean likeFlag) {
            this.likeFlag = likeFlag;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        /**
         * Holds the same picture at three sizes (full, middle, small), so a view can pick the one
         * that fits its size.
         */
        public static class ImagesBean implements Serializable {
            private String imagePath;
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
    }
}
