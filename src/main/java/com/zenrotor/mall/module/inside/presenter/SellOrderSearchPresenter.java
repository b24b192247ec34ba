/*
 * Searches sales orders by keyword one page at a time and hands the rows to the view. Unlike the
 * category list, failures pass null rather than an empty list, and a non-zero code or missing data
 * also shows the server's message.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.SellOrderSearchView;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * 按订单号或商品名搜索销售订单
 */
public class SellOrderSearchPresenter extends KBasePresenter<SellOrderSearchView> {

    public SellOrderSearchPresenter(SellOrderSearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * keyWord is sent as given, and page selects which page of matches to fetch.
     */
    public void searchSellOrder(String keyWord, int page) {
        ModuleInsideCenterApi.sellOrderSearch(BQJSPUtils.getMemberId(view.getContext()), keyWord, page, new JsonCallback<BQJResponse<SellOrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<SellOrderBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindSearchOrderDataToUI(response.body().getData().getRows());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    // Null tells the view this page brought nothing; the error path below passes
                    // the same value.
                    view.bindSearchOrderDataToUI(null);
                }
            }

            // A transport failure skips onSuccess, so this override is what lets the view hear
            // about it.
            @Override
            public void onError(Response<BQJResponse<SellOrderBean>> response) {
                super.onError(response);
                if (view != null) {
                    view.bindSearchOrderDataToUI(null);
                }
            }
        });
    }
}
