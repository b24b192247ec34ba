/*
 * Loads the hot spot list and hands it to the view.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.MoreHotSpotView;
import com.zenrotor.mall.module.main.entity.MoreHotSpotBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MoreHotSpotPresenter extends KBasePresenter<MoreHotSpotView> {
    public MoreHotSpotPresenter(MoreHotSpotView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getMoreHotSpot() {
        // This callback is built without a context. The list reaches bindHotSpotDataToUI only when
        // the view is present and the reply has both code 0 and status 200. Any other reply is
        // dropped.
        ModuleMainApiManager.getHotSpot(new JsonCallback<BQJResponse<List<MoreHotSpotBean>>>(){
            @Override
            public void onSuccess(Response<BQJResponse<List<MoreHotSpotBean>>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200){
                    view.bindHotSpotDataToUI(response.body().getData());
                }
            }
        });
    }
}
