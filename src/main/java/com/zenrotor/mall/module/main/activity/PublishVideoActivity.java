/*
 * Lets the user pick up to three videos, give them a title and hand them to a background upload
 * service. Tapping the add slot of the media grid opens a video-only album and camera picker. The
 * picker's result comes back through onActivityResult() under REQUEST_CODE_CHOOSE, and the chosen
 * paths are added to the grid. Publishing checks the title, then the chosen videos, then
 * notification permission. If all pass, it starts UploadService with the paths and title and
 * closes the screen.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.base.KSimpleObserver;
import com.zenrotor.mall.model.UploadBean;
import com.zenrotor.mall.module.main.contact.PublishVideoView;
import com.zenrotor.mall.module.main.presenter.PublishVideoPresenter;
import com.zenrotor.mall.old.MyUtils.Glide4Engine;
import com.zenrotor.mall.old.ipdiary.GifSizeFilter;
import com.zenrotor.mall.service.UploadService;
import com.zenrotor.mall.utils.NotificationUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.progresslibrary.entity.MultiMediaView;
import com.zhongjh.progresslibrary.listener.MaskProgressLayoutListener;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布短视频的Activity
 */

public class PublishVideoActivity extends KBaseActivity<PublishVideoPresenter> implements PublishVideoView {

    /**
     * Shared by forResult() and onActivityResult(); results under any other request code are
     * ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    @BindView(R.id.et_publish_title)
    EditText etPublishTitle;
    @BindView(R.id.img_short_video_publish_back)
    ImageView imgShortVideoPublishBack;
    @BindView(R.id.mpl_video)
    MaskProgressLayout mplVideo;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    RelativeLayout rlVideo;

    /**
     * 跳转到短视频发布页面
     */
    public static void jumpPublishVideoActivity(Activity activity) {
        Intent intent = new Intent(activity, PublishVideoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_short_video_publish;
    }

    @Override
    protected void initView() {

        // 通用相机设置
        CameraSetting commonCameraSetting = new CameraSetting();
        // 仅仅是视频文件
        commonCameraSetting.mimeTypeSet(MimeType.ofVideo());

        // 通用相册设置
        final AlbumSetting commonAlbumSetting = new AlbumSetting(true)
                .mimeTypeSet(MimeType.ofVideo())
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .originalEnable(true)
                .maxOriginalSize(10);

        // 通用类设置
        final GlobalSetting commonGlobalSetting = MultiMediaSetting.from(this)
                .choose(MimeType.ofVideo());
        // 通用类设置，传入通用设置
        commonGlobalSetting.albumSetting(commonAlbumSetting);
        // Both settings are attached to one GlobalSetting object built once here and reused on
        // every add tap. The album filter's third argument, 5 * 1024 * 1024, works out to
        // 5,242,880.
        commonGlobalSetting.cameraSetting(commonCameraSetting);

        // Only onItemAdd does anything; the other grid callbacks are empty, so closing, tapping or
        // downloading an item triggers nothing here.
        mplVideo.setMaskProgressLayoutListener(new MaskProgressLayoutListener() {
            @Override
            public void onItemAdd(View v, MultiMediaView view, int type, int state, int number) {
                // Each add tap reconfigures the shared picker and launches it. The later
                // maxSelectablePerMediaType call passes 3 minus state, so with state 1 the video
                // limit passed is 2. Messages from the picker are shown as short toasts.
                commonGlobalSetting
                        .setOnMainListener(message -> ToastUtils.showShortToast(PublishVideoActivity.this, message))
                        .maxSelectablePerMediaType(0, 3, 0)
                        .theme(R.style.BQJChooseVideoStyle)
                        .allStrategy(new SaveStrategy(true, "com.zenrotor.mall.old.fileprovider1", "AA/test"))
                        .imageEngine(new Glide4Engine())
                        .maxSelectablePerMediaType(0, 3 - state, 0)
                        .forResult(REQUEST_CODE_CHOOSE);
            }

            @Override
            public void onItemClose(View v, MultiMediaView view) {

            }

            @Override
            public void onItemImage(View v, MultiMediaView view) {

            }

            @Override
            public void onItemAudioStartDownload(String _url) {

            }

            @Override
            public void onItemVideoStartDownload(String _url) {

            }

            @Override
            public void onItemStartUploading(MultiMediaView view) {

            }
        });
        // The back image closes the screen without uploading anything.
        RxView.clicks(imgShortVideoPublishBack)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        finish();
                    }
                });
        RxView.clicks(btnPublish)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // The title is taken exactly as typed, so a title made only of spaces
                        // still passes the empty check.
                        String title = etPublishTitle.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            ToastUtils.showShortToast(PublishVideoActivity.this, "请输入短视频标题！！");
                            return;
                        }
                        // At least one video must be in the grid before publishing can go on.
                        if (mplVideo.getVideos().size() < 1) {
                            ToastUtils.showShortToast(PublishVideoActivity.this, "请选择您要发布的短视频！！");
                            return;
                        }
                        // 判断是否有通知的权限
                        if (!NotificationUtils.getInstance(PublishVideoActivity.this).checkNotificationEnable()) {
                            // Without notification permission, the settings screen opens and
                            // nothing is uploaded; the user has to tap publish again after
                            // granting it.
                            NotificationUtils.getInstance(PublishVideoActivity.this).openNotificationSetting();
                        } else {
                            // 启动上传文件Service服务
                            ArrayList<UploadBean> uploadVideoList = new ArrayList<>();
                            for (MultiMediaView item : mplVideo.getVideos()) {
                                // Each chosen video's path goes into its own UploadBean, with both
                                // numeric fields set to zero.
                                uploadVideoList.add(new UploadBean(0, 0, item.getPath()));
                            }
                            Intent uploadIntent = new Intent(PublishVideoActivity.this, UploadService.class);
                            // UploadService receives the action "start_action" plus the extras
                            // "video_list" and "video_title" set below.
                            uploadIntent.setAction("start_action");
                            // 要上传的文件List
                            uploadIntent.putExtra("video_list", uploadVideoList);
                            // 要上传的短视频的标题
                            uploadIntent.putExtra("video_title", title);
                            startService(uploadIntent);
                            // The screen closes right after startService(), leaving the upload to
                            // the service.
                            finish();
                        }
                    }
                });
    }

    /**
     * 沉浸式状态栏
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * 状态栏颜色
     */
    @Override
    protected int getStatusBarColor() {
        // Opaque black, used together with the full-screen mode enabled above.
        return Color.parseColor("#000000");
    }

    @Override
    protected void initData() {

    }

    @Override
    public PublishVideoPresenter initPresenter() {
        return new PublishVideoPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the grid unchanged.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // 判断是视频的返回值（类型 1）
            if (MultiMediaSetting.obtainMultimediaType(data) == 1) {
                List<String> results = MultiMediaSetting.obtainPathResult(data);
                // 上传并且进行视频显示
                mplVideo.addVideoStartUpload(results);
            }
        }

    }
}
