package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * Goods that have short videos, for the drawer. targetGoodsId is the goods of the video the list
 * was asked for; targetIndex, its place in records, is worked out by the presenter.
 */
public class ShortVideoGoodsBean {
    private List<RecordsBean> records;
    private String targetGoodsId;
    private int targetIndex;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getTargetGoodsId() {
        return targetGoodsId;
    }

    public int getTargetIndex() {
        return targetIndex;
    }

    public void setTargetIndex(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    public static class RecordsBean {
        private String goodsId;
        private String goodsName;
        private String mainPicture;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getMainPicture() {
            return mainPicture;
        }
    }
}
