/*
 * Collects one order review as a tree of setter-only objects. The top level holds the order id,
 * the text and the image list. One brandModel holds four goods ratings, and one staffModel names a
 * staff member with a comment and four service ratings. All ratings are Strings, so the caller
 * picks their format, and anything not set stays null.
 */
package com.zenrotor.mall.old.bean;

import java.util.List;

/**
 * 订单评价：商品评分（brandModel）、客服评分（staffModel）、评价内容和图片
 */
public class PostOrdpjBean {
    private String orderId;
    private String content;
    private List<String> images;
    /**
     * The field and the nested type share the name brandModel, as staffModel does below; Java
     * tells them apart by context, so each setter takes the type and assigns the field.
     */
    private brandModel brandModel;
    private staffModel staffModel;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setBrandModel(brandModel brandModel) {
        this.brandModel = brandModel;
    }

    public void setStaffModel(staffModel staffModel) {
        this.staffModel = staffModel;
    }

    public static class brandModel {
        private String onlineSpeed;
        private String fashionBeauty;
        private String qualityGood;
        private String goodProducts;

        public void setOnlineSpeed(String onlineSpeed) {
            this.onlineSpeed = onlineSpeed;
        }

        public void setFashionBeauty(String fashionBeauty) {
            this.fashionBeauty = fashionBeauty;
        }

        public void setQualityGood(String qualityGood) {
            this.qualityGood = qualityGood;
        }

        public void setGoodProducts(String goodProducts) {
            this.goodProducts = goodProducts;
        }
    }

    /**
     * staffId ties the staff comment and the four service ratings to one staff member; nothing
     * here checks that it is set.
     */
    public static class staffModel {
        private String staffId;
        private String staffContent;
        private String replySpeed;
        private String handleQuestion;
        private String handleManner;
        private String returnVisit;

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public void setStaffContent(String staffContent) {
            this.staffContent = staffContent;
        }

        public void setReplySpeed(String replySpeed) {
            this.replySpeed = replySpeed;
        }

        public void setHandleQuestion(String handleQuestion) {
            this.handleQuestion = handleQuestion;
        }

        public void setHandleManner(String handleManner) {
            this.handleManner = handleManner;
        }

        public void setReturnVisit(String returnVisit) {
            this.returnVisit = returnVisit;
        }
    }
}
