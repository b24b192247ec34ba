/*
 * Loads the commission totals for one day or month and hands them to the view. Only a code-0 reply
 * with data reaches the view; failures are silent and leave the shown totals as they were.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.SellOrderView;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

/**
 * 销售订单页的提成合计
 */
public class SellOrderPresenter extends KBasePresenter<SellOrderView> {

    public SellOrderPresenter(SellOrderView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * @param saleDate "yyyy-MM-dd" or "yyyy-MM"
     */
    public void getSellOrderAmount(String saleDate) {
        // The date string selects the period, in one of the two forms given in the parameter doc.
        // The member id is read through the view's context when the call is made.
        ModuleInsideCenterApi.getSellAmounts(BQJSPUtils.getMemberId(view.getContext()), saleDate, new JsonCallback<BQJResponse<SellAmountBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<SellAmountBean>> response) {
                if (view == null) {
                    return;
                }
                // The null check on the data keeps the view's bind method from receiving null.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindSellOrderAmountToUI(response.body().getData());
                }
            }
        });
    }
}
