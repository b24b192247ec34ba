/*
 * Hosts a full-screen QR scanner and hands back what it reads. initView places the library's
 * capture fragment in the container and wires it to analyzeCallback, which puts a camera scan into
 * the activity result and closes the screen. The bound image views drive onClick, which toggles
 * the torch, opens a single-image gallery pick, or closes the screen. A picked picture takes
 * another path: onActivityResult decodes it, posts its text as a QRCodeEvent, then sends it to the
 * order API, whose answer is posted as an ExpressCompanyEvent before the screen closes.
 */
package com.zenrotor.mall.module.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.ExpressCompanyEvent;
import com.zenrotor.mall.event.QRCodeEvent;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.Glide4Engine;
import com.zenrotor.mall.old.ipdiary.GifSizeFilter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhongjh.albumcamerarecorder.listener.OnMainListener;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;

import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

import org.simple.eventbus.EventBus;

import java.util.List;

public class ScanQrCodeActivity extends KBaseActivity {

    /**
     * Passed to forResult in openAblum and matched in onActivityResult to recognise the gallery
     * pick.
     */
    private static final int REQUEST_IMAGE = 1001;
    /**
     * These views are assigned by ScanQrCodeActivity_ViewBinding, so they stay null until binding
     * has run.
     */
    ImageView imgFlashlight;
    ImageView imgGallery;
    ImageView imgClose;
    /**
     * Tracks the torch state so each tap on the flashlight icon flips it and shows the matching
     * icon; it starts off.
     */
    private boolean lightEnable = false;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    protected void initView() {
        // analyzeCallback is a field set when the object is constructed, so it already exists when
        // it is handed to the fragment here. The fragment draws itself with fragment_scan_camera
        // inside the fl_zxing_container of activity_scan_qr_code.
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_scan_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_flashlight:
                // 切换闪光灯
                if (!lightEnable) {
                    lightEnable = true;
                    CodeUtils.isLightEnable(true);
                    imgFlashlight.setImageResource(R.mipmap.ic_flashlight_light);
                } else {
                    lightEnable = false;
                    CodeUtils.isLightEnable(false);
                    imgFlashlight.setImageResource(R.mipmap.ic_flashlight_normal);
                }
                break;
            case R.id.img_gallery:
                // 打开相册
                openAblum();
                break;
            case R.id.img_close:
                // 关闭扫码页
                finish();
                break;
            default:
                break;
        }
    }

    private void openAblum() {
        // Builds the album screen settings, then limits the picker to images; the outcome arrives
        // in onActivityResult under REQUEST_IMAGE.
        AlbumSetting albumSetting = new AlbumSetting(true )
                .mimeTypeSet(MimeType.ofAll())//需要展示的类型，全部
                .countable(true)//是否需要展示数字(第几个)
                .spanCount(3)//列数
                .addFilter(new GifSizeFilter(320, 320, 5242880))//图片过滤设置，自定义则继承Filter
                .originalEnable(true)//开启原图，可自选
                .maxOriginalSize(10);//原图最大大小
        GlobalSetting multiMediaSetting = MultiMediaSetting.from(this)
                .choose(MimeType.ofImage())
                .albumSetting(albumSetting);
        // The listener only reports a failure to open the picker, with a toast; the chained calls
        // then set storage, the Glide-based loader and the selection limit before launching.
        multiMediaSetting.setOnMainListener(
                new OnMainListener() {
                    @Override
                    public void onOpenFail(String message) {
                        ToastUtils.showShortToast(ScanQrCodeActivity.this, "自定义失败信息");
                    }
                })
                .allStrategy(new SaveStrategy(true, "com.zenrotor.mall.old.fileprovider1", "AA/test"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(1, 0, 0)
                .forResult(REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                int type = MultiMediaSetting.obtainMultimediaType(data);
                // The returned paths are read only when the library reports type 0, and only the
                // first path is decoded.
                if (type == 0) {
                    List<String> mPathList = MultiMediaSetting.obtainPathResult(data);
                    CodeUtils.analyzeBitmap(mPathList.get(0), new CodeUtils.AnalyzeCallback() {
                                @Override
                                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                    // The decoded text is posted before the server lookup, so
                                    // subscribers get the raw code even if the lookup does not
                                    // succeed.
                                    EventBus.getDefault().post(new QRCodeEvent(result));
                                    getExpressCompanyByCode(result);
                                }

                                @Override
                                public void onAnalyzeFailed() {
                                    ToastUtils.showShortToast(ScanQrCodeActivity.this, "解析二维码失败");
                                }
                            }
                    );
                }
            }
        }
    }

    /**
     * 解析二维码监听公共部分
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        // Camera scans leave through the activity result, not events: result_type 1 carries the
        // decoded text, and result_type 2 with an empty string marks a failure. Both are sent with
        // RESULT_OK, so a caller must read result_type to tell them apart.
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    /**
     * Only a response body with code 0 posts its data as an ExpressCompanyEvent and closes the
     * screen; any other code leaves the scanner open.
     */
    public void getExpressCompanyByCode(String qrCode) {
        ModuleOrderApi.getExpressCompany(qrCode, new JsonCallback<BQJResponse<String>>() {

            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (response.body().getCode() == 0) {
                    EventBus.getDefault().post(new ExpressCompanyEvent(response.body().getData()));
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
