/*
 * Fetches category goods lists and the spec data needed before a flash purchase, and hands each
 * successful result to the bound GoodsClassView. Both requests run asynchronously. Their callbacks
 * forward data only when the response carries code 0 and status 200, and do nothing otherwise.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsClassView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class GoodsClassPresenter extends KBasePresenter<GoodsClassView> {


    @Override
    protected void init() {

    }

    /**
     * 按筛选条件获取分类商品列表
     * @param page
     */
    public void getGoodsListByFilter(int page, String classId, String sort, String minPrice, String maxPrice) {
        // Every filter value is passed through unchanged, and whatever rows the server returns for
        // the given page, an empty list included, are handed to the view.
        ModuleMainApiManager.getGoodsListByFilter(page, classId, sort, minPrice, maxPrice, new DialogCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.bindGoodsListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }

    /**
     * 抢抢购 入口判断
     */
    public void snapUp(String pic, double price, String goodId, int type, int totalInventory, String name, String activityId) {
        // The caller's display fields are captured by the callback and returned together with the
        // spec data, so the view gets everything it needs to open its purchase panel in one call
        // without keeping its own state.
        ModuleMainApiManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }

    public GoodsClassPresenter(GoodsClassView view) {
        super(view);
    }

}
