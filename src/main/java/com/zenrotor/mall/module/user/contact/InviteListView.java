/*
 * Contract for handing the invited members' rows, each a mobile and a join date, to the screen.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.InviteListBean;

import java.util.List;

/**
 * List of invited members.
 */
public interface InviteListView extends IKBaseView {

    void binInviteListDataToUI(List<InviteListBean.DataBean> dataList);
}
