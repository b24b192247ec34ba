/*
 * Drives the inside centre screen: it loads the staff profile and counts, loads the sales targets,
 * sends target changes, and reports a celebration as seen. Each call reads the member id from
 * local storage through the view's context and hands the parsed reply to the view. After a
 * successful target change it reloads the targets, so the view gets modifySalesTargetSuccess first
 * and then a fresh bindSalesTargetDataToUI.
 */
package com.zenrotor.mall.module.inside.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.InsideCenterView;
import com.zenrotor.mall.module.inside.entity.FireworksCelebrateBean;
import com.zenrotor.mall.module.inside.entity.InsideCenterBean;
import com.zenrotor.mall.module.inside.entity.SalesTargetBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * inside中心：客服资料、销售目标
 */
public class InsideCenterPresenter extends KBasePresenter<InsideCenterView> {

    public InsideCenterPresenter(InsideCenterView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取inside中心数据
     */
    public void getInsideCenterUserData() {
        // The member id and context come from the view when the call is made, so the view must be
        // attached then.
        ModuleInsideCenterApi.getInsideCenterUserData(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<InsideCenterBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<InsideCenterBean>> response) {
                if (view == null) {
                    return;
                }
                // With code 0 the data is passed on even if it is null, unlike getSalesTarget; any
                // other code shows the server's message.
                if (response.body().getCode() == 0) {
                    view.bindInsideCenterDataToUI(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 获取销售目标
     */
    public void getSalesTarget() {
        // Failures are silent: neither a non-zero code nor missing data shows a message, and the
        // view keeps whatever it last showed.
        ModuleInsideCenterApi.getSalesTarget(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<SalesTargetBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<SalesTargetBean>> response) {
                if (view == null) {
                    return;
                }
                // The screen does not check for null, so only real data is passed on.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindSalesTargetDataToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * 修改月或年的销售目标
     */
    public void modifySalesTarget(final FireworksCelebrateBean bean) {
        // An empty target is stopped locally with a prompt, so no request is sent for it.
        if (TextUtils.isEmpty(bean.getTarget())) {
            ToastUtils.showShortToast(view.getContext(), "请输入目标金额");
            return;
        }
        ModuleInsideCenterApi.modifySalesTarget(BQJSPUtils.getMemberId(view.getContext()), bean, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                // The server's message is shown whether or not the change succeeded.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    // bean is final so the callback can hand the same object back to the view.
                    view.modifySalesTargetSuccess(bean);
                    // The modify flags changed on the server; read them again.
                    getSalesTarget();
                }
            }
        });
    }

    /**
     * 告诉服务器庆祝已放过，下次不再放
     */
    public void fireworksCelebrate(FireworksCelebrateBean bean) {
        // Nothing is done with the reply here, so success and failure look the same to the view.
        ModuleInsideCenterApi.fireworksCelebrate(BQJSPUtils.getMemberId(view.getContext()), bean, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
            }
        });
    }
}
