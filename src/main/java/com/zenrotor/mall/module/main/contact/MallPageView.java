/*
 * Mall tab callbacks: a loaded goods list, and the spec result of a snap-up along with the goods
 * fields it was asked for.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

/**
 * 商城
 */
public interface MallPageView extends IKBaseView {
    void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> goodsBeanList);

    void snapUpSuccess(SpeceSkuBean speceSkuBean, String goodsId, String pic, double price, int type, int totalInventory, String goodsName);
}
