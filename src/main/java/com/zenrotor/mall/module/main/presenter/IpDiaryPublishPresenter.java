/*
 * Sends a diary post from the view to the server, uploading any attached files first.
 * publishIpDiary builds a PutIpFbBean and picks one of three paths: text only goes straight to
 * publishDiary, images go through uploadImageDiary, and videos go through uploadVideoDiary. Both
 * upload paths copy the returned file paths into the bean and then call publishDiary. Every server
 * callback returns early when view is null, and a successful publish is reported through
 * ipDiaryPublishSuccess.
 */
package com.zenrotor.mall.module.main.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.IpDiaryPublishView;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.zenrotor.mall.old.bean.PutIpFbBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.zhongjh.progresslibrary.entity.MultiMediaView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IpDiaryPublishPresenter extends KBasePresenter<IpDiaryPublishView> {

    public IpDiaryPublishPresenter(IpDiaryPublishView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * On every path, watchAuth, pushFlag, commentFlag and content are copied onto a new
     * PutIpFbBean. view must be non-null when this is called, because the toast and the request
     * callbacks read view.getContext() straight away.
     */
    public void publishIpDiary(String watchAuth, boolean pushFlag, boolean commentFlag, String content, List<MultiMediaView> imageList, List<MultiMediaView> mediaViews) {

        // This is the text-only post, and only here is content required. When files are attached,
        // an empty content is still sent.
        if (IsEmpty.isEmpty(imageList) && IsEmpty.isEmpty(mediaViews)) {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast(view.getContext(), "请输入您的分享心得");
                return;
            }
            PutIpFbBean putIpFbBean = new PutIpFbBean();
            putIpFbBean.setContent(content);
            putIpFbBean.setWatchAuth(watchAuth);
            putIpFbBean.setPushFlag(pushFlag);
            putIpFbBean.setCommentFlag(commentFlag);
            publishDiary(putIpFbBean);
        } else {
            // Images take precedence over videos. When both lists have entries, only imageList is
            // uploaded and mediaViews is ignored. Example: three images give three File objects,
            // built in list order from each MultiMediaView path.
            if (!IsEmpty.isEmpty(imageList)) {
                List<File> uploadFileList = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    uploadFileList.add(new File(imageList.get(i).getPath()));
                }
                PutIpFbBean putIpFbBean = new PutIpFbBean();
                putIpFbBean.setContent(content);
                putIpFbBean.setWatchAuth(watchAuth);
                putIpFbBean.setPushFlag(pushFlag);
                putIpFbBean.setCommentFlag(commentFlag);
                uploadImageDiary(uploadFileList, putIpFbBean);
            } else if (!IsEmpty.isEmpty(mediaViews)) {
                List<File> uploadFileList = new ArrayList<>();
                for (int i = 0; i < mediaViews.size(); i++) {
                    uploadFileList.add(new File(mediaViews.get(i).getPath()));
                }
                PutIpFbBean putIpFbBean = new PutIpFbBean();
                putIpFbBean.setContent(content);
                putIpFbBean.setWatchAuth(watchAuth);
                putIpFbBean.setPushFlag(pushFlag);
                putIpFbBean.setCommentFlag(commentFlag);
                uploadVideoDiary(uploadFileList, putIpFbBean);
            }
        }
    }
    /**
     * Uploads all files in one call. It then maps each returned UploadFileBean to an ImagesBean
     * with its full, middle and small paths, in the order the server lists them, and publishes the
     * post.
     */
    private void uploadImageDiary(List<File> uploadFileList, PutIpFbBean putIpFbBean) {
        ModuleOrderApi.mutilyImageUpload(uploadFileList, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    List<PutIpFbBean.ImagesBean> imagesList = new ArrayList<>();
                    // A code-0 reply whose data list is null or empty ends here. In that case
                    // publishDiary is not called and no toast is shown.
                    if (response.body().getData() != null && response.body().getData().size() > 0){
                        for (UploadFileBean bean : response.body().getData()){
                            PutIpFbBean.ImagesBean imagesBean = new PutIpFbBean.ImagesBean();
                            imagesBean.setImagePath(bean.getImagePath());
                            imagesBean.setImagePathMiddle(bean.getImagePathMiddle());
                            imagesBean.setImagePathSmall(bean.getImagePathSmall());
                            imagesList.add(imagesBean);
                        }
                        putIpFbBean.setImagesList(imagesList);
                        publishDiary(putIpFbBean);
                    }
                }else{
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
    /**
     * Sends the video files through the same multi-image upload call that images use. Only element
     * 0 of the returned list is read: its imagePath becomes the post's videoUrl, and its
     * imagePathSmall becomes the only ImagesBean entry, whose full and middle paths are set to
     * empty strings.
     */
    private void uploadVideoDiary(List<File> uploadFileList, PutIpFbBean putIpFbBean) {
        ModuleOrderApi.mutilyImageUpload(uploadFileList, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    List<PutIpFbBean.ImagesBean> imagesList = new ArrayList<>();
                    putIpFbBean.setVideoUrl(response.body().getData().get(0).getImagePath());
                    PutIpFbBean.ImagesBean  imagesBean= new PutIpFbBean.ImagesBean();
                    imagesBean.setImagePathSmall(response.body().getData().get(0).getImagePathSmall());
                    imagesBean.setImagePath("");
                    imagesBean.setImagePathMiddle("");
                    imagesList.add(imagesBean);
                    putIpFbBean.setImagesList(imagesList);
                    publishDiary(putIpFbBean);
                }else{
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * This is the last step on every path. It sends the bean together with the member id from
     * BQJSPUtils. The server's message is shown whatever the code, and only code 0 calls
     * view.ipDiaryPublishSuccess.
     */
    private void publishDiary(PutIpFbBean putIpFbBean) {
        ModuleMainApiManager.publishDiary(BQJSPUtils.getMemberId(view.getContext()), putIpFbBean, new DialogCallback<BQJResponse<Object>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0){
                    view.ipDiaryPublishSuccess();
                }
            }
        });
    }
}
