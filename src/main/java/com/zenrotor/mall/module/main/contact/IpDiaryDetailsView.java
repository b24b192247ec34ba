package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.DiaryCommentBean;

import java.util.List;

/**
 * IP日记详情
 */
public interface IpDiaryDetailsView extends IKBaseView {
    void bindCommentDataToUI(List<DiaryCommentBean.RowsBean> rows);

    void commentSuccess();

    /**
     * @param commentRemark the reply text
     * @param parentId      the comment replied to
     */
    void commentReplySuccess(String commentRemark, String parentId);

    void commentDeleteSuccess(String commentId);
}
