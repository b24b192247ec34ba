/*
 * Fetches one page of the current member's invite list, using the member id read from shared
 * preferences. It hands the rows to the view only when the response code is 0; any other code, or
 * a view that has gone, leads to no update.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.InviteListView;
import com.zenrotor.mall.module.user.entity.InviteListBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class InviteListPresenter extends KBasePresenter<InviteListView> {

    public InviteListPresenter(InviteListView view) {
        super(view);
    }

    @Override
    protected void init() { }

    /**
     * 获取邀请列表
     * @param page 页码
     */
    public void getInviteList(int page){
        ModuleUserApi.getInviteList(BQJSPUtils.getMemberId(view.getContext()), page, new JsonCallback<BQJResponse<InviteListBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<InviteListBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // Only getRows() reaches the view, so the rest of the returned bean is not
                    // passed on.
                    view.binInviteListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
