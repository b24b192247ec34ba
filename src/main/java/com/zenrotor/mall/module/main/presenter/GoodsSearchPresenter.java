/*
 * Runs goods keyword search and the flash-purchase spec lookup for the search screen. goodsSearch
 * picks one of two endpoints by type and reports results through a different view method for each.
 * snapUp returns the spec data together with the caller's display fields.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsSearchView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class GoodsSearchPresenter extends KBasePresenter<GoodsSearchView> {

    @Override
    protected void init() {

    }

    /**
     * 抢抢购入口判断
     */
    public void snapUp(String pic, double price, String goodId, int type, int totalInventory, String name) {
        ModuleMainApiManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                // The spec data and the caller's fields reach the view only for code 0 and status
                // 200.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (null == view) {
                        return;
                    }
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }

    /**
     * @param keyWord 搜索关键词
     * @param type    商品搜索类型 1：普通搜索  2：预售搜索
     */

    public void goodsSearch(String keyWord, int page, int type) {
        // Only type 1 is ordinary search; every other value, not just 2, takes the presale branch.
        if (type == 1) {
            ModuleMainApiManager.goodsSearch(keyWord, page, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
                @Override
                public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                    if (null == view) {
                        return;
                    }
                    // Rows are forwarded even when empty, so the view also hears about a page with
                    // no results.
                    if (response.body().getCode() == 0 && response.body().getStatus() == 200 && response.body().getData() != null) {
                        view.goodsSearchSuccess(response.body().getData().getRows());
                    }
                }
            });
        } else {
            // In this request the page comes first and the keyword second, the reverse of the
            // ordinary search call.
            ModuleMainApiManager.getNewProductByPage(page, keyWord, BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<PreSaleBean>>(view.getContext()) {
                @Override
                public void onSuccess(Response<BQJResponse<PreSaleBean>> response) {
                    if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                        // Presale rows are shown only when at least one exists; an empty or
                        // missing list leaves the view untouched.
                        if (null != view && response.body().getData() != null && response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0)
                            view.showPreSaleWindow(response.body().getData().getRows());
                    }
                }
            });
        }
    }

    public GoodsSearchPresenter(GoodsSearchView view) {
        super(view);
    }

}
