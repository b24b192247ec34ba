/*
 * Review of one order in two parts: the goods review, with text, image URLs and four scores, and
 * the customer service review, with text, a code and four scores. LookEvaluateView receives it
 * whole. Every part has setters except the image list, so code can build or edit a review but
 * cannot add images to it.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

/**
 * 订单的评价：商品评价（orderComment）和客服评价（agentComment），评分为 1~5
 */
public class OrderEvaluateBean {
    /**
     * Null when the data has no goods review, so check it before reading scores.
     */
    private OrderCommentBean orderComment;
    /**
     * Null when the data has no customer service review.
     */
    private AgentCommentBean agentComment;

    public OrderCommentBean getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(OrderCommentBean orderComment) {
        this.orderComment = orderComment;
    }

    public AgentCommentBean getAgentComment() {
        return agentComment;
    }

    public void setAgentComment(AgentCommentBean agentComment) {
        this.agentComment = agentComment;
    }

    public static class OrderCommentBean {
        private String content;
        /**
         * Has no setter; when the data carries no images it stays null rather than empty.
         */
        private List<String> images;
        /**
         * Named StartCommentBean here but StarCommentBean in AgentCommentBean; both hold four
         * scores.
         */
        private StartCommentBean startComment;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public StartCommentBean getStartComment() {
            return startComment;
        }

        public void setStartComment(StartCommentBean startComment) {
            this.startComment = startComment;
        }

        /**
         * Four goods scores held as doubles, so fractional ratings such as 4.5 fit; an unset score
         * reads 0, below the 1~5 range.
         */
        public static class StartCommentBean {
            private double onlineSpeed;
            private double fashionBeauty;
            private double qualityGood;
            private double goodProducts;

            public double getOnlineSpeed() {
                return onlineSpeed;
            }

            public void setOnlineSpeed(double onlineSpeed) {
                this.onlineSpeed = onlineSpeed;
            }

            public double getFashionBeauty() {
                return fashionBeauty;
            }

            public void setFashionBeauty(double fashionBeauty) {
                this.fashionBeauty = fashionBeauty;
            }

            public double getQualityGood() {
                return qualityGood;
            }

            public void setQualityGood(double qualityGood) {
                this.qualityGood = qualityGood;
            }

            public double getGoodProducts() {
                return goodProducts;
            }

            public void setGoodProducts(double goodProducts) {
                this.goodProducts = goodProducts;
            }
        }
    }

    public static class AgentCommentBean {
        private String content;
        /**
         * Held as an int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private int inviteCode;
        private StarCommentBean starComment;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(int inviteCode) {
            this.inviteCode = inviteCode;
        }

        public StarCommentBean getStarComment() {
            return starComment;
        }

        public void setStarComment(StarCommentBean starComment) {
            this.starComment = starComment;
        }

        /**
         * Four service scores, doubles like the goods scores, and likewise 0 when unset.
         */
        public static class StarCommentBean {
            private double replySpeed;
            private double handleQuestion;
            private double handleManner;
            private double returnVisit;

            public double getReplySpeed() {
                return replySpeed;
            }

            public void setReplySpeed(double replySpeed) {
                this.replySpeed = replySpeed;
            }

            public double getHandleQuestion() {
                return handleQuestion;
            }

            public void setHandleQuestion(double handleQuestion) {
                this.handleQuestion = handleQuestion;
            }

            public double getHandleManner() {
                return handleManner;
            }

            public void setHandleManner(double handleManner) {
                this.handleManner = handleManner;
            }

            public double getReturnVisit() {
                return returnVisit;
            }

            public void setReturnVisit(double returnVisit) {
                this.returnVisit = returnVisit;
            }
        }
    }
}
