package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

/**
 * 分类商品
 */
public interface GoodsClassView extends IKBaseView {
    void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> goodsBeanList);

    /**
     * The arguments are those given to GoodsClassPresenter.snapUp, in the presenter's order.
     */
    void snapUpSuccess(SpeceSkuBean speceSkuBean, String goodsId, String pic, double price, int type, int totalInventory, String goodsName);
}
