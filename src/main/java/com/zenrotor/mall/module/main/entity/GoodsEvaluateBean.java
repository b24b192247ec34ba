/*
 * Holds one goods evaluation response: a rating summary object and one page of comment rows. The
 * page has its own rows list and next-page flag. Nothing in these classes writes a field after
 * construction, because every member is a getter. Any value the response lacks therefore keeps its
 * Java default: null for objects and lists, 0 for numbers, false for flags.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * 商品评价: the rating summary (goodComment is the favourable rate in percent, the others are
 * stars out of 5) and one page of comments.
 */
public class GoodsEvaluateBean {
    /**
     * Null when the response has no summary, so check it before reading any rating.
     */
    private BrandCommentBean brandComment;
    /**
     * Null when the response has no comment page, so check it before reading rows or hasNextPage.
     */
    private CommentPageBean commentPage;

    public BrandCommentBean getBrandComment() {
        return brandComment;
    }

    public CommentPageBean getCommentPage() {
        return commentPage;
    }

    /**
     * The ratings mix types. goodComment is an int percent, so 98 means 98%. The other four are
     * doubles, so 4.8 can be shown as a star value.
     */
    public static class BrandCommentBean {
        private int goodComment;
        private double onlineSpeed;
        private double fashionBeauty;
        private double qualityGood;
        private double goodProducts;

        public int getGoodComment() {
            return goodComment;
        }

        public double getOnlineSpeed() {
            return onlineSpeed;
        }

        public double getFashionBeauty() {
            return fashionBeauty;
        }

        public double getQualityGood() {
            return qualityGood;
        }

        public double getGoodProducts() {
            return goodProducts;
        }
    }

    public static class CommentPageBean {
        private List<RowsBean> rows;
        /**
         * Defaults to false when absent, so a response without this flag ends paging rather than
         * looping.
         */
        private boolean hasNextPage;

        public List<RowsBean> getRows() {
            return rows;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        /**
         * Each comment is shown as given: commentDate is kept as a String and is never parsed
         * here.
         */
        public static class RowsBean {
            private String nickName;
            private String avatarImgUrl;
            private String commentDate;
            private String specTitle;
            private String content;
            /**
             * May be null or empty for a text-only comment, so guard it before building an image
             * grid.
             */
            private List<String> images;

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public String getCommentDate() {
                return commentDate;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
