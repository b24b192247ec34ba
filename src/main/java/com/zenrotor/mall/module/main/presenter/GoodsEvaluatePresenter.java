/*
 * Requests one page of a goods item's comments and passes the rating header and the comment page
 * to the view as two separate bindings.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsEvaluateView;
import com.zenrotor.mall.module.main.entity.GoodsEvaluateBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

/**
 * Presenter for a goods item's comments, paged by 20.
 */
public class GoodsEvaluatePresenter extends KBasePresenter<GoodsEvaluateView> {
    public GoodsEvaluatePresenter(GoodsEvaluateView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取商品评价; the rating header is bound with every page, the rows go to the list.
     */
    public void getGoodsEvaluate(String goodsId, int page) {
        // The callback is built with the view's context, so the view must be attached when this is
        // called.
        ModuleMainApiManager.getEvaluate(goodsId, page, new JsonCallback<BQJResponse<GoodsEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsEvaluateBean>> response) {
                // The view can be gone by the time the response arrives; nothing is bound then.
                if (view == null) {
                    return;
                }
                GoodsEvaluateBean data = response.body().getData();
                // Only code 0 with status 200 and non-null data counts; any other reply binds
                // nothing and reports nothing to the view.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200 && data != null) {
                    // Each part is bound only when present, so a reply lacking one part still
                    // binds the other.
                    if (data.getBrandComment() != null) {
                        view.bindEvaluateHeaderDataToUI(data.getBrandComment());
                    }
                    if (data.getCommentPage() != null) {
                        view.bindEvaluateDataToUI(data.getCommentPage());
                    }
                }
            }
        });
    }
}
