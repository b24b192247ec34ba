/*
 * Runs the screen for composing a diary post: text, up to nine images or a single video from the
 * album/camera picker, and settings for who may view, whether comments are allowed and whether to
 * push. Picked media come back through onActivityResult and go into the MaskProgressLayout, which
 * holds the media list and starts their uploads. That same layout is read again to open previews,
 * to cap further picks and to publish. The three setting fields change only through the popups and
 * the toggle in onClick, and are sent with the text and media to the presenter, whose success
 * callback closes the screen.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.contact.IpDiaryPublishView;
import com.zenrotor.mall.module.main.presenter.IpDiaryPublishPresenter;
import com.zenrotor.mall.old.MyUtils.Glide4Engine;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.zenrotor.mall.old.ipdiary.GifSizeFilter;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.popupwindow.IpDiaryCommentAuthPopupWindow;
import com.zenrotor.mall.view.popupwindow.IpDiaryLookAuthPopupWindow;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.zhongjh.albumcamerarecorder.recorder.db.RecordingItem;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.progresslibrary.entity.MultiMediaView;
import com.zhongjh.progresslibrary.listener.MaskProgressLayoutListener;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

import java.util.ArrayList;
import java.util.List;

public class IpDiaryPublishActivity extends KBaseActivity<IpDiaryPublishPresenter> implements IpDiaryPublishView {

    /**
     * 选择图片的request
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    /**
     * View fields are package-visible so the binding class can assign them, and they are set back
     * to null when it unbinds.
     */
    ImageView imgPublish;
    EditText etContent;
    MaskProgressLayout mplImgLayout;
    TextView tvAuthLook;
    LinearLayout llAuthLook;
    ImageView imgAuthPush;
    LinearLayout llAuthPush;
    TextView tvAuthComment;
    LinearLayout llAuthComment;

    /**
     * Push setting. It starts off and flips on each tap of the switch image, which swaps its
     * drawable to match.
     */
    private boolean pushFlag = false;
    /**
     * Comment permission. It starts allowed and is shown in tvAuthComment as 是 or 否.
     */
    private boolean commentFlag = true;
    /**
     * Code for who may view the post, starting as "all". The popup receives it as the current
     * choice and returns the display text and the new code separately.
     */
    private String authLook = "all";

    /**
     * Starts the screen with no extras and without waiting for a result.
     */
    public static void jumpIpDiaryPublishActivity(Activity activity) {
        Intent intent = new Intent(activity, IpDiaryPublishActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ip_diary_publish;
    }

    @Override
    protected void initView() {
        initToolBar(true, "发布日记");
        // The push row is shown only when the stored official flag is set. For anyone else it
        // stays hidden, so pushFlag stays false.
        if (BQJSPUtils.getOfficialFlag(this)) {
            llAuthPush.setVisibility(View.VISIBLE);
        } else {
            llAuthPush.setVisibility(View.GONE);
        }
        mplImgLayout.setMaskProgressLayoutListener(new MaskProgressLayoutListener() {
            @Override
            public void onItemAudioStartDownload(String url) {
            }

            @Override
            public void onItemVideoStartDownload(String url) {
            }

            @Override
            public void onItemImage(View v, MultiMediaView imageWrapper) {
                // Type 0 opens the image preview at the tapped position over all images, and type
                // 1 previews the video list. Any other type does nothing.
                if (imageWrapper.getType() == 0) {
                    MultiMediaSetting.openPreviewImage(IpDiaryPublishActivity.this, (ArrayList<MultiMediaView>) mplImgLayout.getImages(), imageWrapper.getPosition());
                } else if (imageWrapper.getType() == 1) {
                    MultiMediaSetting.openPreviewVideo(IpDiaryPublishActivity.this, (ArrayList<MultiMediaView>) mplImgLayout.getVideos());
                }
            }

            @Override
            public void onItemClose(View v, MultiMediaView imageWrapper) {
            }

            @Override
            public void onItemStartUploading(MultiMediaView imageWrapper) {
            }

            @Override
            public void onItemAdd(View v, MultiMediaView imageWrapper, int addType, int imageCount, int videoCount) {
                // Nothing picked yet: openMain(9, 0, 0) sets the caps to 9, 1, 1.
                if (IsEmpty.isEmpty(mplImgLayout.getImages()) && IsEmpty.isEmpty(mplImgLayout.getVideos())) {
                    openMain(9, 0, 0);
                } else {
                    // 判断添加的是不是视频
                    if (!IsEmpty.isEmpty(mplImgLayout.getVideos())) {
                        ToastUtils.showShortToast(IpDiaryPublishActivity.this, "只能添加一个视频");
                    } else if (!IsEmpty.isEmpty(mplImgLayout.getImages())) {
                        // With 3 images this calls openMain(6, 1, 1). The caps become 9-3=6, 1-1=0
                        // and 1-1=0, so only six more images can be chosen, for nine in total.
                        openMain(9 - mplImgLayout.getImages().size(), 1, 1);
                    }
                }
            }
        });
    }

    /**
     * Builds the camera, album and global picker settings and launches the picker for
     * REQUEST_CODE_CHOOSE. The three caps come from the current image count and from image and
     * video, each 0 or 1 and subtracted from 1.
     */
    private void openMain(int max, int image, int video) {
        // 设置拍摄
        CameraSetting cameraSetting = new CameraSetting();
        // 设置全局拍摄
        cameraSetting.mimeTypeSet(MimeType.ofAll());
        // 设置相册
        AlbumSetting albumSetting = new AlbumSetting(true)
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .spanCount(3)
                .addFilter(new GifSizeFilter(
                        320,
                        320,
                        5242880))
                .originalEnable(true)
                .maxOriginalSize(10);
        // 设置全局
        GlobalSetting albumBuilder = MultiMediaSetting.from(IpDiaryPublishActivity.this)
                .choose(MimeType.ofAll());
        albumBuilder.albumSetting(albumSetting);
        albumBuilder.cameraSetting(cameraSetting);
        // Failures reported by the picker are shown as a long toast built on the application
        // context.
        albumBuilder.setOnMainListener(mainListenerInfo ->
                // 自定义失败信息
                Toast.makeText(getApplicationContext(), "自定义失败信息", Toast.LENGTH_LONG).show())
                // 设置保存的策略
                .allStrategy(new SaveStrategy(true, "com.zenrotor.mall.old.fileprovider1", "AA/test"))
                // 设置自己定义的引擎
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(9 - mplImgLayout.getImages().size(), 1 - image, 1 - video)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public IpDiaryPublishPresenter initPresenter() {
        return new IpDiaryPublishPresenter(this);
    }

    @Override
    public void ipDiaryPublishSuccess() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first. Cancelled or failed results are then dropped,
        // including returns from preview.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE: {
                // Types 0 and 3 both add image paths, 1 adds video paths, and 2 adds a single
                // recording with its length. Any other type is ignored.
                int multimediaType = MultiMediaSetting.obtainMultimediaType(data);
                switch (multimediaType) {
                    case 0: {
                        // 相册图片选择
                        List<String> imagePath1 = MultiMediaSetting.obtainPathResult(data);
                        mplImgLayout.addImagesStartUpload(imagePath1);
                        break;
                    }
                    case 1: {
                        // 视频选择
                        List<String> imagePath1 = MultiMediaSetting.obtainPathResult(data);
                        mplImgLayout.addVideoStartUpload(imagePath1);
                        break;
                    }
                    case 2: {
                        RecordingItem recordingItem = MultiMediaSetting.obtainRecordingItemResult(data);
                        mplImgLayout.addAudioStartUpload(recordingItem.getFilePath(), recordingItem.getLength());
                        break;
                    }
                    case 3: {
                        // 多张图片
                        List<String> imagePath1 = MultiMediaSetting.obtainPathResult(data);
                        mplImgLayout.addImagesStartUpload(imagePath1);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 23: {
                // 预览返回时，移除在预览中被取消选择的图片
                if (data.getBooleanExtra("extra_result_apply", false)) {
                    Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
                    ArrayList<MultiMedia> selected = resultBundle.getParcelableArrayList("state_selection");
                    int position = 0;
                    if (selected == null) {
                        return;
                    }
                    // Walks from the last image to the first so that a removal never shifts an
                    // index still to be visited. position counts the selected entries the image
                    // does not equal, and reaching selected.size() means it matched none, so it is
                    // removed. Example: images A, B, C and selection A, C keep C (count 1) and
                    // remove B (count 2). An empty selection gives 0 == 0 and removes every image.
                    for (int index = mplImgLayout.getImages().size() - 1; index >= 0; index--) {
                        for (MultiMedia multiMedia : selected) {
                            if (mplImgLayout.getImages().get(index).equals(multiMedia)) {
                            } else {
                                ++position;
                            }
                        }
                        if (position == selected.size()) {
                            mplImgLayout.onRemoveItemImage(index);
                        }
                        // Reset so the count for the next image starts from zero.
                        position = 0;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Receives clicks forwarded by the binding class and branches on the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_auth_push: {
                if (pushFlag) {
                    pushFlag = false;
                    imgAuthPush.setBackgroundResource(R.drawable.kaiguan1);
                } else {
                    pushFlag = true;
                    imgAuthPush.setBackgroundResource(R.drawable.kaiguan);
                }
                break;
            }
            case R.id.ll_auth_look: {
                new XPopup.Builder(this)
                        .asCustom(new IpDiaryLookAuthPopupWindow(this, authLook, new IpDiaryLookAuthPopupWindow.onAuthChangedListenner() {
                            @Override
                            public void onChanged(String value1, String value2) {
                                tvAuthLook.setText(value1);
                                authLook = value2;
                            }
                        })).show();
                break;
            }
            case R.id.ll_auth_comment: {
                new XPopup.Builder(this)
                        .asCustom(new IpDiaryCommentAuthPopupWindow(this, commentFlag, new IpDiaryCommentAuthPopupWindow.onAuthChangedListenner() {
                            @Override
                            public void onChanged(boolean flag) {
                                commentFlag = flag;
                                tvAuthComment.setText(commentFlag ? "是" : "否");
                            }
                        })).show();
                break;
            }
            case R.id.img_publish: {
                // 发布
                ((IpDiaryPublishPresenter) presenter).publishIpDiary(authLook, pushFlag, commentFlag, etContent.getText().toString(), mplImgLayout.getImages(), mplImgLayout.getVideos());
                break;
            }
        }
    }
}
