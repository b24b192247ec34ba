/*
 * Submits an order review, with an optional photo upload first. With photos, a caller uses
 * mutilyImageUpload, whose success fills the review's image list with the uploaded full-size URLs
 * and then calls orderEvaluate; without photos a caller uses orderEvaluate directly. Only
 * orderEvaluate reports to the view, through orderEvaluateSuccess on code 0.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderEvaluateView;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.bean.PostOrdpjBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价：有图片时先上传，再带着图片地址提交评价
 */
public class OrderEvaluatePresenter extends KBasePresenter<OrderEvaluateView> {
    public OrderEvaluatePresenter(OrderEvaluateView view) {
        super(view);
    }

    /**
     * Nothing to set up; each request starts from a public method.
     */
    @Override
    protected void init() {

    }

    /**
     * Changes the passed PostOrdpjBean by replacing its images before submitting it.
     */
    public void mutilyImageUpload(List<File> files, PostOrdpjBean postOrdpjBean) {
        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) {
                    return;
                }
                // A failed upload submits nothing, so the user can try again with the same photos.
                if (response.body().getCode() != 0) {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    return;
                }
                // Order follows the upload response: uploads with paths a, b and c give images [a,
                // b, c], and the middle and small paths are dropped; null data submits an empty
                // list.
                List<String> images = new ArrayList<>();
                if (response.body().getData() != null) {
                    for (UploadFileBean bean : response.body().getData()) {
                        images.add(bean.getImagePath());
                    }
                }
                postOrdpjBean.setImages(images);
                orderEvaluate(postOrdpjBean);
            }
        });
    }

    /**
     * The review JSON is the Gson form of PostOrdpjBean, sent with the member id.
     */
    public void orderEvaluate(PostOrdpjBean postOrdpjBean) {
        ModuleOrderApi.orderEvaluate(BQJSPUtils.getMemberId(view.getContext()), new Gson().toJson(postOrdpjBean), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                // The server message is shown on success as well as on failure.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.orderEvaluateSuccess();
                }
            }
        });
    }
}
