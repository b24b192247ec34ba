/*
 * Describes one refund, return or exchange request for a single goods line of an order. It names
 * the order, the line and the goods, gives how many and how much, then the channel, type, reason,
 * description and pictures. All ten fields are Strings with setters only, so counts and money
 * arrive as text and unset fields stay null.
 */
package com.zenrotor.mall.old.bean;

/**
 * 退款/退货/换货申请，整体转成 JSON 提交
 */
public class PostTuikuan {
    private String orderId;
    private String orderGoodsId;
    private String goodsId;
    private String goodsNumber;
    private String amount;
    private String channel;
    private String reFundType;
    private String reason;
    private String describe;
    private String imagesJson;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setReFundType(String reFundType) {
        this.reFundType = reFundType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImagesJson(String imagesJson) {
        this.imagesJson = imagesJson;
    }
}
