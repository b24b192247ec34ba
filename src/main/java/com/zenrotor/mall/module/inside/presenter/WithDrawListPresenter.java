/*
 * Loads one page of withdrawal records, filtered by status, and hands the rows to the view; a
 * non-zero code, missing data or an error hands it null.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawListView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

/**
 * 提现记录
 */
public class WithDrawListPresenter extends KBasePresenter<WithDrawListView> {

    public WithDrawListPresenter(WithDrawListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * @param status "all" or a status of emun.WithDrawStatusEmun
     */
    public void getWithDrawList(String status, int page) {
        // status is sent as given, either all or a status from the enum; the member id is read
        // through the view's context when the call is made.
        ModuleInsideCenterApi.getWithDrawList(BQJSPUtils.getMemberId(view.getContext()), status, page, new JsonCallback<BQJResponse<WithDrawListBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WithDrawListBean>> response) {
                if (view == null) {
                    return;
                }
                // getRows() is passed on even if the reply had no rows field, in which case the
                // view also gets null.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindWithDrawListDataToUI(response.body().getData().getRows());
                } else {
                    view.bindWithDrawListDataToUI(null);
                }
            }

            // A transport failure never reaches onSuccess; this override makes sure the view is
            // still told once the base handling has run.
            @Override
            public void onError(Response<BQJResponse<WithDrawListBean>> response) {
                super.onError(response);
                if (view != null) {
                    view.bindWithDrawListDataToUI(null);
                }
            }
        });
    }
}
