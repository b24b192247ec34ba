/*
 * Receives home goods lists together with the type they were asked for, and the spec result of a
 * snap-up.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

/**
 * 首页今日上新/新品首发
 */
public interface HomePageMoreView extends IKBaseView {
    /**
     * homeType is the list type that was asked for.
     */
    void setGoodDataUI(List<HomeGoodsBean.GoodsBean> goodsBeans, int homeType);

    /**
     * The goods fields come back alongside the spec result, so the view has them in the same call.
     */
    void snapUpSuccess(SpeceSkuBean speceSkuBean, String goodsId, String pic, double price, int type, int totalInventory, String goodsName);
}
