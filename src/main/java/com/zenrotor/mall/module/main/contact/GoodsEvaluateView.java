/*
 * Receives a goods' reviews: a page of comments for the list and the brand summary for the header.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.GoodsEvaluateBean;

/**
 * 商品评价
 */
public interface GoodsEvaluateView extends IKBaseView {
    void bindEvaluateDataToUI(GoodsEvaluateBean.CommentPageBean commentPageBean);

    void bindEvaluateHeaderDataToUI(GoodsEvaluateBean.BrandCommentBean brandCommentBean);
}
