package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * One page of short videos; pages is the number of pages in all.
 */
public class ShortVideoBean {
    private List<RecordsBean> records;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    /**
     * goodsId is the goods shown with the video (may be empty); insertedOn is
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static class RecordsBean {
        private String videoId;
        private String title;
        private String ownerName;
        private String insertedOn;
        private String videoUrlAli;
        private String mainPictureUrlAli;
        private String goodsId;

        public String getVideoId() {
            return videoId;
        }

        public String getTitle() {
            return title;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getInsertedOn() {
            return insertedOn;
        }

        public String getVideoUrlAli() {
            return videoUrlAli;
        }

        public String getMainPictureUrlAli() {
            return mainPictureUrlAli;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}
