/*
 * Loads and edits the signed-in member's profile through the user API and hands the results to the
 * bound UserInfoView. Each request is keyed by the member id that BQJSPUtils reads with the view's
 * context, so the view must be set when a method is called. Every callback returns early if the
 * view has become null. A successful image upload leads straight into modifyUserInfo, which saves
 * the returned path as the new head URL. Server code 0 means success; other codes are dropped
 * silently, except in modifyUserInfo, which toasts the server message.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.ModifyUserDataBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.UserInfoView;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class UserInfoPresenter extends KBasePresenter<UserInfoView> {
    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Fetches the job type names as plain strings; a non-zero code leaves the UI unchanged.
     */
    public void getJobType(){
        ModuleUserApi.getJobTypes(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<List<String>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<String>>> response) {
                // The view can be cleared before the response arrives, so the callback stops here
                // instead of dereferencing it.
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    view.bindJobDataToUI(response.body().getData());

                }
            }
        });
    }

    /**
     * Only the first entry of the returned list is used; a successful upload both updates the view
     * and persists the path through modifyUserInfo.
     */
    public void uploadImage(File file){
        ModuleOrderApi.uploadImage(file, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if(view == null){
                    return;
                }
                // Both conditions must hold: code 0 and a non-empty path in the first entry of
                // data, otherwise nothing happens.
                if(response.body().getCode() == 0 && !TextUtils.isEmpty(response.body().getData().get(0).getImagePath())){
                        view.imageUploadSuccess(response.body().getData().get(0).getImagePath());
                        // store the uploaded image as the new avatar
                        ModifyUserDataBean bean =  new ModifyUserDataBean();
                        bean.setHeadUrl(response.body().getData().get(0).getImagePath());
                        // The bean carries only the head URL set above.
                        UserInfoPresenter.this.modifyUserInfo(bean);
                }
            }
        });
    }

    /**
     * Serializes the bean to JSON with Gson and sends it with the member id; success is silent,
     * and any non-zero code toasts the server's message.
     */
    public void modifyUserInfo(ModifyUserDataBean bean){
        ModuleUserApi.modifyUserInfo(BQJSPUtils.getMemberId(view.getContext()), new Gson().toJson(bean), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() != 0){
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }

    /**
     * Fetches the member's profile and binds it to the view only on code 0.
     */
    public void getUserInfo() {
        ModuleUserApi.getUserInfo(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<UserInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserInfoBean>> response) {
                if(view == null){
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindUserInfoDataToUI(response.body().getData());

                }
            }
        });
    }
}
