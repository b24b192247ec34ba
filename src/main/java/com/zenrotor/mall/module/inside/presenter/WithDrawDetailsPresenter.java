/*
 * Loads one page of the orders behind a single withdrawal and hands the rows to the view, passing
 * null for a non-zero code, missing data or an error.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawDetailsView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

/**
 * 一次提现对应的订单
 */
public class WithDrawDetailsPresenter extends KBasePresenter<WithDrawDetailsView> {

    public WithDrawDetailsPresenter(WithDrawDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * page comes before withDrawId here, but the API call takes withDrawId first and the member id
     * second; keep that order when changing either.
     */
    public void getWithDrawDetailsList(int page, String withDrawId) {
        // Uses DialogCallback where the other list presenters here use JsonCallback, so its extra
        // behaviour comes from that base class.
        ModuleInsideCenterApi.getWithDrawDetails(withDrawId, BQJSPUtils.getMemberId(view.getContext()), page, new DialogCallback<BQJResponse<WithDrawDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WithDrawDetailsBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindWithDrawDetailsListDataToUI(response.body().getData().getRows());
                } else {
                    view.bindWithDrawDetailsListDataToUI(null);
                }
            }

            // A transport failure skips onSuccess, so this override is what gives the view its
            // null in that case.
            @Override
            public void onError(Response<BQJResponse<WithDrawDetailsBean>> response) {
                super.onError(response);
                if (view != null) {
                    view.bindWithDrawDetailsListDataToUI(null);
                }
            }
        });
    }
}
