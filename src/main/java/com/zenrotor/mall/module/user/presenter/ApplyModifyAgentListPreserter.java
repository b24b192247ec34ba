/*
 * Fetches one page of requests for the stored member id through ModuleUserApi.applyModifyAgent and
 * hands the rows to the view. Any refused reply is shown as a toast with the server's message.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ApplyModifyAgentListView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Loads the members' requests to change to the current agent, 20 a page.
 */
public class ApplyModifyAgentListPreserter extends KBasePresenter<ApplyModifyAgentListView> {

    public ApplyModifyAgentListPreserter(ApplyModifyAgentListView view) {
        super(view);
    }

    /**
     * Nothing to prepare here; each load is driven by getApplyModifyAgentList.
     */
    @Override
    protected void init() {

    }

    public void getApplyModifyAgentList(int page) {
        ModuleUserApi.applyModifyAgent(BQJSPUtils.getMemberId(view.getContext()), page, new JsonCallback<BQJResponse<ApplyAgentBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentBean>> response) {
                // The reply may come back after the view is gone, and a null view drops it.
                if (view == null) return;

                // Code 0 with no data counts as a failure and shows the message; rows itself may
                // still be null and reaches the view as it is.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindApplyModifyAgentListDataToUI(response.body().getData().getRows());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
