/*
 * View contract for a shipment tracking screen, which receives the carrier and waybill numbers,
 * the trace entries and the images of the shipped items as three separate bindings.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.LogisGoodsImgBean;
import com.zenrotor.mall.module.order.entity.LogisticsInfoBean;

import java.util.List;

public interface LogisticsView extends IKBaseView {
    /**
     * Takes the carrier code and waybill number as plain strings, matching the cpCode and mailNo
     * fields of LogisticsInfoBean.
     */
    void bindLogisticsInfoDataToUI(String cpCode, String mailNo);

    /**
     * 物流轨迹，最新的在前
     */
    void bindLogisticsDetailsDataToUI(List<LogisticsInfoBean.TraceDetailDOBean> traceDetailDOBeans);

    void bindOrderGoodsImgDataToUI(List<LogisGoodsImgBean> logisGoodsImgBeans);
}
