/*
 * Serves the main screen. It requests a fixed set of runtime permissions and stores the device
 * IMEI once they are granted, reports a diary read to the server, and fetches the diary read flag.
 * getdiaryReadFlag keeps the last fetched DiaryReadBean in a field that getDiaryReadBean exposes.
 * It also passes that bean to the view so the view can show or hide a message dot.
 */
package com.zenrotor.mall.module.main.presenter;

import android.Manifest;
import android.app.Activity;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.MainView;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.MPermissionUtils;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DeviceUtils;
import com.lzy.okgo.model.Response;

public class MainPresenter extends KBasePresenter<MainView> {


    /**
     * This field is null until getdiaryReadFlag gets a successful reply, and each later successful
     * reply replaces it.
     */
    private DiaryReadBean diaryReadBean;

    public MainPresenter(MainView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void requestPermissions() {
        // view.getContext() is cast to Activity, so this presenter's view must be backed by an
        // Activity. The value 1 is the request code passed on to MPermissionUtils.
        MPermissionUtils.requestPermissionsResult((Activity) view.getContext(), 1, new String[]{
                        //读写存储
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.VIBRATE,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,

                },
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The IMEI is read only after the grant, and READ_PHONE_STATE is in the
                        // requested list. The value is saved through BQJSPUtils.
                        BQJSPUtils.setPhoneIMEI(view.getContext(), DeviceUtils.getIMEI(view.getContext()));
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
    }

    /**
     * Reports to the server, for the stored member id, that diaries were read. The view is told
     * only when the reply has status 200 and code 0.
     */
    public void diaryRead() {

        ModuleMainApiManager.diaryRead(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DiaryReadBean>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<DiaryReadBean>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getStatus() == 200 && response.body().getCode() == 0){
                        view.diaryReadSuccess();
                }
            }
        });
    }
    public void getdiaryReadFlag() {

        ModuleMainApiManager.getdiaryRead(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DiaryReadBean>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<DiaryReadBean>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getStatus() == 200 && response.body().getCode() == 0){
                    // The bean is cached before the view is told, so getDiaryReadBean already
                    // returns the new value while setIPDiaryMsgDotVisiable runs.
                    setDiaryReadBean(response.body().getData());
                    view.setIPDiaryMsgDotVisiable(response.body().getData());
                }
            }
        });
    }

    public DiaryReadBean getDiaryReadBean() {
        return diaryReadBean;
    }

    public void setDiaryReadBean(DiaryReadBean diaryReadBean) {
        this.diaryReadBean = diaryReadBean;
    }
}
