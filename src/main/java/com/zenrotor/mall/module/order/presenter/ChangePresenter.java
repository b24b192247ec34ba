/*
 * Uploads the exchange photos first, then sends the exchange request with the returned image paths
 * attached as a JSON array. The request is only sent from inside the upload callback, and only
 * when the upload response has code 0 and status 200. On any other upload result nothing more
 * happens. The view must be attached when either public method is called, because
 * `view.getContext()` is read before the request starts.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.ChangeView;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChangePresenter extends KBasePresenter<ChangeView> {
    public ChangePresenter(ChangeView view) {
        super(view);
    }

    /**
     * 图片文件上传
     */
    public void mutilyImageUpload(List<File> files,PostTuikuan postTuikuan){
        // This callback is the only way the exchange request gets sent, so a failed or rejected
        // upload leaves postTuikuan unsubmitted.
        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200){
                    if (view != null){
                        // A null or empty data list still gives an empty list, which Gson writes
                        // as "[]". Two results with paths a and b give ["a","b"].
                        List<String> imgPaths = new ArrayList<>();
                        if (response.body().getData() != null && response.body().getData().size() > 0){
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                imgPaths.add(response.body().getData().get(i).getImagePath());
                            }
                        }
                        String imgJsons = new Gson().toJson(imgPaths);
                        postTuikuan.setImagesJson(imgJsons);
                        orderChangeGoods(postTuikuan);
                    }
                }
            }
        });
    }

    /**
     * 订单申请换货
     */
    public void orderChangeGoods(PostTuikuan postTuikuan){
        // Gson serialises the whole postTuikuan, so imagesJson goes into the request as a JSON
        // string nested inside the outer JSON.
        ModuleOrderApi.orderChangeGoods(BQJSPUtils.getMemberId(view.getContext()),new Gson().toJson(postTuikuan), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                // The server message is shown as a toast for every code, but the success callback
                // only runs on code 0.
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if (response.body().getCode() == 0){
                    view.orderChangeGoodsSuccess();
                }
            }
        });
    }

    /**
     * There is no setup here; every request starts from a public method.
     */
    @Override
    protected void init() {

    }

}
