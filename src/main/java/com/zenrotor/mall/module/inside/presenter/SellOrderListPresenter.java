/*
 * Loads one page of sales orders for a single category on a given day or month and hands the rows
 * to the view. Each reply reaches the view once: the rows on success, or an empty list for a
 * non-zero code, missing data or an error.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.SellOrderListView;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 某一类（直属、次属、无效）在某日或某月的销售订单
 */
public class SellOrderListPresenter extends KBasePresenter<SellOrderListView> {

    public SellOrderListPresenter(SellOrderListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * @param type     commissionLevel: "1" 直属, "2" 次属, "4" 无效
     * @param saleDate "yyyy-MM-dd" or "yyyy-MM"
     */
    public void getSellOrders(int page, String type, String saleDate) {
        // The member id is read from local storage through the view's context when the call is
        // made, and saleDate is sent as given.
        ModuleInsideCenterApi.getSellOrderList(BQJSPUtils.getMemberId(view.getContext()), page, type, saleDate,
                new JsonCallback<BQJResponse<SellOrderBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<SellOrderBean>> response) {
                        if (view == null) {
                            return;
                        }
                        // A failed page is passed on as an empty one, so the view stops
                        // refreshing and ends paging.
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            // getRows() is itself null if the reply has no rows field, and that
                            // null is passed on as is.
                            view.bindSellOrderListDataToUI(response.body().getData().getRows());
                        } else {
                            view.bindSellOrderListDataToUI(new ArrayList<SellOrderBean.RowsBean>());
                        }
                    }

                    // A transport failure calls onError instead of onSuccess, so without this
                    // override it would not reach the view at all.
                    @Override
                    public void onError(Response<BQJResponse<SellOrderBean>> response) {
                        // Runs the base callback's error handling before the view is told.
                        super.onError(response);
                        if (view != null) {
                            view.bindSellOrderListDataToUI(new ArrayList<SellOrderBean.RowsBean>());
                        }
                    }
                });
    }
}
