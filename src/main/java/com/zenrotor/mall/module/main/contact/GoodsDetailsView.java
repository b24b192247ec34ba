/*
 * Callbacks the goods-detail screen receives, one for each section of the page: goods info,
 * description blocks, activities, friend-circle material with a count, the customer-service entry,
 * the newest comment and recommendations. Further callbacks report the results of the spec lookup,
 * the follow toggle and the chat connection.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

/**
 * 商品详情
 */
public interface GoodsDetailsView extends IKBaseView {
    void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean);

    void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescList);

    void setActvityInfoUIData(List<GoodsDetailsBean.ActivityListBean> activityList);

    /**
     * The material and its count arrive together in one call.
     */
    void setFirendCircleMaterialData(GoodsDetailsBean.CircleMaterialBean circleMaterialBean, int count);

    /**
     * visable decides whether the customer-service entry is shown.
     */
    void setLinkClientServiceVisable(boolean visable);

    void setEveluateInfoData(GoodsDetailsBean.GoodsDetailResultBean.CommentResult commentResult);

    void setRecommondData(List<GoodsDetailsBean.RecommendListBean> recommendList);

    /**
     * @param type 1 加入购物车, 2 立即购买
     */
    void getGoodsSpaceSuccess(SpeceSkuBean speceSkuBean, int type);

    /**
     * @param state the follow label to show: "+关注" or "已关注"
     */
    void attentionStateChanged(String state);

    /**
     * 客服聊天已连接
     */
    void onChatActivityConnect();
}
