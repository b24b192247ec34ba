/*
 * Fetches the member's distribution commission and hands it to the view when the response reports
 * success.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.DistributionCommisionView;
import com.zenrotor.mall.module.inside.entity.DistrubutionCommisionBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class DistributionCommisionPresenter extends KBasePresenter<DistributionCommisionView> {
    public DistributionCommisionPresenter(DistributionCommisionView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取分销商的佣金
     */
    public void getDistrubutionCommision() {
        // Uses the member id read from BQJSPUtils at call time.
        ModuleInsideCenterApi.distrubutionCommision(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DistrubutionCommisionBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DistrubutionCommisionBean>> response) {
                if (view == null) {
                    return;
                }
                // The code must be 0 and the status 200. A response failing either, or arriving
                // after the view is gone, is ignored without a message.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.bindDistrubutionCommision(response.body().getData());
                }
            }
        });
    }
}
