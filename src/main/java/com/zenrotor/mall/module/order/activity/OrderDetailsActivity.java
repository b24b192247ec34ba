/*
 * Shows the details of one order, taking its id from the launching intent and asking the presenter
 * to load it; the presenter then calls back through OrderDetailsView to fill the address, status,
 * goods list, info rows, latest logistics entry and up to three action buttons. Each button's
 * action is chosen by the text it currently shows, and bindOrderInfoDataToUI sets that text from
 * OrderStatusEnum, so the same three views carry different actions for different statuses. Actions
 * that change the order go to the presenter. Their success callbacks close the screen, and cancel
 * and delete first post an OrderEvent on the "order_list" tag. A new address comes back through
 * onActivityResult and is sent as a PatchOrderBean.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.event.OrderEvent;
import com.zenrotor.mall.module.order.adapter.OrderDetailsGoodsAdapter;
import com.zenrotor.mall.module.order.adapter.OrderDetailsInfoAdapter;
import com.zenrotor.mall.module.order.contact.OrderDetailsView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.module.order.presenter.OrderDetailsPresenter;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.old.pay.PayActivity;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.dialog.CancleOrderDialog;
import com.zenrotor.mall.view.popupwindow.CartRecommendPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import org.simple.eventbus.EventBus;

/**
 * 订单详情页
 */
