/*
 * Lets the user file a refund, or a return and refund, for one line item of an order. The launch
 * Intent carries the item, the order id, the type, the order status and the order code, and the
 * private getters reread those extras on each call. initView sets the titles, the photo grid and
 * the reason dialog, and initData requests the refundable amount and shows the item summary.
 * getPreRefundSuccess stores that amount in applyPrice. submit packs the form and applyPrice into
 * a PostTuikuan and hands it to the presenter with or without photo files, and orderRefundSuccess
 * closes this screen together with RefundOrChangeActivity.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.order.adapter.OrderListGoodsAdapter;
import com.zenrotor.mall.module.order.contact.RefundView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.presenter.RefundPresenter;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.popupwindow.RefundOrReturnDialog;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 申请退款退货页面
 */

public class RefundActivity extends KBaseActivity<RefundPresenter> implements RefundView, EasyPermissions.PermissionCallbacks,
        BGASortableNinePhotoLayout.Delegate {
    /**
     * These views are assigned by RefundActivity_ViewBinding, which also routes the reason row,
     * cancel and submit clicks to onClick.
     */
    RecyclerView rcvOrderGoods;
    TextView tvOrderNum;
    TextView tvTotalMoney;
    TextView tvRefundCount;
    TextView tvRefundAmount;
    TextView tvRefundReason;
    LinearLayout llRefundOrChangeReason;
    EditText etReturnDesc;
    BGASortableNinePhotoLayout nplRefund;
    TextView tvRefundCancel;
    TextView tvRefundSubmit;
    //退款原因选择弹窗
    private RefundOrReturnDialog refundOrReturnDialog;

    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Stays 0 until getPreRefundSuccess stores a value. submit sends whatever it holds at that
     * moment.
     */
    private double applyPrice = 0;

    /**
     * goodsListBean travels as a Serializable extra, and getGoodsList casts it back.
     */
    public static void jumpRefundActivity(Activity activity, OrderBean.RowsBean.GoodsListBean goodsListBean, String orderId, String type, String orderStatus, String orderCode) {
        Intent intent = new Intent(activity, RefundActivity.class);
        intent.putExtra("goodsListBean", goodsListBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("orderCode", orderCode);
        activity.startActivity(intent);
    }

    /**
     * Returns null if the extra was not supplied. submit checks for that case.
     */
    private OrderBean.RowsBean.GoodsListBean getGoodsList() {
        return (OrderBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("goodsListBean");
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    private String getOrderStatus() {
        return getIntent().getStringExtra("orderStatus");
    }

    private String getOrderCode() {
        return getIntent().getStringExtra("orderCode");
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // A type of "cancel" selects the return-and-refund wording, both here and in the reason
        // dialog. Any other value, null included, gives the plain refund wording.
        if ("cancel".equals(getType())) {
            initToolBar(true, "申请退货退款");
        } else {
            initToolBar(true, "申请退款");
        }
        // A grid of at most five photos. choicePhotoWrapper computes the picker's remaining
        // allowance from this limit.
        nplRefund.setMaxItemCount(5);
        nplRefund.setEditable(true);
        nplRefund.setPlusEnable(true);
        nplRefund.setSortable(true);
        //设置代理
        nplRefund.setDelegate(this);
        // Shown only when the order status matches PAYED's status. Its "yes" button closes the
        // screen, and the other button runs no code here.
        if (OrderStatusEnum.PAYED.getStatus().equals(getOrderStatus())) {
            new BQJDialog(this).setTitle("提示")
                    .setYes("取消售后")
                    .setNo("确定")
                    .setMessage("购买的话即使是预售产品，现货还有的话也会按照下单顺序提前发货哦!")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            finish();
                        }

                        @Override
                        public void onNoClick() {
                        }
                    }).show();
        }
        //默认显示第一个原因
        tvRefundReason.setText(presenter.getRefundReason(getType(), getOrderStatus()).get(0).getReason());
        // The reason list must be non-empty, since get(0) above reads its first entry. A chosen
        // reason only changes the label text that submit later reads.
        refundOrReturnDialog = new RefundOrReturnDialog(this
                , "cancel".equals(getType()) ? "退货退款原因" : "退款原因"
                , presenter.getRefundReason(getType(), getOrderStatus()), new RefundOrReturnDialog.OnReasonChecked() {
            @Override
            public void onReasonChecked(String reason) {
                tvRefundReason.setText(reason);
            }
        });
    }

    @Override
    protected void initData() {
        //显示所有的商品
        //计算退款价格
        presenter.getPreRefundInfo(getGoodsList().getId());
        List<OrderBean.RowsBean.GoodsListBean> listBeans = new ArrayList<>();
        listBeans.add(getGoodsList());
        OrderListGoodsAdapter goodsAdapter = new OrderListGoodsAdapter(getOrderStatus());
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        rcvOrderGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(listBeans);
        goodsAdapter.notifyDataSetChanged();

        // The total is price times count, formatted by DoubleArith.DF. For example, a price of
        // 12.5 and a count of 2 pass 25.0.
        tvTotalMoney.setText("共" + getGoodsList().getCount() + "件商品  合计：¥" + DoubleArith.DF(getGoodsList().getPrice() * getGoodsList().getCount()));
        tvOrderNum.setText("订单号:" + getOrderCode());

        // The refund quantity is always the item's full count and is not editable on this screen.
        tvRefundCount.setText(String.valueOf(getGoodsList().getCount()));
    }


    @Override
    public void getPreRefundSuccess(PreRefundInfoBean preRefundInfoBean) {
        // A null reply leaves applyPrice, and the amount text, as they were.
        if (preRefundInfoBean != null) {
            applyPrice = preRefundInfoBean.getValue();
            tvRefundAmount.setText("¥" + applyPrice);
        }
    }

    @Override
    public void orderRefundSuccess() {
        // Closes the screen that led here as well, so the user does not return to it.
        ActivityStackManager.getAppInstance().finishActivity(RefundOrChangeActivity.class);
        finish();
    }

    @Override
    public RefundPresenter initPresenter() {
        return new RefundPresenter(this);
    }


    /**
     * Called by the binding's debounced listeners for the three bound ids.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_refund_or_change_reason:
                //退款原因
                new XPopup.Builder(this).asCustom(refundOrReturnDialog).show();
                break;
            case R.id.tv_refund_cancel:
                finish();
                break;
            case R.id.tv_refund_submit:
                //提交
                submit();
                break;
            default:
                break;
        }
    }


    private void submit() {
        //检查数据
        if (TextUtils.isEmpty(getOrderId()) || getGoodsList() == null) {
            // Submission silently stops when the order id is empty or the item extra is missing.
            return;
        }
        // Submission stops with a toast only while the label holds exactly this text.
        if ("请选择换货原因".equals(tvRefundReason.getText().toString())) {
            ToastUtils.showShortToast(this, "请选择退款原因");
            return;
        }
        PostTuikuan postTuikuan = new PostTuikuan();
        // String.valueOf turns, for example, 25.0 into "25.0".
        postTuikuan.setAmount(String.valueOf(applyPrice));
        postTuikuan.setChannel("APP");
        postTuikuan.setDescribe(etReturnDesc.getText().toString());
        postTuikuan.setGoodsId(getGoodsList().getGoodsId());
        postTuikuan.setGoodsNumber(getGoodsList().getCount() + "");
        postTuikuan.setOrderId(getOrderId());
        postTuikuan.setReason(tvRefundReason.getText().toString());
        postTuikuan.setReFundType(getType());

        //订单商品id
        postTuikuan.setOrderGoodsId(getGoodsList().getId());

        //判断是否有证明图片要传
        if (nplRefund.getItemCount() > 0) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < nplRefund.getItemCount(); i++) {
                String data = nplRefund.getData().get(i);
                files.add(new File(data));
            }
            presenter.mutilyImageUpload(files, postTuikuan);
        } else {
            presenter.orderChangeGoods(postTuikuan);
        }
    }

    /**
     * 正在排序
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * 当添加照片时候的回调
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add tile goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }

    /**
     * 删除某个图片
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        nplRefund.removeItem(position);
    }

    /**
     * 预览图片大图
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Passing the current list as both the previewed and the selected photos means the
        // preview's result, handled in onActivityResult, replaces the grid's list.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                // 当前预览的图片路径集合
                .previewPhotos(models)
                // 已选中的图片路径集合（所选图片校验）
                .selectedPhotos(models)
                // 图片选择张数的最大值
                .maxChooseCount(nplRefund.getMaxItemCount())
                // 当前预览图片的索引
                .currentPosition(position)
                // 是否是从拍照界面过来的
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    /**
     * EasyPermissions calls this method again once RC_CHOOSE_PHOTO's permissions are all granted,
     * which is why onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved in this folder on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(nplRefund.getMaxItemCount() - nplRefund.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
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
        // Forwarding the result lets EasyPermissions run the granted or denied callbacks and the
        // annotated method.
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
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Picked photos are appended only when the picker returns RESULT_OK.
            nplRefund.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview result replaces the whole grid for any result code.
            nplRefund.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}
