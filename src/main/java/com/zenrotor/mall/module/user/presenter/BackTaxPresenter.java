/*
 * Builds the request itself with OkGo: the member id from BQJSPUtils goes into the URL and the
 * page into the query. A good reply's list wrapper goes to the view as a whole, while a refused
 * reply or one with no data shows the server's message instead.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.contact.BackTaxView;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Loads the orders whose commission was taken back (GET_BACK_TAX_ORDER_LIST), 20 a page. No API
 * class wraps this endpoint, so the request is made here.
 */
public class BackTaxPresenter extends KBasePresenter<BackTaxView> {

    public BackTaxPresenter(BackTaxView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getBackTaxList(int page) {
        // String.format puts the member id into the GET_BACK_TAX_ORDER_LIST template. pageIndex is
        // the caller's page and pageSize is fixed, both sent as strings, so page 2 sends
        // pageIndex=2 and pageSize=20.
        OkGo.<BQJResponse<BQJListResponse<BackTaxBean>>>get(String.format(UrlConfig.GET_BACK_TAX_ORDER_LIST, BQJSPUtils.getMemberId(view.getContext())))
                .params("pageIndex", String.valueOf(page))
                .params("pageSize", String.valueOf(20))
                .execute(new JsonCallback<BQJResponse<BQJListResponse<BackTaxBean>>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<BQJListResponse<BackTaxBean>>> response) {
                        // Drops the reply when the view is null.
                        if (view == null) return;

                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            view.bindBackTaxListDataToUI(response.body().getData());
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }
}
