/*
 * Callbacks the goods search screen implements to receive search results, the pre-sale rows to
 * show in a window, and the chosen SKU details after a snap-up.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

/**
 * 商品搜索
 */
public interface GoodsSearchView extends IKBaseView {
    void goodsSearchSuccess(List<HomeGoodsBean.GoodsBean> data);

    void showPreSaleWindow(List<PreSaleBean.RowsBean> rows);
    /**
     * isPresell arrives as an int flag, and price as a double, whereas ChooseSpeceBean keeps price
     * as a String.
     */
    void snapUpSuccess(SpeceSkuBean spaceSkuBean, String goodsId, String goodsName, double price, int totalInventory, int isPresell, String goodsImg);
}
