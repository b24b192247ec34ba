/*
 * Pairs a title with its text for each explanation popup; callers pick a constant and read
 * getTitle and getContent, and both strings are fixed at construction.
 */
package com.zenrotor.mall.emun;

/**
 * 说明弹窗的标题和内容
 */
public enum DeclareEnum {
    COMISSION_TARGET("目标说明", "每月可设置一次销售目标，达成目标后可获得额外奖励。目标金额以当月已收货订单的销售额计算。"),
    ESTIMATE_COMISSION("预估佣金说明", "预估佣金为当前已付款订单预计可得的佣金，订单确认收货并过售后期后转为可提现佣金；订单退款时相应佣金扣除。"),
    PUSH_MONEY("提成说明", "直属下级的订单按直属比例计算提成，次属下级的订单按次属比例计算提成，提成在订单完成后结算。"),
    WITHDRAW("提现说明", "提现申请提交后由平台审核，审核通过后打款到绑定的账户，提现将收取相应服务费。");

    private final String title;
    private final String content;

    DeclareEnum(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
