/*
 * Single-callback contract that hands a list of MoreHotSpotBean entries to the screen for display.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.MoreHotSpotBean;

import java.util.List;

public interface MoreHotSpotView extends IKBaseView {
    /**
     * 绑定热点数据到页面
     * @param datas
     */
    void bindHotSpotDataToUI(List<MoreHotSpotBean> datas);
}
