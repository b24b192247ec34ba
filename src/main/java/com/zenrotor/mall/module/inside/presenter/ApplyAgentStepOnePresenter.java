/*
 * Uploads the front and back photos of an identity card in one multi-file request and hands the
 * two returned image paths to the view in that order. The upload goes through the order module's
 * call. If the reply does not have code 0 with at least two results, the server's message is shown
 * as a toast instead.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepOneView;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传身份证照片
 */
public class ApplyAgentStepOnePresenter extends KBasePresenter<ApplyAgentStepOneView> {

    public ApplyAgentStepOnePresenter(ApplyAgentStepOneView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 正反面一起上传，返回的地址与文件顺序一致
     */
    public void uploadIdentityImage(String front, String reverse) {
        // The list order fixes which returned path is which: index 0 is the front and index 1 is
        // the back.
        List<File> files = new ArrayList<>();
        files.add(new File(front));
        files.add(new File(reverse));
        // view.getContext() is read here, before the request, so the view must still be attached
        // when this method is called.
        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                // The view may have been cleared by the time the reply arrives; returning here
                // skips all UI work.
                if (view == null) {
                    return;
                }
                List<UploadFileBean> data = response.body().getData();
                // Both pictures must come back; anything less is shown as the server's message.
                if (response.body().getCode() == 0 && data != null && data.size() >= 2) {
                    view.uploadIdentitySuccess(data.get(0).getImagePath(), data.get(1).getImagePath());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
