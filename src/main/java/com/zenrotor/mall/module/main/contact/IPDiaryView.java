package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.IPDiaryAuthBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;

import java.util.List;

/**
 * IP日记
 */
public interface IPDiaryView extends IKBaseView {
    void bindIPDiaryDataToUI(List<IPDiaryBean.RowsBean> rows);

    /**
     * @param position the list position of the commented diary
     */
    void commentSuccess(int position);

    /**
     * 发布权限, may be null
     */
    void getIPDiaryDataSuccess(IPDiaryAuthBean ipDiaryAuthBean);
}
