/*
 * feedBack checks the text and turns the chosen media into files. If there are any, it uploads
 * them through ModuleOrderApi before calling submit with the returned paths; with no media it
 * calls submit at once with a null list. submit sends the text and paths for the stored member id,
 * shows the server's message and tells the view on success.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.FeedbackView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.zhongjh.progresslibrary.entity.MultiMediaView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends feedback: the chosen images or video are uploaded first, then the text goes with the
 * returned file paths.
 */
public class FeedbackPresenter extends KBasePresenter<FeedbackView> {

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void feedBack(String content, List<MultiMediaView> images, List<MultiMediaView> videos) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(view.getContext(), "请输入反馈内容");
            return;
        }
        List<File> files = new ArrayList<>();
        // The screen allows either images or one video, never both.
        List<MultiMediaView> medias = IsEmpty.isEmpty(images) ? videos : images;
        // When images is empty, the videos are used; with neither, medias holds nothing and files
        // stays empty. For example, no images and one video give one File.
        if (!IsEmpty.isEmpty(medias)) {
            for (MultiMediaView media : medias) {
                files.add(new File(media.getPath()));
            }
        }
        // Skips the upload entirely, and submit then sends a null path list.
        if (files.isEmpty()) {
            submit(content, null);
            return;
        }
        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // The paths keep the order of the upload reply's entries.
                    List<String> urlList = new ArrayList<>();
                    for (UploadFileBean bean : response.body().getData()) {
                        urlList.add(bean.getImagePath());
                    }
                    submit(content, urlList);
                } else {
                    // A refused upload ends here with its message, and the text is not sent.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * Both paths of feedBack end here, so the null list and the uploaded list go out in the same
     * request.
     */
    private void submit(String content, List<String> urlList) {
        ModuleUserApi.feedBack(BQJSPUtils.getMemberId(view.getContext()), content, urlList, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                // The message is shown on success and failure; feedbackSuccess runs only on code
                // 0.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.feedbackSuccess();
                }
            }
        });
    }
}
