/*
 * Collects an order review, made of free text for the order and for a staff member, eight star
 * ratings and up to nine photos, and submits it through the presenter. Star widgets report a rate
 * that the listeners halve into star1 to star8, with a floor of 1. The photo grid hands add,
 * delete and preview to the photo picker library, which opens only after storage and camera
 * permission are held. Submission builds a PostOrdpjBean from the fields and passes it to the
 * presenter, together with the photo files when there are any. orderEvaluateSuccess closes the
 * screen, and the order id arrives as an intent extra set by jumpOrderEvaluate.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.contact.OrderEvaluateView;
import com.zenrotor.mall.module.order.presenter.OrderEvaluatePresenter;
import com.zenrotor.mall.old.MyUtils.SfyC;
import com.zenrotor.mall.old.MyUtils.StarRatingView;
import com.zenrotor.mall.old.bean.PostOrdpjBean;
import com.zenrotor.mall.utils.BQJSPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * description:订单评价
 */


public class OrderEvaluateActivity extends KBaseActivity<OrderEvaluatePresenter> implements OrderEvaluateView,
        EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * Writes the "orderId" key that getOrderId reads back; an intent started without this extra
     * makes getOrderId return null, and that null goes into the submitted bean.
     */
    public static void jumpOrderEvaluate(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    /**
     * initView and submitOrderEvaluate dereference these view fields, so they must be assigned
     * before either runs.
     */
    EditText orderpjEdt;
    EditText orderpjEdt2;
    BGASortableNinePhotoLayout mPhotosSnpl;
    TextView tvOrderEvaluateSubmit;
    //客服名字
    TextView ordpjKefuname;
    ImageView ordpjKefuimg;
    TextView orderpjWytv1;
    StarRatingView ordpjStar1;
    TextView orderpjWytv2;
    StarRatingView ordpjStar2;
    TextView orderpjWytv3;
    StarRatingView ordpjStar3;
    TextView orderpjWytv4;
    StarRatingView ordpjStar4;
    TextView orderpjWytv5;
    TextView orderpjWytv6;
    StarRatingView ordpjStar6;
    TextView orderpjWytv7;
    StarRatingView ordpjStar7;
    TextView orderpjWytv8;
    StarRatingView ordpjStar8;
    TextView orderpjWytv9;
    StarRatingView ordpjStar9;
    TextView orderpjWytv10;
    /**
     * Each starts at 5, which is 10 / 2 and matches the rate of 10 that initView gives every
     * widget, so an untouched widget submits 5. star5 to star8 are fed by ordpjStar6 to
     * ordpjStar9, while star1 to star4 come from ordpjStar1 to ordpjStar4.
     */
    private double star1 = 5;
    private double star2 = 5;
    private double star3 = 5;
    private double star4 = 5;
    private double star5 = 5;
    private double star6 = 5;
    private double star7 = 5;
    private double star8 = 5;

    @Override
    public OrderEvaluatePresenter initPresenter() {
        return new OrderEvaluatePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_pj;
    }

    @Override
    protected void initView() {
        initToolBar(true, "订单评价");
        // When the stored staff id equals the fixed value "9999" a fixed label is shown; otherwise
        // the id itself appears in parentheses after the same name.
        if (BQJSPUtils.getStaffId(this).equals("9999")) {
            ordpjKefuname.setText("林晓雨(专属客服)");
        } else {
            ordpjKefuname.setText("林晓雨(" + BQJSPUtils.getStaffId(this) + ")");
        }
        ordpjStar1.setRate(10);
        ordpjStar2.setRate(10);
        ordpjStar3.setRate(10);
        ordpjStar4.setRate(10);
        ordpjStar6.setRate(10);
        ordpjStar7.setRate(10);
        ordpjStar8.setRate(10);
        ordpjStar9.setRate(10);
        // Rates below 2 are pushed back up to 2 on the widget and stored as 1, so a review never
        // carries a score below 1; otherwise the score is half the rate, e.g. a rate of 8 stores
        // 4.
        ordpjStar1.setOnRateChangeListener(rate -> {
            // If setRate(2) fires this listener again, the new rate of 2 also stores 1, so the
            // result is the same either way.
            if (rate < 2) {
                ordpjStar1.setRate(2);
                star1 = 1;
            } else {
                star1 = rate / 2;
            }
        });
        ordpjStar2.setOnRateChangeListener(rate -> {
            if (rate < 2) {
                ordpjStar2.setRate(2);
                star2 = 1;
            } else {
                star2 = rate / 2;
            }
        });
        ordpjStar3.setOnRateChangeListener(rate -> {
            if (rate < 2) {
                ordpjStar3.setRate(2);
                star3 = 1;
            } else {
                star3 = rate / 2;
            }
        });
        // Here the halved value is written first and then replaced by 1 when the rate is below 2,
        // which ends in the same stored value as the other listeners.
        ordpjStar4.setOnRateChangeListener(rate -> {
            star4 = rate / 2;
            if (rate < 2) {
                ordpjStar4.setRate(2);
                star4 = 1;
            }
        });
        ordpjStar6.setOnRateChangeListener(rate -> {
            if (rate < 2) {
                ordpjStar6.setRate(2);
                star5 = 1;
            } else {
                star5 = rate / 2;
            }
        });
        ordpjStar7.setOnRateChangeListener(rate -> {
            if (rate < 2) {
                ordpjStar7.setRate(2);
                star6 = 1;
            } else {
                star6 = rate / 2;
            }
        });
        ordpjStar8.setOnRateChangeListener(rate -> {
            if (rate < 2) {
                ordpjStar8.setRate(2);
                star7 = 1;
            } else {
                star7 = rate / 2;
            }
        });
        ordpjStar9.setOnRateChangeListener(rate -> {
            star8 = rate / 2;
            if (rate < 2) {
                ordpjStar9.setRate(2);
                star8 = 1;
            }
        });
        // Caps the grid at nine photos; the picker opened later is limited to the free slots, e.g.
        // with 4 photos already added it may choose 5.
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String model, ArrayList<String> models) {
        // Deletes by position from the grid's own data, which is the list that submission reads
        // paths from.
        mPhotosSnpl.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String model, ArrayList<String> models) {
        // Opens a preview with the current list both shown and selected; the list that comes back
        // under RC_PHOTO_PREVIEW replaces the grid's data in onActivityResult, so photos
        // deselected in the preview are dropped.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                .currentPosition(i)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> models) {

    }

    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * Serves both as the permission request code and as the picker's activity request code;
     * RC_PHOTO_PREVIEW differs from it so onActivityResult can tell the two results apart.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * The annotation makes EasyPermissions call this method again once the RC_CHOOSE_PHOTO request
     * is granted, so a first tap without permission opens the picker after the user agrees.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera inside the picker are saved to this folder on external
            // storage, which is why write access is among the requested permissions.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result lets EasyPermissions run the granted and denied callbacks and
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only with RESULT_OK, while the preview branch runs for any
        // result code and replaces the whole list with what the preview returns.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Only the submit button's id triggers anything; any other id falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_evaluate_submit:
                submitOrderEvaluate();
                break;
            default:
                break;
        }
    }

    /**
     * Puts star1 to star4 on the brand model and star5 to star8 on the staff model, each turned
     * into a decimal string, e.g. 5.0 becomes "5.0".
     */
    private void submitOrderEvaluate() {
        PostOrdpjBean postOrdpjBean = new PostOrdpjBean();
        PostOrdpjBean.staffModel staffModel = new PostOrdpjBean.staffModel();
        PostOrdpjBean.brandModel brandModel = new PostOrdpjBean.brandModel();
        postOrdpjBean.setContent(orderpjEdt.getText().toString());
        postOrdpjBean.setOrderId(getOrderId());
        staffModel.setStaffId(BQJSPUtils.getStaffId(this));
        staffModel.setStaffContent(orderpjEdt2.getText().toString());
        staffModel.setReplySpeed(star5 + "");
        staffModel.setHandleQuestion(star6 + "");
        staffModel.setHandleManner(star7 + "");
        staffModel.setReturnVisit(star8 + "");
        brandModel.setOnlineSpeed(star1 + "");
        brandModel.setFashionBeauty(star2 + "");
        brandModel.setQualityGood(star3 + "");
        brandModel.setGoodProducts(star4 + "");
        postOrdpjBean.setBrandModel(brandModel);
        postOrdpjBean.setStaffModel(staffModel);
        // With photos, one File is built per grid path in grid order and passed to
        // mutilyImageUpload together with the bean; with none, the bean goes straight to
        // orderEvaluate.
        if (mPhotosSnpl.getItemCount() > 0) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < mPhotosSnpl.getItemCount(); i++) {
                files.add(new File(mPhotosSnpl.getData().get(i)));
            }
            presenter.mutilyImageUpload(files, postOrdpjBean);
        } else {
            presenter.orderEvaluate(postOrdpjBean);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the soft keyboard when SfyC judges that the touch calls for
        // it, and consumes the event if hiding succeeded, so that tap does not also reach the view
        // underneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SfyC.isShouldHideInput(v, ev)) {
                boolean isHide = SfyC.hideInputMethod(this, v, this);
                if (isHide) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void orderEvaluateSuccess() {
        finish();
    }
}