public class OrderDetailsActivity extends KBaseActivity<OrderDetailsPresenter> implements OrderDetailsView {
    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.img_address_flag)
    ImageView imgAddressFlag;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_order_btn1)
    TextView tvOrderBtn1;
    @BindView(R.id.tv_order_btn2)
    TextView tvOrderBtn2;
    @BindView(R.id.tv_order_btn3)
    TextView tvOrderBtn3;
    @BindView(R.id.rcv_details_info)
    RecyclerView rcvDetailsInfo;

    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;

    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;

    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;

    @BindView(R.id.img_logistics)
    ImageView imgLogistics;

    @BindView(R.id.view_divider)
    View viewDivider;

    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.img_show_more)
    ImageView imgShowMore;

    /**
     * Label of the single entry in the "more" popup, set from the order status in
     * bindOrderInfoDataToUI and read by showPopUp; it stays empty until order data arrives, and
     * the popup's click handler acts only on two exact labels, so an empty label does nothing.
     */
    private String showMoreMenuTxt = "";

    /**
     * Request code for the address picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE = 0x11;

    /**
     * Puts the id under the key "orderId", the same key getOrderId reads, so every presenter call
     * on this screen uses the id given here.
     */
    public static void jumpOrderDeatilPage(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Returns null when the screen was started without the "orderId" extra, because getStringExtra
     * returns null for a missing key.
     */
    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        initToolBar(true, "订单详情");
    }

    @Override
    protected void initData() {
        // Only starts the load; the screen is filled later, when the presenter calls
        // bindOrderInfoDataToUI and the other view callbacks.
        presenter.getOrderInfoByOrderId(getOrderId());
    }

    @Override
    public OrderDetailsPresenter initPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_details;
    }


    /**
     * One handler for all bound clicks: the address row, the three action buttons, the "more" icon
     * and the logistics row.
     */
    @OnClick({R.id.ll_address, R.id.tv_order_btn1, R.id.tv_order_btn2,R.id.img_show_more, R.id.tv_order_btn3, R.id.rl_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_logistics:
                LogisticsActivity.jumpLogisticsActivity(this, getOrderId());
                break;
            case R.id.ll_address:
                // The address can only be changed while the order is pending; for any other status
                // a tap on the row does nothing, which matches the arrow hidden at bind time.
                if (OrderStatusEnum.PENDING.getStatus().equals(presenter.getOrderInfoBean().getStatus())) {
                    Intent intent = new Intent(this, AddressManagerActivity.class);
                    intent.putExtra("typego", "2");
                    intent.putExtra("orderId", presenter.getOrderInfoBean().getOrderId());
                    // The result comes back to onActivityResult under REQUEST_CODE.
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.tv_order_btn1:
                // Passes the button's current label instead of its id, because the label, set per
                // status, decides the action.
                button1Click(((TextView) findViewById(R.id.tv_order_btn1)).getText().toString());
                break;
            case R.id.tv_order_btn2:
                button2Click(((TextView) findViewById(R.id.tv_order_btn2)).getText().toString());
                break;
            case R.id.tv_order_btn3:
                button3Click(((TextView) findViewById(R.id.tv_order_btn3)).getText().toString());
                break;
            case R.id.img_show_more:
                showPopUp(view);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a popup with one text entry, sized 160 by 90 pixels, and shows it with its left edge
     * at the anchor's screen x and raised above the anchor by its own height; for an anchor at
     * (600, 1800) it appears at (600, 1710).
     */
    private void showPopUp(View view) {

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.GRAY);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.mipmap.ic_order_more_bg);
        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setText(showMoreMenuTxt);
        tv.setTextSize(11);
        tv.setTextColor(getResources().getColor(R.color.color333333));
        linearLayout.addView(tv);
        PopupWindow popupWindow = new PopupWindow(linearLayout, 160, 90);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with focusable and outside-touchable so that a
        // touch outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Acts on the entry's text: deleting asks for confirmation first, and delaying
                // receipt is sent only once per order.
                if ("删除订单".equals(tv.getText())) {
                    orderDelete();
                } else if ("延迟收货".equals(tv.getText())) {
                    if (!presenter.getOrderInfoBean().isDelayedOnce()) {
                        // Passes true here, while the plain receipt confirmation in button1Click
                        // passes false for the same call.
                        presenter.orderConfirm(getOrderId(), true);
                    } else {
                        ToastUtils.showShortToast(OrderDetailsActivity.this, "已经延迟收货了！");
                    }
                }
            }
        });

        popupWindow.showAtLocation(view,Gravity.NO_GRAVITY,location[0],
                location[1]-popupWindow.getHeight());
    }

    /**
     * Builds one cart entry from the id, count and price of each goods line, and sends them all in
     * a single request; if the goods list is null or empty, no request is made. A successful
     * request leads to addCartSuccess.
     */
    private void button3Click(String btnTxt) {
        switch (btnTxt) {
            case "加入购物车":
                OrderAddCartBean addCartBean = new OrderAddCartBean();
                List<OrderAddCartBean.AddCartBean> addCartBeans = new ArrayList<>();
                if (presenter.getOrderInfoBean().getGoodsList() != null && presenter.getOrderInfoBean().getGoodsList().size() > 0) {
                    for (OrderBean.RowsBean.GoodsListBean goodsListBean : presenter.getOrderInfoBean().getGoodsList()) {
                        addCartBeans.add(new OrderAddCartBean.AddCartBean(goodsListBean.getGoodsId(), goodsListBean.getCount(), goodsListBean.getPrice()));
                    }
                    addCartBean.setOrderCartList(addCartBeans);
                    presenter.orderAddCart(addCartBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the label on the middle button: cancel, view logistics or delete.
     */
    private void button2Click(String btnTxt) {
        switch (btnTxt) {
            case "取消订单":
                // The cancel dialog is anchored at the bottom of the details layout and passes the
                // chosen reason to the presenter; success arrives in orderCancleSuccess.
                new CancleOrderDialog(OrderDetailsActivity.this, new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String cancleOrderReason) {
                        presenter.orderCancle(getOrderId(), cancleOrderReason);
                    }
                }).showAtLocation(llOrderDetails, Gravity.BOTTOM, 0, 0);
                break;
            case "查看物流":
                LogisticsActivity.jumpLogisticsActivity(this, getOrderId());
                break;
            case "删除订单":
                orderDelete();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the label on the first button; delete and view-review open the same flows that the
     * other buttons and the popup use.
     */
    private void button1Click(String btnTxt) {
        switch (btnTxt) {
            case "提醒发货":
                presenter.orderRemind(getOrderId());
                break;
            case "付款":
                Intent intent = new Intent(OrderDetailsActivity.this, PayActivity.class);
                intent.putExtra("orderId", getOrderId());
                // The price is turned into a string by concatenation before it goes to the pay
                // screen.
                intent.putExtra("price", "" + presenter.getOrderInfoBean().getPrice());
                int time = (int) System.currentTimeMillis();
                // The remaining pay time is the order's expire time minus the current time, with
                // each value narrowed to int before the subtraction.
                intent.putExtra("paytime", ((int) presenter.getOrderInfoBean().getExpireTime()) - time);
                startActivity(intent);
                break;
            case "确认收货":
                // The presenter is called only from the Yes button; No just closes the dialog.
                new BQJDialog(this).setTitle("确认收货").
                        setMessage("检查商品完好后请确认收货哦！").
                        setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.orderConfirm(getOrderId(), false);
                            }

                            @Override
                            public void onNoClick() {
                            }
                        })
                        .show();
                break;
            case "评价":
                OrderEvaluateActivity.jumpOrderEvaluate(this, getOrderId());
                break;
            case "删除订单":
                orderDelete();
                break;
            case "查看评价":
                LookEvaluateActivity.jumpLookEvaluateActivity(this, getOrderId());
                break;
            default:
                break;
        }
    }

    /**
     * Shared confirmation step for deletion, used by the first button, the second button and the
     * popup; on success the presenter calls deleteOrderSuccess.
     */
    private void orderDelete() {
        //删除订单
        new BQJDialog(OrderDetailsActivity.this).setTitle("确定要删除此订单吗？").
                setMessage("删除之后不可恢复哦！").
                setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        presenter.orderDelete(getOrderId());
                    }

                    @Override
                    public void onNoClick() {
                    }
                })
                .show();
    }

    /**
     * Closes the screen without posting any event, unlike cancel and delete.
     */
    @Override
    public void orderConfirmSuccess() {
        finish();
    }

    @Override
    public void addCartSuccess(AddCartBean addCartBean) {
        // Shows the cart recommendation popup built from the bean the presenter returns.
        new XPopup.Builder(this).asCustom(new CartRecommendPopupWindow(this, addCartBean)).show();
    }

    /**
     * Updates only the three address texts, without reloading the rest of the order.
     */
    @Override
    public void refreshUIData(String name, String phone, String address) {
        tvAddressName.setText(name);
        tvAddressPhone.setText(phone);
        tvAddressInfo.setText(address);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result from the address picker that carries data; the address
        // is read as a Serializable extra named "address".
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            OrderAddressBean address = (OrderAddressBean) data.getSerializableExtra("address");
            if (address != null) {
                PatchOrderBean patchOrderBean = new PatchOrderBean();
                patchOrderBean.setReceiverName(address.getName());
                patchOrderBean.setReceiverPhone(address.getPhone());
                patchOrderBean.setProvince(address.getProvince());
                patchOrderBean.setCity(address.getCity());
                patchOrderBean.setArea(address.getArea());
                patchOrderBean.setHouseNumber(address.getHouseNumber());
                // The order id comes from the returned address, which the picker received as the
                // "orderId" extra when it was started.
                patchOrderBean.setOrderId(address.getOrderId());
                presenter.orderUpdate(patchOrderBean);
            }
        }
    }


    /**
     * Binds only the first row of the result; a null bean, or one with no rows, leaves the screen
     * as it was.
     */
    @Override
    public void bindOrderInfoDataToUI(OrderBean orderBean) {
        if (orderBean != null && orderBean.getRows() != null && orderBean.getRows().size() > 0) {
            OrderBean.RowsBean rowsBean = orderBean.getRows().get(0);
            if (rowsBean != null) {
                tvAddressName.setText(rowsBean.getReceiverName());
                tvAddressPhone.setText(rowsBean.getReceiverTelephone());
                // Concatenating a null part gives the text "null", which is removed here; for
                // example, "A" + null + "B" becomes "AnullB" and then "AB".
                tvAddressInfo.setText((rowsBean.getAddressProvince() + rowsBean.getAddressCity() + rowsBean.getAddressArea() + rowsBean.getAddress()).replace("null", ""));
                imgRightArrow.setVisibility(OrderStatusEnum.PENDING.getStatus().equals(rowsBean.getStatus()) ? View.VISIBLE : View.GONE);
                tvOrderStatus.setText("订单状态:" + OrderStatusEnum.getDesc(rowsBean.getStatus()));
                // Delivery trace is fetched only for posted-out or received orders; for other
                // statuses the logistics row keeps whatever visibility it already has.
                if (OrderStatusEnum.POSTED_OUT.getStatus().equals(rowsBean.getStatus()) || OrderStatusEnum.RECEIVED.getStatus().equals(rowsBean.getStatus())) {
                    presenter.getDeliveryInfo(getOrderId());
                }
                // The goods list is bound only when it has items; otherwise the goods RecyclerView
                // is left untouched.
                if (rowsBean.getGoodsList() != null && rowsBean.getGoodsList().size() > 0) {
                    bindOrderGoodsDataToUI(rowsBean.getOrderId(), rowsBean.getStatus(), rowsBean.getOrderCode(), rowsBean.getGoodsList());
                }
                String btn_txt1 = OrderStatusEnum.getButton1(rowsBean.getStatus());
                String btn_txt2 = OrderStatusEnum.getButton2(rowsBean.getStatus());
                String btn_txt3 = OrderStatusEnum.getButton3(rowsBean.getStatus());
                boolean isShowMore = OrderStatusEnum.showMore(rowsBean.getStatus());
                showMoreMenuTxt = OrderStatusEnum.showMoreTxt(rowsBean.getStatus());
                imgShowMore.setVisibility(isShowMore?View.VISIBLE:View.GONE);
                // The whole button bar is hidden when all three labels are empty; otherwise each
                // button is shown or hidden on its own by setButtonStatus.
                if (TextUtils.isEmpty(btn_txt1) && TextUtils.isEmpty(btn_txt2) && TextUtils.isEmpty(btn_txt3)) {
                    llBottomBtn.setVisibility(View.GONE);
                } else {
                    llBottomBtn.setVisibility(View.VISIBLE);
                    setButtonStatus(tvOrderBtn1, btn_txt1);
                    setButtonStatus(tvOrderBtn2, btn_txt2);
                    setButtonStatus(tvOrderBtn3, btn_txt3);
                }
            }
        }
    }

    /**
     * Builds a new adapter for the info rows each time it is called; nested scrolling is turned
     * off so that the list scrolls with its parent.
     */
    @Override
    public void bindBottomInfoDataToUI(List<OrderInfoBean> orderInfoBeans) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcvDetailsInfo.setLayoutManager(linearLayoutManager);
        rcvDetailsInfo.setHasFixedSize(true);
        rcvDetailsInfo.setNestedScrollingEnabled(false);
        OrderDetailsInfoAdapter orderDetailsInfoAdapter = new OrderDetailsInfoAdapter();
        orderDetailsInfoAdapter.setNewData(orderInfoBeans);
        rcvDetailsInfo.setAdapter(orderDetailsInfoAdapter);
        orderDetailsInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean orderInfoBean = (OrderInfoBean) adapter.getItem(position);
                if (orderInfoBean == null) {
                    return;
                }
                switch (view.getId()) {
                    // Only the copy control is handled: it puts the row's description on the
                    // clipboard as plain text and confirms with a toast.
                    case R.id.tv_order_info_copy:
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", orderInfoBean.getDesc());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(OrderDetailsActivity.this, "复制成功");
                        break;
                }
            }
        });
    }

    /**
     * With an empty or null list, the logistics row and its divider are hidden.
     */
    @Override
    public void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDOBeanList) {
        if (traceDetailDOBeanList != null && traceDetailDOBeanList.size() > 0) {
            rlLogistics.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            // Reverses the passed list in place, so the entry shown is the one that was last; for
            // [t1, t2, t3] the remark and time of t3 are shown.
            Collections.reverse(traceDetailDOBeanList);
            tvLogisticsInfo.setText(traceDetailDOBeanList.get(0).getRemark());
            tvLogisticsTime.setText(traceDetailDOBeanList.get(0).getTime());
        } else {
            rlLogistics.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }

    }

    @Override
    public void orderCancleSuccess() {
        ToastUtils.showShortToast(this, "订单取消成功");
        // Tells subscribers to the "order_list" tag about this order before the screen closes,
        // using the same event code as deletion.
        EventBus.getDefault().post(new OrderEvent(1, getOrderId()), "order_list");
        finish();
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        ToastUtils.showShortToast(this, "删除订单成功");
        // Uses the id the presenter passes back instead of the one from the intent.
        EventBus.getDefault().post(new OrderEvent(1, orderId), "order_list");
        finish();
    }

    /**
     * An empty or null label hides the button; any other label is shown as its text.
     */
    private void setButtonStatus(TextView tvButton, String btn_txt) {
        if (!TextUtils.isEmpty(btn_txt)) {
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setText(btn_txt);
        } else {
            tvButton.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new goods adapter and gives it the order status; the id, status and code are
     * captured by the click listeners below.
     */
    private void bindOrderGoodsDataToUI(String orderId, String orderStatus, String orderCode, List<OrderBean.RowsBean.GoodsListBean> datas) {
        OrderDetailsGoodsAdapter orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(orderStatus);
        orderDetailsGoodsAdapter.setNewData(datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcvOrderGoods.setLayoutManager(linearLayoutManager);
        rcvOrderGoods.setHasFixedSize(true);
        rcvOrderGoods.setNestedScrollingEnabled(false);
        rcvOrderGoods.setAdapter(orderDetailsGoodsAdapter);
        orderDetailsGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean goodsListBean = (OrderBean.RowsBean.GoodsListBean) adapter.getItem(position);
                if (goodsListBean == null) {
                    return;
                }
                switch (view.getId()) {
                    // The refund control's label decides the flow: "退换货" opens return-or-exchange,
                    // "申请退款" opens a refund with the "refund_only" type, and any other label does
                    // nothing.
                    case R.id.btn_refund:
                        TextView textView = (TextView) view;
                        if (textView.getText().equals("退换货")) {
                            //退换货
                            RefundOrChangeActivity.jumpRefundOrChangeActivity(OrderDetailsActivity.this, orderId, TextUtils.isEmpty(goodsListBean.getSubStatus())?orderStatus:goodsListBean.getSubStatus(), orderCode, goodsListBean);
                        } else if (textView.getText().equals("申请退款")) {
                            //退款
                            RefundActivity.jumpRefundActivity(OrderDetailsActivity.this, goodsListBean, orderId, "refund_only", orderStatus, orderCode);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        orderDetailsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean goodsListBean = (OrderBean.RowsBean.GoodsListBean) adapter.getItem(position);
                if (goodsListBean == null) {
                    return;
                }
                // Only items whose status is "on_shift" open the goods details page; for any other
                // status a toast says the item is off the shelf.
                if(goodsListBean.getStatus().equals("on_shift")){
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(OrderDetailsActivity.this, goodsListBean.getMainGoodsId(), 5);
                }else {
                    ToastUtils.showShortToast(OrderDetailsActivity.this,"商品已下架");
                }

            }
        });
    }
}
