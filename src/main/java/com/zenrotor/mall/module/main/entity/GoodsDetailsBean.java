/*
 * Parsed response of the goods-detail request. The detail screen reads it section by section
 * through getters only, with no logic of its own. Primitive fields read 0 or false when never set;
 * object fields and the boxed mkPrice read null.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * 商品详情: the goods itself, its running activities, the latest friend-circle material (circleList,
 * one item, with circleTotal in all), recommendations and whether customer service is offered.
 */
public class GoodsDetailsBean {
    private GoodsDetailResultBean goodsDetailResult;
    private List<ActivityListBean> activityList;
    /**
     * Named as a list, but holds a single material item.
     */
    private CircleMaterialBean circleList;
    private int circleTotal;
    private List<RecommendListBean> recommendList;
    private boolean contactFlag;

    public GoodsDetailResultBean getGoodsDetailResult() {
        return goodsDetailResult;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public CircleMaterialBean getCircleList() {
        return circleList;
    }

    public int getCircleTotal() {
        return circleTotal;
    }

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public boolean isContactFlag() {
        return contactFlag;
    }

    /**
     * goodsStatus is "on_shift", "off_shift" or "previous"; countdown is the milliseconds left of a
     * coming sale; ctotal counts the comments.
     */
    public static class GoodsDetailResultBean {
        private String goodsId;
        private String name;
        /**
         * A plain string, not an enum, so whatever value arrives is kept as is.
         */
        private String goodsStatus;
        private double price;
        private double minPrice;
        private double maxPrice;
        /**
         * Boxed so that a missing market price stays null instead of reading 0.
         */
        private Double mkPrice;
        private double postFee;
        /**
         * Stock on hand; 0 when absent, the same as when sold out.
         */
        private int inventory;
        private int soldOut;
        /**
         * Counts every comment, while commentResult holds only the newest one.
         */
        private int ctotal;
        /**
         * A long is needed for milliseconds: a sale 25 days away is 2,160,000,000 ms, above the
         * int limit of 2,147,483,647.
         */
        private long countdown;
        private boolean focusGoods;
        private String videoUrl;
        private String shareUrlWx;
        private String shareUrlBrowse;
        /**
         * Label texts for the goods.
         */
        private List<String> goodsLabel;
        /**
         * Banner pictures, each available in two sizes.
         */
        private List<BannerBean> banner;
        private List<GoodsDescListBean> goodsDescList;
        /**
         * A preview of the newest comment only; ctotal gives the full number.
         */
        private CommentResult commentResult;

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public double getPrice() {
            return price;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        /**
         * Null when the goods has no market price.
         */
        public Double getMkPrice() {
            // Callers must null-check before unboxing, or a goods without a market price throws a
            // NullPointerException.
            return mkPrice;
        }

        public double getPostFee() {
            return postFee;
        }

        public int getInventory() {
            return inventory;
        }

        public int getSoldOut() {
            return soldOut;
        }

        public int getCtotal() {
            return ctotal;
        }

        public long getCountdown() {
            // Milliseconds remaining, as a long.
            return countdown;
        }

        public boolean isFocusGoods() {
            return focusGoods;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getShareUrlWx() {
            return shareUrlWx;
        }

        public String getShareUrlBrowse() {
            return shareUrlBrowse;
        }

        public List<String> getGoodsLabel() {
            return goodsLabel;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<GoodsDescListBean> getGoodsDescList() {
            return goodsDescList;
        }

        public CommentResult getCommentResult() {
            return commentResult;
        }

        /**
         * One banner picture: the full path and a middle-sized path.
         */
        public static class BannerBean {
            private String imagePath;
            private String imagePathMiddle;

            public String getImagePath() {
                return imagePath;
            }

            /**
             * A smaller version of imagePath, for places where the full size is not needed.
             */
            public String getImagePathMiddle() {
                return imagePathMiddle;
            }
        }

        /**
         * A text block (desc, HTML) and/or a file: url is the image or video, imgUrl its picture.
         */
        public static class GoodsDescListBean {
            private String desc;
            private String url;
            private String imgUrl;

            public String getDesc() {
                return desc;
            }

            public String getUrl() {
                return url;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * The newest comment.
         */
        public static class CommentResult {
            /**
             * Only the author's name, avatar and text are kept, enough for a preview line.
             */
            private String nickName;
            private String avatarImgUrl;
            private String content;

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Each activity is a single line of text.
     */
    public static class ActivityListBean {
        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * A material item shown as the author's avatar and nick name with the text.
     */
    public static class CircleMaterialBean {
        private String avatarImg;
        private String nickName;
        private String content;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A recommended goods: shown with its picture, name and price.
     */
    public static class RecommendListBean {
        private String goodsId;
        private String name;
        private String pic;
        /**
         * The recommendation's own price, separate from the main goods' price.
         */
        private double price;

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }
    }
}
