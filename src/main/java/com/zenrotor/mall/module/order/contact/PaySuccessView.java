/*
 * View contract for the payment success screen, which receives one page of recommended goods at a
 * time from PaySuccessPresenter.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;

import java.util.List;

public interface PaySuccessView extends IKBaseView {
    /**
     * 一页推荐商品，请求失败时为 null
     */
    void bindRecommendGoodsDataToUI(List<GoodsRecommendBean.RowsBean> goodsListBeans);
}
