/*
 * Feedback screen: the user writes text and attaches images or a video in a MaskProgressLayout,
 * then submits all three to the presenter. Tapping the layout's add tile opens the album/camera
 * picker through openMain, with limits set by what is already attached. The picker's result comes
 * back in onActivityResult, and showMultiMedia passes the chosen paths to the layout by media
 * type. The submit button reaches onClick through the binding, and feedbackSuccess closes the
 * screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.FeedbackView;
import com.zenrotor.mall.module.user.presenter.FeedbackPresenter;
import com.zenrotor.mall.old.MyUtils.Glide4Engine;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.zenrotor.mall.old.ipdiary.GifSizeFilter;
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

public class FeedBackActivity extends KBaseActivity<FeedbackPresenter> implements FeedbackView {

    /**
     * Passed to forResult in openMain and matched in onActivityResult to recognise the picker's
     * answer.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    EditText etFeedbackContent;
    MaskProgressLayout mplImgLayout;
    Button btnSubmit;

    public static void jumpFeedBackActivity(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开相册录像选择界面
     */
    private void openMain(int imageLimit, int imagePageSkipType, int videoPageSkipType) {
        // The camera is limited to images, while the album offers every media type, numbers each
        // pick and shows three columns.
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofImage());

        AlbumSetting albumSetting = new AlbumSetting(true)
                // 相册功能的参数
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .spanCount(3)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .originalEnable(true)
                .maxOriginalSize(10);

        // The per-type caps are 9 minus the images already in the layout, then 1 -
        // imagePageSkipType and 1 - videoPageSkipType. With nothing attached, openMain(9, 0, 0)
        // gives caps 9, 1, 1; with 4 images, openMain(5, 1, 1) gives 5, 0, 0. The first cap is
        // computed from the layout, not from imageLimit.
        GlobalSetting global = MultiMediaSetting.from(this).choose(MimeType.ofAll());
        global.albumSetting(albumSetting);
        global.cameraSetting(cameraSetting);
        global.setOnMainListener(onMainListener -> {
                    Toast mToast = Toast.makeText(getApplicationContext(), "自定义失败信息", Toast.LENGTH_LONG);
                    mToast.show();
                }).allStrategy(
                new SaveStrategy(
                        true,
                        "com.zenrotor.mall.old.fileprovider1",
                        "AA/test"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(
                        9 - mplImgLayout.getImages().size(),
                        1 - imagePageSkipType,
                        1 - videoPageSkipType
                )
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 把选择结果交给进度控件，0 为图片，1 为视频
     */
    private void showMultiMedia(Intent data) {
        // Any result type other than 0 or 1 leaves the layout unchanged.
        int resultType = MultiMediaSetting.obtainMultimediaType(data);
        switch (resultType) {
            case 0:
                // 通知进度控件
                mplImgLayout.addImagesStartUpload(MultiMediaSetting.obtainPathResult(data));
                break;
            case 1:
                // 通知进度控件
                mplImgLayout.addVideoStartUpload(MultiMediaSetting.obtainPathResult(data));
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initToolBar(true, "意见反馈");
        // Only adding and tapping an item are acted on; the close, download and upload callbacks
        // do nothing here.
        mplImgLayout.setMaskProgressLayoutListener(new MaskProgressLayoutListener() {
            @Override
            public void onItemAudioStartDownload(String path) {

            }

            @Override
            public void onItemVideoStartDownload(String path) {

            }

            @Override
            public void onItemClose(View v, MultiMediaView multiMediaView) {

            }

            @Override
            public void onItemAdd(View v, MultiMediaView multiMediaView, int sumCount, int maxImageCount, int maxVideoCount) {
                // The cases are tested in order: nothing attached opens the picker with full
                // limits; otherwise an attached video blocks further adds with a toast; otherwise
                // the picker opens for the remaining image slots. Because the video test comes
                // before the image test, the toast wins whenever a video is present.
                if (IsEmpty.isEmpty(mplImgLayout.getImages()) && IsEmpty.isEmpty(mplImgLayout.getVideos())) {
                    // 打开相册录像
                    openMain(9, 0, 0);
                } else if (!IsEmpty.isEmpty(mplImgLayout.getVideos())) {
                    ToastUtils.showShortToast(FeedBackActivity.this, "只能添加一个视频");
                } else if (!IsEmpty.isEmpty(mplImgLayout.getImages())) {
                    // 打开相册录像
                    openMain(9 - mplImgLayout.getImages().size(), 1, 1);
                }
            }

            @Override
            public void onItemImage(View v, MultiMediaView multiMediaView) {
                // Type 0 previews all attached images starting at the tapped item's position; type
                // 1 previews the video list.
                if (multiMediaView.getType() == 0) {
                    MultiMediaSetting.openPreviewImage(FeedBackActivity.this, (ArrayList) mplImgLayout.getImages(), multiMediaView.getPosition());
                } else if (multiMediaView.getType() == 1) {
                    MultiMediaSetting.openPreviewVideo(FeedBackActivity.this, (ArrayList) mplImgLayout.getVideos());
                }
            }

            @Override
            public void onItemStartUploading(MultiMediaView multiMediaView) {
            }

        });
    }

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    /**
     * The binding calls this for the submit button; the text and both media lists go to the
     * presenter with no local check.
     */
    public void onClick() {
        this.presenter.feedBack(etFeedbackContent.getText().toString(), mplImgLayout.getImages(), mplImgLayout.getVideos());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and leaves the layout unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            showMultiMedia(data);
        }
    }

    @Override
    public void feedbackSuccess() {
        // Closing the screen is the whole success path.
        this.finish();
    }
}
