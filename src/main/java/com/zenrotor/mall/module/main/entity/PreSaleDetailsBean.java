/*
 * Holds one presale item's name, description, stock and price, plus lists of videos and images.
 * All values are read-only, and any list the response lacks stays null.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * 新品预告详情 with its material: videos (imagePath is the video file, imagePathSmall its cover)
 * and images.
 */
public class PreSaleDetailsBean {
    private String goodsName;
    private String description;
    /**
     * 0 both when sold out and when the field is absent; the two cases look the same here.
     */
    private int inventory;
    private double price;
    /**
     * Null or empty when there is no video, so guard it before reading element 0 as a cover.
     */
    private List<VideoBean> video;
    private List<ImagesBean> images;

    public String getGoodsName() {
        return goodsName;
    }

    public String getDescription() {
        return description;
    }

    public int getInventory() {
        return inventory;
    }

    public double getPrice() {
        return price;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    /**
     * For a video entry, imagePath must go to a player and imagePathSmall to an image loader.
     */
    public static class VideoBean {
        private String imagePath;
        private String imagePathSmall;
        /**
         * Kept as the server's text and never parsed, so no duration arithmetic happens here.
         */
        private String videoTime;

        public String getImagePath() {
            return imagePath;
        }

        public String getImagePathSmall() {
            return imagePathSmall;
        }

        public String getVideoTime() {
            return videoTime;
        }
    }

    /**
     * A plain picture; imagePath is the large version and imagePathSmall the thumbnail.
     */
    public static class ImagesBean {
        private String imagePath;
        private String imagePathSmall;

        public String getImagePath() {
            return imagePath;
        }

        public String getImagePathSmall() {
            return imagePathSmall;
        }
    }
}
