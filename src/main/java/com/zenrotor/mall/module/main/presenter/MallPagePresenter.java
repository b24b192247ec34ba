/*
 * Fetches goods for the mall page and checks a goods item before purchase. Each reply with code 0
 * is passed on to MallPageView.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.MallPageView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class MallPagePresenter extends KBasePresenter<MallPageView> {
    public MallPagePresenter(MallPageView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * All filter arguments are passed through unchanged. On code 0, only the rows of the returned
     * HomeGoodsBean reach the view.
     */
    public void getGoodsListByFilter(int pageNum, String categoryName, String categoryId, String sortOrder, String filterJson) {

        ModuleMainApiManager.getGoodsListByFilter(pageNum, categoryName, categoryId, sortOrder, filterJson, new JsonCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindGoodsListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }

    /**
     * Only goodId is sent to the server. The other arguments are held by the callback and handed
     * back with the returned SpeceSkuBean, so the view gets the item's details without storing
     * them itself. Unlike the list call, this callback is built without a context.
     */
    public void snapUp(String goodUrl, double price, String goodId, int type, int totalInventory, String goodName) {
        ModuleMainApiManager.snapUp( goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.snapUpSuccess(response.body().getData(), goodId, goodUrl, price, type, totalInventory, goodName);
                }
            }
        });
    }
}
