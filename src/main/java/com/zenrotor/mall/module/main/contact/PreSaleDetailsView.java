package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.PreSaleAdapterDataBean;

import java.util.List;

/**
 * 预览
 */
public interface PreSaleDetailsView extends IKBaseView {

    /**
     * 绑定信息到页面
     * @param mainImgUrl
     * @param sumNumber
     * @param price
     * @param goodsName
     */
    void bindGoodsInfoDataToUI(String mainImgUrl, int sumNumber, double price, String goodsName);

    /**
     * 绑定数据到界面
     * @param mList
     */
    void bindPreSalesDetailsDataToUI(List<PreSaleAdapterDataBean> mList);
}
