/*
 * Callbacks that fill the home page: banners, hot news, the category list, first-publish goods,
 * today's new goods, a countdown time value, a pre-sale popup and the result of a snap-up. Each
 * method receives entity objects or lists of them, so the implementer only binds them to views.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

/**
 * 首页
 */
public interface HomeView extends IKBaseView {
    void setHomePageBanner(List<HomeBaseInfoBean.BannerBean> data);

    /**
     * 设置首页新闻数据
     *
     * @param data
     */
    void setHomePageHotNews(List<HomeBaseInfoBean.SysNewsBean> data);
    void setFirstPublishGoods(List<HomeGoodsBean.GoodsBean> data, boolean isMore);
    void setHomePageNewsGoodsCountDown(long currentSkewTime);

    void setHomePageCategory(List<HomeBaseInfoBean.CateListBean> cateList);

    void setTodayNewGoods(List<HomeGoodsBean.GoodsBean> data);

    /**
     * 弹出预售的
     * @param rows
     */
    void showPreSaleWindow(List<PreSaleBean.RowsBean> rows);
    /**
     * Same parameters as GoodsSearchView.snapUpSuccess, so a caller can pass identical arguments
     * to either screen.
     */
    void snapUpSuccess(SpeceSkuBean spaceSkuBean, String goodsId, String goodsName, double price, int totalInventory, int isPresell,String goodsImg);
}
