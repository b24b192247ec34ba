/*
 * Short-video callbacks: video records, goods records for the goods list, and whether the publish
 * button is visible.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;

import java.util.List;

/**
 * 短视频
 */
public interface ShortVideoView extends IKBaseView {
    void bindShortVideoDataToUI(List<ShortVideoBean.RecordsBean> records);

    void bindShortVideoGoodsListDataToUI(List<ShortVideoGoodsBean.RecordsBean> records);

    void publishVideoBtnVisiable(boolean isVisiable);
}
