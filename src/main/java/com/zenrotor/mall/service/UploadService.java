/*
 * Uploads a batch of videos through UploadUtil, then publishes all of them as one short-video
 * post. STATR_ACTION starts a batch only when none is running, and STOP_ACTION shuts the current
 * UploadUtil down at once. As the upload listener, the service collects each finished video's
 * value into videoList and refreshes one shared notification on every event. On onAllSuccess it
 * joins the collected values and calls publishShortVideo, stopping itself only when the server
 * answers with code 0. isRunning is set when a batch starts and cleared on all-success,
 * all-failure or stop.
 */
package com.zenrotor.mall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.model.UploadBean;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.upload.OnUploadListener;
import com.zenrotor.mall.upload.UploadUtil;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.NotificationUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class UploadService extends Service implements OnUploadListener {

    /**
     * Intent extra key for the serialized ArrayList of UploadBean to upload.
     */
    public static final String VIDEO_LSIT = "video_list";

    /**
     * Intent extra key for the title sent along with the publish call.
     */
    public static final String VIDEO_TITLE = "video_title";

    public static final String STATR_ACTION = "start_action";

    public static final String STOP_ACTION = "stop_action";

    private NotificationUtils notificationUtils;

    private ArrayList<UploadBean> uploadBeans;

    /**
     * While true, a further STATR_ACTION is ignored.
     */
    private volatile boolean isRunning = false;

    /**
     * The same id is reused, so each update replaces the single upload notification instead of
     * adding a new one.
     */
    private static final int NOTIFY_DEFAULT_ID = 10001;

    private NotificationCompat.Builder builder;

    private UploadUtil uploadUtil;

    /**
     * Values reported by onThreadFinish, in the order the callbacks arrive. This list is what gets
     * published.
     */
    private List<String> videoList;

    private String videoTitle;

    @Override
    public void onCreate() {
        super.onCreate();

        notificationUtils = NotificationUtils.getInstance(this);
        builder = notificationUtils.getNotification("发布短视频", "即将开始上传短视频");

        if (videoList != null && videoList.size() > 0) {
            videoList.clear();
            videoList = null;
        }

        // One list per service instance; each batch starts it anew.
        videoList = new ArrayList<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        switch (intent.getAction()) {
            case STATR_ACTION:
                if (!isRunning) {
                    isRunning = true;
                    uploadBeans = (ArrayList<UploadBean>) intent.getSerializableExtra(VIDEO_LSIT);
                    videoTitle = intent.getStringExtra(VIDEO_TITLE);
                    // Clearing first keeps values from an earlier batch out of this post.
                    videoList.clear();
                    // A fresh UploadUtil per batch, so STOP_ACTION's shutDownNow targets only the
                    // batch now running.
                    uploadUtil = new UploadUtil();
                    uploadUtil.setOnUploadListener(this);

                    builder.setContentText("准备开始上传视频");
                    notificationUtils.notify(NOTIFY_DEFAULT_ID, builder);
                    uploadUtil.submitAll(UploadService.this, uploadBeans);
                }
                break;

            case STOP_ACTION:
                if (isRunning) {
                    isRunning = false;

                    uploadUtil.shutDownNow();
                }
                break;

            default:
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onAllSuccess() {
        isRunning = false;

        // If nothing was collected, nothing is published and the service keeps running.
        if (videoList != null && videoList.size() > 0) {
            String videoStr = CommonUtils.listToString(videoList);
            Logger.d("视频上传完成，准备发布短视频");
            ModuleMainApiManager.publishShortVideo(videoTitle, videoStr, new JsonCallback<BQJResponse<Object>>(this) {
                @Override
                public void onSuccess(Response<BQJResponse<Object>> response) {
                    // Code 0 means success. Any other code only shows the server message: the
                    // notification stays as it was and the service is not stopped.
                    if (response.body().getCode() == 0) {
                        ToastUtils.showShortToast(UploadService.this, "短视频发布成功");
                        builder.setContentText("短视频发布成功");
                        notificationUtils.notify(NOTIFY_DEFAULT_ID, builder);
                        // This is the only place the service stops itself.
                        UploadService.this.stopSelf();
                    } else {
                        ToastUtils.showShortToast(UploadService.this, response.body().getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onThreadProgressChange(int index, int percent) {


    }

    @Override
    public void onThreadFinish(int index, String videoUrl) {
        // index is zero-based, so index 0 shows as "第1个" in the notification.
        videoList.add(videoUrl);

        builder.setContentText("第" + (index + 1) + "个短视频上传完成");
        notificationUtils.notify(NOTIFY_DEFAULT_ID, builder);
    }

    @Override
    public void onAllFailed() {
        // The service is not stopped here; only the notification changes.
        isRunning = false;
        builder.setContentText("短视频上传失败");
        notificationUtils.notify(NOTIFY_DEFAULT_ID, builder);
    }

    @Override
    public void onThreadInterrupted(int index) {
        builder.setContentText("第" + (index + 1) + "个短视频上传被中断");
        notificationUtils.notify(NOTIFY_DEFAULT_ID, builder);
    }
}
