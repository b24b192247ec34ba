/*
 * Uploads one video in two steps. First it asks the server for an upload token, passing the file
 * extension. Then it PUTs the file with OkGo to the token string used as a URL, reporting
 * progress, completion with the returned key, or interruption through OnThreadResultListener. run
 * only starts the token request, and the upload begins in that request's callback, so run returns
 * before any file data is sent.
 */
package com.zenrotor.mall.upload;

import android.content.Context;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.model.UploadBean;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.QiNiuToken;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;
import com.orhanobut.logger.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadFile implements Runnable {
    private Context mContext;
    private UploadBean uploadBean;
    /**
     * Receives every outcome of this upload. A token failure and an upload error both arrive as
     * onInterrupted.
     */
    private OnThreadResultListener listener;

    public UploadFile(Context context, UploadBean uploadBean, OnThreadResultListener listener) {
        this.listener = listener;
        mContext = context;
        this.uploadBean = uploadBean;
    }

    @Override
    public void run() {
        // 七牛上传
        String extend = uploadBean.getVideoPath().substring(uploadBean.getVideoPath().lastIndexOf(".") + 1);
        // The extension is the text after the last dot: "/sdcard/a.mp4" gives "mp4". A path with
        // no dot yields the whole path, since lastIndexOf returns -1 and the substring starts at
        // 0.
        ModuleMainApiManager.getUploadToken(extend, new JsonCallback<BQJResponse<QiNiuToken>>(mContext) {
            @Override
            public void onSuccess(Response<BQJResponse<QiNiuToken>> response) {
                if (response.body().getCode() == 0) {
                    // The key from this response is what onFinish later reports, not anything in
                    // the upload response.
                    doUoload(response.body().getData().getToken(), response.body().getData().getKey(), uploadBean.getVideoPath());
                } else {
                    listener.onInterrupted();
                    ToastUtils.showShortToast(mContext, response.body().getMessage());
                }
            }
        });
    }

    private void doUoload(final String token, final String key, String localVideoPath) {
        // The media type is fixed to video/mp4 whatever the file's extension.
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), new File(localVideoPath));

        // The token string itself is the PUT target URL.
        PutRequest request = OkGo.<String>put(token).upRequestBody(requestBody);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Logger.d(response.body());
                // The server response is only logged; the listener gets the key obtained with the
                // token.
                listener.onFinish(key);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                listener.onInterrupted();
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // Passes progress.currentSize, the bytes sent so far, through DoubleArith.DF and
                // truncates it with intValue. It is not a share of the total size.
                listener.onProgressChange(new Double(DoubleArith.DF(progress.currentSize)).intValue());
            }
        });
    }

}
