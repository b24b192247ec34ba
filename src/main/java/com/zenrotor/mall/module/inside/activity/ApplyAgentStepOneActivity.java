/*
 * Collects the front and back photos of an identity card and agreement to the distributor terms,
 * then hands both paths to the presenter for upload. A tap on either photo area sets isFront and
 * opens a single-image picker. onActivityResult reads isFront back to decide which path field and
 * preview to fill, so the flag must be set before choosePicture runs. The next-step button checks
 * the front photo, the back photo and the agreement box in that order, and toasts the first
 * missing item. uploadIdentitySuccess opens step two with the returned front and back values and
 * an empty apply id.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepOneView;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentStepOnePresenter;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.old.MyUtils.Glide4Engine;
import com.zenrotor.mall.old.ipdiary.GifSizeFilter;
import com.bumptech.glide.Glide;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;

import java.util.List;

import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

/**
 * 申请分销商
 */
public class ApplyAgentStepOneActivity extends KBaseActivity<ApplyAgentStepOnePresenter> implements ApplyAgentStepOneView {
    ImageView imgIdentity;
    TextView tvIdentity;
    LinearLayout llIdentity;
    ImageView imgPerfectInfo;
    TextView tvPerfectInfo;
    LinearLayout llPerfectInfo;
    ImageView imgWaitCheck;
    TextView tvWaitCheck;
    LinearLayout llWaitCheck;
    View viewStepOne;
    View viewStepTwo;
    ImageView imgIdentityFront;
    LinearLayout llIdentityFront;
    ImageView imgIdentityReserve;
    LinearLayout llIdentityReverse;
    Button btnNextStep;
    CheckBox cbAggree;
    LinearLayout llCheckAggrement;
    TextView tvAgentProtocol;
    /**
     * Request code passed to forResult in choosePicture and matched in onActivityResult; the two
     * must stay equal or picked images are ignored.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * Which side the next picker result belongs to; written in onClick just before choosePicture
     * and read in onActivityResult. Starts as true.
     */
    private boolean isFront = true;
    /**
     * Local path of the chosen front image, null until a pick returns; each new pick for the same
     * side overwrites it.
     */
    private String identityFront;
    private String identityReverse;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void jumpApplyAgentStepOneActivity(Activity activity) {
        Intent intent = new Intent(activity, ApplyAgentStepOneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_one;
    }

    @Override
    protected void initView() {
        initToolBar(true, "客服申请");
        cbAggree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbAggree.setChecked(true);
                } else {
                    cbAggree.setChecked(false);
                }
            }
        });
    }

    /**
     * Opens the media picker for one image from the album or camera; the result comes back in
     * onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void choosePicture() {
        //设置cameraSetting, CameraSetting param 为拍照适配
        CameraSetting cameraSetting = new CameraSetting();
        //只拍摄图片
        cameraSetting.mimeTypeSet(MimeType.ofImage());
        //设置albumSetting,AlbumSetting param 为相册适配
        AlbumSetting albumSetting = new AlbumSetting(true)
                //只显示图片
                .mimeTypeSet(MimeType.ofImage())
                .countable(true)
                //按尺寸和文件大小过滤GIF
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                //可选 显示选择的原图
                .originalEnable(true)
                //可选 配置原图的最大值
                .maxOriginalSize(10);
        //配置并且打开图库
        GlobalSetting globalSetting =
                MultiMediaSetting.from(this)
                        //只选择图片
                        .choose(MimeType.ofImage());
        // Album and camera settings are attached before forResult so the picker uses the
        // image-only type and the GIF filter built above, whose size limit is 5 * 1024 * 1024 =
        // 5,242,880.
        globalSetting.albumSetting(albumSetting);
        globalSetting.cameraSetting(cameraSetting);
        // Picker messages appear as short toasts. maxSelectablePerMediaType(1, 0, 0) caps the
        // first media type at one and the others at zero, which is why onActivityResult reads only
        // the first path.
        globalSetting.setOnMainListener(s -> ToastUtils.showShortToast(this, s))
                //可选 各个类型选择的图片最大值设置
                .maxSelectablePerMediaType(1, 0, 0)
                //可选 配置主题
                .theme(R.style.BQJChooseVideoStyle)
                //文件保存配置
                .allStrategy(new SaveStrategy(true, "com.zenrotor.mall.old.fileprovider1", "AA/test"))
                //可选 自定义图片加载引擎
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(1, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void initData() {
    }

    @Override
    public ApplyAgentStepOnePresenter initPresenter() {
        return new ApplyAgentStepOnePresenter(this);
    }


    /**
     * Click handler for the four views wired in ApplyAgentStepOneActivity_ViewBinding; it picks a
     * branch by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_identity_front:
                // The flag is set before the picker opens because the result callback has no other
                // way to tell which side was picked.
                isFront = true;
                choosePicture();
                break;
            case R.id.ll_identity_reverse:
                isFront = false;
                choosePicture();
                break;
            case R.id.btn_next_step:
                // Checks run front, then back, then agreement, and only the first failure is
                // toasted; nothing is uploaded until all three pass. For example, with both photos
                // chosen but the box unchecked, only the agreement toast shows.
                if (TextUtils.isEmpty(identityFront)) {
                    ToastUtils.showShortToast(this, "请上传身份证正面照片");
                } else if (TextUtils.isEmpty(identityReverse)) {
                    ToastUtils.showShortToast(this, "请上传身份证反面照片");
                } else if (!cbAggree.isChecked()) {
                    ToastUtils.showShortToast(this, "请先勾选分销商服务协议");
                } else {
                    // uploadIdentitySuccess is the view callback that continues the flow to step
                    // two.
                    presenter.uploadIdentityImage(identityFront, identityReverse);
                }
                break;
            // Opens the distributor agreement in the in-app web screen, with its title and page
            // address.
            case R.id.tv_agent_protocol:
                WebActivity.jumpWebActivity(this, "示例商城分销商协议",
                        "http://backend.mall.example/#/registerProtocolForApp");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent leaves both paths and previews as they were.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Only result type 0 is handled; any other type is ignored.
            int type = MultiMediaSetting.obtainMultimediaType(data);
            if (type == 0) {
                // The first path is used since the picker allows only one image.
                List<String> list = MultiMediaSetting.obtainPathResult(data);
                if (isFront) {
                    identityFront = list.get(0);
                    // CENTER_CROP makes the photo fill the preview box before Glide loads it.
                    imgIdentityFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this).load(identityFront).into(imgIdentityFront);
                } else {
                    identityReverse = list.get(0);
                    imgIdentityReserve.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this).load(identityReverse).into(imgIdentityReserve);
                }
            }
        }
    }

    @Override
    public void uploadIdentitySuccess(String front, String back) {
        ApplyAgentStepTwoActivity.jumpApplyAgentStepTwoActivity(this, front, back, "");
    }
}
