/*
 * Loads pages of recommended goods for the payment success screen and answers the view on both
 * success and error, passing the page rows or null.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.order.contact.PaySuccessView;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

/**
 * 支付成功页的推荐商品
 */
public class PaySuccessPresenter extends KBasePresenter<PaySuccessView> {
    public PaySuccessPresenter(PaySuccessView view) {
        super(view);
    }

    /**
     * Nothing to set up; paging starts from getRecommendGoods.
     */
    @Override
    protected void init() {

    }

    /**
     * A failed page is passed on as null, so the view still stops refreshing and ends paging.
     */
    public void getRecommendGoods(int page) {
        // The page number goes to the API unchanged; counting pages is left to the caller.
        ModuleInsideCenterApi.goodsRecommend(page, new JsonCallback<BQJResponse<GoodsRecommendBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsRecommendBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // The rows can still be null when the page data has none.
                    view.bindRecommendGoodsDataToUI(response.body().getData().getRows());
                } else {
                    view.bindRecommendGoodsDataToUI(null);
                }
            }

            @Override
            public void onError(Response<BQJResponse<GoodsRecommendBean>> response) {
                // The base error handling runs first, then the view is told the page failed so its
                // paging state can settle.
                super.onError(response);
                if (view != null) {
                    view.bindRecommendGoodsDataToUI(null);
                }
            }
        });
    }
}
