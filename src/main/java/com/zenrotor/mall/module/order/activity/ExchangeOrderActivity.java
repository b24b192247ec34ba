/*
 * Loads the orders in after-sale status and shows one row per goods entry whose refund state is
 * set and is not "canceled". Each row's buttons are chosen from its refund type and state. Cancel
 * and confirm-receipt act on the whole order, while the express number is written for one goods
 * entry through a dialog. While that dialog is open, its two fields hold its inputs; the camera
 * result and the two EventBus events fill them, and they are ignored once it is closed.
 * refreshDataUI reloads the whole list.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.emun.SafeguardStatusEnum;
import com.zenrotor.mall.event.ExpressCompanyEvent;
import com.zenrotor.mall.event.QRCodeEvent;
import com.zenrotor.mall.module.order.contact.ExchangeOrderView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.ExchangeOrderPresenter;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后列表：每个在维权中或已结束维权的商品一行，可取消售后、填写寄回的快递单号（可扫码）、确认收到换货
 */
public class ExchangeOrderActivity extends KBaseActivity<ExchangeOrderPresenter> implements ExchangeOrderView {
    /** 订单状态参数：售后 */
    private static final int STATUS_AFTER_SALE = 5;
    /**
     * Request code for the scan screen; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_SCAN = 0x21;

    private AfterSaleAdapter adapter;
    private TextView tvEmpty;
    /** The open write-express dialog's inputs; null when no dialog is open. */
    private EditText etExpressNo;
    private TextView tvExpressCompany;

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ExchangeOrderActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchange_order;
    }

    @Override
    protected void initView() {
        initToolBar(true, "退款/售后");
        // Registered here and unregistered in onDestroy, so the two subscribers below only run
        // while this screen exists.
        EventBus.getDefault().register(this);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rcv = findViewById(R.id.rcv_exchange_order);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AfterSaleAdapter();
        rcv.setAdapter(adapter);
        // Child clicks arrive only for the three buttons registered in convert; a null item is
        // ignored.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            AfterSaleItem item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_cancel_after_sale:
                    // Cancelling and confirming receipt send the order id, while writing the
                    // express number sends the goods entry id.
                    presenter.cancleAfterMarket(item.order.getOrderId());
                    break;
                case R.id.tv_write_express:
                    showWriteExpressDialog(item.goods.getId());
                    break;
                case R.id.tv_receive:
                    presenter.receiver(item.order.getOrderId());
                    break;
                default:
                    break;
            }
        });
        // A tap elsewhere on the row opens the details of that row's order.
        adapter.setOnItemClickListener((a, view, position) -> {
            AfterSaleItem item = adapter.getItem(position);
            if (item != null) {
                OrderDetailsActivity.jumpOrderDeatilPage(this, item.order.getOrderId());
            }
        });
    }

    @Override
    protected void initData() {
        // Status 5 selects after-sale orders; the result comes back through setDataUI.
        presenter.getOrderListByStatus("", STATUS_AFTER_SALE);
    }

    @Override
    public ExchangeOrderPresenter initPresenter() {
        return new ExchangeOrderPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setDataUI(OrderBean orderBean) {
        // Flattens orders into rows: an order whose goods have refund states empty, "canceled" and
        // one other yields a single row, and an order without a goods list yields none.
        List<AfterSaleItem> items = new ArrayList<>();
        if (orderBean != null && orderBean.getRows() != null) {
            for (OrderBean.RowsBean order : orderBean.getRows()) {
                if (order.getGoodsList() == null) {
                    continue;
                }
                for (OrderBean.RowsBean.GoodsListBean goods : order.getGoodsList()) {
                    if (!TextUtils.isEmpty(goods.getRefundState()) && !"canceled".equals(goods.getRefundState())) {
                        items.add(new AfterSaleItem(order, goods));
                    }
                }
            }
        }
        adapter.setNewData(items);
        // The empty text shows when no goods entry qualifies, including when orderBean or its rows
        // are null.
        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshDataUI() {
        // Reloads the whole list, so buttons and statuses follow the server's latest state.
        initData();
    }

    private void showWriteExpressDialog(String orderGoodsId) {
        // Each call inflates a fresh dialog view and points the two fields at it, replacing any
        // earlier ones.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_write_express, null);
        etExpressNo = view.findViewById(R.id.et_express_no);
        tvExpressCompany = view.findViewById(R.id.tv_express_company);
        // Scanning opens ScanQrCodeActivity for a result; the number comes back through
        // onActivityResult, or from an album image through the QRCodeEvent subscriber.
        view.findViewById(R.id.tv_scan_express).setOnClickListener(v ->
                startActivityForResult(new Intent(this, ScanQrCodeActivity.class), REQUEST_SCAN));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("填写快递单号")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", null)
                .create();
        // Clearing the fields on dismiss makes late scan results and events do nothing once the
        // dialog is gone.
        dialog.setOnDismissListener(d -> {
            etExpressNo = null;
            tvExpressCompany = null;
        });
        dialog.show();
        // Set after show so that an empty number keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Trimmed, so a number of only spaces counts as empty and is refused with a toast.
            String expressNo = etExpressNo.getText().toString().trim();
            if (TextUtils.isEmpty(expressNo)) {
                ToastUtils.showShortToast(this, "请填写快递单号");
                return;
            }
            // The dialog closes only after the request is sent; the list is not reloaded here.
            presenter.writeExpress(orderGoodsId, expressNo);
            dialog.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result: result_type 1 carries the code, 2 means it could not be read.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Any other result_type, including a missing one, which reads as 0, gives the
            // parse-failed toast.
            if (data.getExtras().getInt("result_type") == 1) {
                onExpressCodeRead(data.getExtras().getString("result_string"));
            } else {
                ToastUtils.showShortToast(this, "解析二维码失败");
            }
        }
    }

    private void onExpressCodeRead(String code) {
        // A code is used only while the dialog is open and only when it is not empty; it fills the
        // number and asks the presenter for the matching express company.
        if (etExpressNo != null && !TextUtils.isEmpty(code)) {
            etExpressNo.setText(code);
            presenter.getExpressCompanyByCode(code);
        }
    }

    /**
     * 从相册图片识别出的单号（扫码页随后自己查快递公司）
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onQRCodeRead(QRCodeEvent event) {
        // Fills only the number; no company lookup is started from here.
        if (etExpressNo != null && event != null) {
            etExpressNo.setText(event.getQrCode());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onExpressCompany(ExpressCompanyEvent event) {
        // Shows the company after a label; ignored when no dialog is open.
        if (tvExpressCompany != null && event != null) {
            tvExpressCompany.setText("快递公司：" + event.getExpressCompany());
        }
    }

    /**
     * Pairs a goods entry with its order, since the row shows the order code and its buttons need
     * the order id as well as the goods id.
     */
    static class AfterSaleItem {
        final OrderBean.RowsBean order;
        final OrderBean.RowsBean.GoodsListBean goods;

        AfterSaleItem(OrderBean.RowsBean order, OrderBean.RowsBean.GoodsListBean goods) {
            this.order = order;
            this.goods = goods;
        }
    }

    static class AfterSaleAdapter extends BaseQuickAdapter<AfterSaleItem, BaseViewHolder> {
        AfterSaleAdapter() {
            super(R.layout.item_exchange_order, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, AfterSaleItem item) {
            OrderBean.RowsBean.GoodsListBean goods = item.goods;
            // The picture field is stripped of a leading [" and a trailing "], so ["a.jpg"]
            // becomes a.jpg; a null field loads an empty string.
            String pic = goods.getGoodsPic() == null ? "" : goods.getGoodsPic().replace("[\"", "").replace("\"]", "");
            Glide.with(mContext).load(pic).into((ImageView) helper.getView(R.id.img_goods_pic));
            helper.setText(R.id.tv_order_num, "订单号:" + item.order.getOrderCode());
            helper.setText(R.id.tv_goods_name, goods.getGoodsName());
            helper.setText(R.id.tv_space, goods.getSpecTitle());
            helper.setText(R.id.tv_price, "¥" + DoubleArith.DF(goods.getPrice()));
            helper.setText(R.id.tv_count, "x" + goods.getCount());
            // The status text joins the type and the state with two spaces, e.g. "换货  处理中" for an
            // exchange still being handled.
            helper.setText(R.id.tv_after_sale_status, typeDesc(goods.getDefectHandle()) + "  " + stateDesc(goods.getRefundState()));
            boolean applied = SafeguardStatusEnum.APPLIED.getStatus().equals(goods.getRefundState());
            // Goods go back to the shop for a return or an exchange, so only those ask for an
            // express number.
            boolean sendBack = RefundTypeEnum.CANCEL.getStatus().equals(goods.getDefectHandle())
                    || RefundTypeEnum.REPLACE.getStatus().equals(goods.getDefectHandle());
            // setGone shows a view when the flag is true and hides it otherwise. An applied claim
            // can be cancelled, an applied return or exchange also asks for the express number,
            // and a resent one can be confirmed as received.
            helper.setGone(R.id.tv_cancel_after_sale, applied);
            helper.setGone(R.id.tv_write_express, applied && sendBack);
            helper.setGone(R.id.tv_receive, SafeguardStatusEnum.RESENT.getStatus().equals(goods.getRefundState()));
            // Routes the three buttons to the child-click listener set in initView.
            helper.addOnClickListener(R.id.tv_cancel_after_sale, R.id.tv_write_express, R.id.tv_receive);
        }

        /**
         * Unknown or null handling types fall back to the generic 售后 label.
         */
        private static String typeDesc(String defectHandle) {
            if (RefundTypeEnum.CANCEL.getStatus().equals(defectHandle)) {
                return "退货退款";
            } else if (RefundTypeEnum.REPLACE.getStatus().equals(defectHandle)) {
                return "换货";
            } else if (RefundTypeEnum.REFUND.getStatus().equals(defectHandle)) {
                return "仅退款";
            }
            return "售后";
        }

        /**
         * Any state not listed, the applied state included, reads as still in progress.
         */
        private static String stateDesc(String refundState) {
            if (SafeguardStatusEnum.REFUND_SUCCESSED.getStatus().equals(refundState)) {
                return "退款成功";
            } else if (SafeguardStatusEnum.REPLACED.getStatus().equals(refundState)) {
                return "换货成功";
            } else if (SafeguardStatusEnum.RESENT.getStatus().equals(refundState)) {
                return "商家已发货";
            } else if (OrderStatusEnum.CLOSED.getStatus().equals(refundState)) {
                return "维权关闭";
            }
            return "处理中";
        }
    }
}
