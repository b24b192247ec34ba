/*
 * Callbacks for the IP diary detail screen: binding a loaded IPDiaryBean, and reporting a comment
 * success with a count.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;

/**
 *IP日记详情
 */
public interface IpDiarySearchView extends IKBaseView {
    void commentSuccess(int commentCount);
    /**
     * 绑定IP日记详情数据到页面
     */
    void bindIPDiaryDataToUI(IPDiaryBean bean);
}
