/*
 * Lets the user choose an after-sales path for one goods line of an order: refund only and
 * return-and-refund hand off to RefundActivity, while an exchange is filled in and submitted here.
 * All order data comes from the launching intent and is read from it on each use instead of being
 * stored in fields. An exchange needs a reason picked from a popup; with photos the presenter gets
 * both the files and the request, without photos the request goes straight to orderChangeGoods,
 * and a success callback closes the screen. Photo picking asks EasyPermissions for storage and
 * camera and uses the picker and preview screens, whose results update the nine-photo grid.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.adapter.OrderListGoodsAdapter;
import com.zenrotor.mall.module.order.contact.ChangeView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.ChangePresenter;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.zenrotor.mall.view.popupwindow.RefundOrReturnDialog;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 退换货：选择仅退款、退货退款（都到 RefundActivity）或在本页申请换货（原因、说明、最多 5 张图片）
 */
public class RefundOrChangeActivity extends KBaseActivity<ChangePresenter> implements ChangeView,
        EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    /**
     * Shown in the reason field until a reason is picked; submitExchange treats this exact text as
     * no reason chosen.
     */
    private static final String REASON_HINT = "请选择换货原因";
    /**
     * Used both as the picker's request code and as the permission request code, so the annotated
     * choicePhotoWrapper runs again once that permission is granted.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    private TextView tvExchangeReason;
    private EditText etExchangeDesc;
    private BGASortableNinePhotoLayout nplExchange;
    private RefundOrReturnDialog reasonDialog;

    /**
     * goodsListBean travels as a Serializable extra, so GoodsListBean has to stay serializable.
     */
    public static void jumpRefundOrChangeActivity(Activity activity, String orderId, String orderStatus, String orderCode, OrderBean.RowsBean.GoodsListBean goodsListBean) {
        Intent intent = new Intent(activity, RefundOrChangeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("goodsListBean", goodsListBean);
        activity.startActivity(intent);
    }

    private OrderBean.RowsBean.GoodsListBean getGoods() {
        return (OrderBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("goodsListBean");
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getOrderStatus() {
        return getIntent().getStringExtra("orderStatus");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund_or_change;
    }

    @Override
    protected void initView() {
        initToolBar(true, "退换货");
        tvExchangeReason = findViewById(R.id.tv_exchange_reason);
        etExchangeDesc = findViewById(R.id.et_exchange_desc);
        nplExchange = findViewById(R.id.npl_exchange);
        // Caps the grid at five photos; the picker is later offered only the remaining free slots.
        nplExchange.setMaxItemCount(5);
        nplExchange.setEditable(true);
        nplExchange.setPlusEnable(true);
        nplExchange.setSortable(true);
        nplExchange.setDelegate(this);
        tvExchangeReason.setText(REASON_HINT);

        List<RefundOrReturnReasonBean> reasons = new ArrayList<>();
        for (String reason : new String[]{"尺码/规格不合适", "颜色/款式与描述不符", "商品质量问题", "收到商品破损", "其他"}) {
            reasons.add(new RefundOrReturnReasonBean(reason));
        }
        // The dialog's callback writes the chosen text into the field, and submitExchange later
        // reads that field as the reason.
        reasonDialog = new RefundOrReturnDialog(this, "换货原因", reasons, reason -> tvExchangeReason.setText(reason));

        // Refund only is not offered once the goods have been received.
        View tvRefundOnly = findViewById(R.id.tv_refund_only);
        // Compared as status strings; for any other status, including a missing extra, refund only
        // stays visible.
        tvRefundOnly.setVisibility(OrderStatusEnum.RECEIVED.getStatus().equals(getOrderStatus()) ? View.GONE : View.VISIBLE);
        tvRefundOnly.setOnClickListener(v -> jumpRefund(RefundTypeEnum.REFUND.getStatus()));
        // The two refund buttons differ only in the refund type they pass on.
        findViewById(R.id.tv_return_refund).setOnClickListener(v -> jumpRefund(RefundTypeEnum.CANCEL.getStatus()));
        // Exchange stays on this screen and only reveals the exchange form.
        findViewById(R.id.tv_exchange).setOnClickListener(v -> findViewById(R.id.ll_exchange).setVisibility(View.VISIBLE));
        findViewById(R.id.ll_exchange_reason).setOnClickListener(v -> new XPopup.Builder(this).asCustom(reasonDialog).show());
        findViewById(R.id.tv_exchange_submit).setOnClickListener(v -> submitExchange());
    }

    @Override
    protected void initData() {
        RecyclerView rcvGoods = findViewById(R.id.rcv_order_goods);
        rcvGoods.setLayoutManager(new LinearLayoutManager(this));
        OrderListGoodsAdapter goodsAdapter = new OrderListGoodsAdapter(getOrderStatus());
        rcvGoods.setAdapter(goodsAdapter);
        List<OrderBean.RowsBean.GoodsListBean> goods = new ArrayList<>();
        // The shared goods adapter is reused with a one-item list holding just the goods line this
        // request is about.
        goods.add(getGoods());
        goodsAdapter.setNewData(goods);
        ((TextView) findViewById(R.id.tv_order_num)).setText("订单号:" + getIntent().getStringExtra("orderCode"));
    }

    @Override
    public ChangePresenter initPresenter() {
        return new ChangePresenter(this);
    }

    /**
     * Forwards the goods, order id, status and order code this screen was opened with, plus the
     * chosen type.
     */
    private void jumpRefund(String type) {
        RefundActivity.jumpRefundActivity(this, getGoods(), getOrderId(), type, getOrderStatus(), getIntent().getStringExtra("orderCode"));
    }

    private void submitExchange() {
        // No reason picked yet, so the hint text itself becomes the toast message.
        if (REASON_HINT.equals(tvExchangeReason.getText().toString())) {
            ToastUtils.showShortToast(this, REASON_HINT);
            return;
        }
        OrderBean.RowsBean.GoodsListBean goods = getGoods();
        PostTuikuan postTuikuan = new PostTuikuan();
        // An exchange refunds nothing, so the amount is sent as "0".
        postTuikuan.setAmount("0");
        postTuikuan.setChannel("APP");
        postTuikuan.setDescribe(etExchangeDesc.getText().toString());
        postTuikuan.setGoodsId(goods.getGoodsId());
        // The line's whole quantity is requested, e.g. a count of 3 is sent as "3".
        postTuikuan.setGoodsNumber(goods.getCount() + "");
        postTuikuan.setOrderId(getOrderId());
        postTuikuan.setOrderGoodsId(goods.getId());
        postTuikuan.setReason(tvExchangeReason.getText().toString());
        postTuikuan.setReFundType(RefundTypeEnum.REPLACE.getStatus());
        // With photos, the presenter receives the files together with the request; without photos
        // the request is sent at once.
        if (nplExchange.getItemCount() > 0) {
            List<File> files = new ArrayList<>();
            // getData holds local file paths in grid order, which becomes the order of the
            // uploaded files.
            for (String path : nplExchange.getData()) {
                files.add(new File(path));
            }
            presenter.mutilyImageUpload(files, postTuikuan);
        } else {
            presenter.orderChangeGoods(postTuikuan);
        }
    }

    @Override
    public void orderChangeGoodsSuccess() {
        // Ends the screen once the presenter reports that the exchange request succeeded.
        finish();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removal only changes the grid, since nothing is uploaded before submit.
        nplExchange.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens with every current photo selected, and its result replaces the grid's
        // data in onActivityResult, so photos deselected there are dropped.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(nplExchange.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    /**
     * EasyPermissions calls this method again after every permission under RC_CHOOSE_PHOTO is
     * granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"))
                    .maxChooseCount(nplExchange.getMaxItemCount() - nplExchange.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            // The picker is not opened here; it opens through the annotation once the user grants
            // the request.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions call the granted and denied callbacks
        // and rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShortToast(this, "您拒绝了「图片选择」所需要的相关权限!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // New picks are appended to the photos the grid already holds.
            nplExchange.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview's list replaces the grid's whole content rather than being merged.
            nplExchange.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}
