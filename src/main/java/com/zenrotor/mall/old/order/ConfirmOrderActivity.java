/*
 * Reads the goods and totals from the launching intent and shows them with fixed delivery, invoice
 * and discount texts. It then fetches the member's addresses to pick one. The address field is the
 * shared state: the address list answer fills it only while it is still null, a pick from
 * AddressManagerActivity overwrites it, showAddress renders it, and submitOrder refuses to send
 * without it. submitOrder sends the goods and address as JSON; once the server returns the created
 * order, it hands over to PayActivity and closes this screen.
 */
package com.zenrotor.mall.old.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.pay.PayActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单：收货地址（默认地址，或到地址管理里选）、商品、留言和合计，提交后去付款。
 * 从购物车或规格弹窗进入，extras：listobj（要买的商品）、total_price、total_num、accessEntrance（可无）。
 */
public class ConfirmOrderActivity extends KBaseActivity<BasePresenter> {
    /**
     * Request code for the address picker; onActivityResult acts only on answers carrying it.
     */
    private static final int REQUEST_ADDRESS = 0x12;

    /**
     * Package-private: ConfirmOrderActivity_ViewBinding assigns them.
     */
    ImageView confirmoGoback;
    Toolbar confirmoToolbar;
    ImageView confirmoWyimg;
    TextView confirmoName;
    TextView confirmoPhone;
    TextView confirmoDizhi;
    AutoRelativeLayout confirmoWyrl1;
    RecyclerView confirmoRv;
    TextView confirmoWytv2;
    AutoRelativeLayout confirmoWyrl2;
    TextView confirmoWytv3;
    AutoRelativeLayout confirmoWyrl3;
    EditText confirmoWytv4;
    AutoRelativeLayout confirmoWyrl4;
    TextView confirmoWytv5;
    TextView tvDiscountAmount;
    AutoRelativeLayout confirmoWyrl5;
    TextView confirmoPrice;
    TextView confirmoWygongji;
    TextView confirmoCount;
    Button confirmoBtn;
    TextView confirmoZongji;
    TextView confirmoZanwu;
    ImageView confirmoWygoback;
    ImageView confirmoWygoback2;
    AutoRelativeLayout confirmoBottomRl;
    TextView confirmoGege;
    ImageView confirmoWygobackfxs;
    TextView confirmoWytvfxs;
    AutoRelativeLayout confirmoWyrfxs;

    /** The chosen delivery address; null until one is loaded or picked. */
    private OrderAddressBean address;

    /**
     * Reads the listobj extra on every call, so the adapter and submitOrder get the same goods; a
     * missing extra gives an empty list.
     */
    @SuppressWarnings("unchecked")
    private List<ShoppingCartBean.RowsBean.GoodsListBean> getGoodsList() {
        List<ShoppingCartBean.RowsBean.GoodsListBean> list =
                (List<ShoppingCartBean.RowsBean.GoodsListBean>) getIntent().getSerializableExtra("listobj");
        return list == null ? new ArrayList<>() : list;
    }

    private String getTotalPrice() {
        String totalPrice = getIntent().getStringExtra("total_price");
        // A missing total_price counts as 0; a value that is not a number makes Double.parseDouble
        // throw NumberFormatException.
        return DoubleArith.DF(totalPrice == null ? 0 : Double.parseDouble(totalPrice));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        String totalNum = getIntent().getStringExtra("total_num");
        confirmoRv.setLayoutManager(new LinearLayoutManager(this));
        confirmoRv.setNestedScrollingEnabled(false);
        ConfirmGoodsAdapter goodsAdapter = new ConfirmGoodsAdapter();
        confirmoRv.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(getGoodsList());

        // Delivery, invoice and discount are fixed texts; their rows only answer with a toast in
        // onViewClicked.
        confirmoWytv2.setText("快递 免邮");
        confirmoWytv3.setText("不开发票");
        confirmoWytv5.setText("暂无可用优惠");
        tvDiscountAmount.setText("-¥0.00");
        confirmoWytvfxs.setText("专属客服：" + BQJSPUtils.getStaffId(this));
        // The subtotal and both totals show the same total_price from the intent; nothing on this
        // screen recomputes it from the goods rows.
        confirmoGege.setText("商品小计：¥" + getTotalPrice());
        // total_num is shown as passed, without parsing.
        confirmoCount.setText(totalNum);
        confirmoWygongji.setText("共" + totalNum + "件商品");
        confirmoPrice.setText("¥" + getTotalPrice());
        confirmoZongji.setText("合计：¥" + getTotalPrice());
        // Drawn first with no address, so the placeholder view shows until the list answers.
        showAddress();
    }

    @Override
    protected void initData() {
        // The default address if there is one, otherwise the first.
        ModuleOrderApi.getOrderAddressList(BQJSPUtils.getMemberId(this), new JsonCallback<BQJResponse<BQJListResponse<OrderAddressBean>>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<OrderAddressBean>>> response) {
                // Skips a closed screen and a failed answer. It also skips the case where the
                // member picked an address before this answer came back, so a pick is never
                // overwritten.
                if (isFinishing() || address != null || response.body().getCode() != 0 || response.body().getData() == null) {
                    return;
                }
                List<OrderAddressBean> rows = response.body().getData().getRows();
                if (rows == null || rows.isEmpty()) {
                    return;
                }
                // Example: rows A, B (default) and C give B; with no default, the first row, A, is
                // used.
                address = rows.get(0);
                for (OrderAddressBean row : rows) {
                    if (row.isDef()) {
                        address = row;
                        break;
                    }
                }
                showAddress();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void showAddress() {
        // The name, phone and address lines are hidden and the placeholder is shown while no
        // address is set.
        int visible = address == null ? View.GONE : View.VISIBLE;
        confirmoName.setVisibility(visible);
        confirmoPhone.setVisibility(visible);
        confirmoDizhi.setVisibility(visible);
        confirmoZanwu.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address != null) {
            confirmoName.setText(address.getName());
            confirmoPhone.setText(address.getPhone());
            // Concatenating a null part yields the text null, and replace strips it, so for
            // example a missing area leaves no null in the line.
            confirmoDizhi.setText((address.getProvince() + address.getCity() + address.getArea() + address.getHouseNumber()).replace("null", ""));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmo_goback:
                finish();
                break;
            case R.id.confirmo_wyrl1:
                // The picker opens with typego set to 1 and answers through onActivityResult under
                // REQUEST_ADDRESS.
                Intent intent = new Intent(this, AddressManagerActivity.class);
                intent.putExtra("typego", "1");
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.confirmo_wyrl2:
                ToastUtils.showShortToast(this, "暂无其他配送方式");
                break;
            case R.id.confirmo_wyrl3:
                ToastUtils.showShortToast(this, "暂不支持开具发票");
                break;
            case R.id.confirmo_wyrl4:
                // The remark row only moves focus into the message field.
                confirmoWytv4.requestFocus();
                break;
            case R.id.confirmo_wyrl5:
                ToastUtils.showShortToast(this, "暂无可用优惠");
                break;
            case R.id.confirmo_btn:
                submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer with a non-null address extra replaces the current address;
        // backing out keeps it.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            OrderAddressBean picked = (OrderAddressBean) data.getSerializableExtra("address");
            if (picked != null) {
                address = picked;
                showAddress();
            }
        }
    }

    /**
     * Sends the goods (cart row, goods id, count, price) and the address; the server prices the
     * order. On success the pay screen opens with the order's amount and remaining pay time.
     */
    private void submitOrder() {
        // Stops before anything is sent when no address is set.
        if (address == null) {
            ToastUtils.showShortToast(this, "请选择收货地址");
            return;
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        for (ShoppingCartBean.RowsBean.GoodsListBean bean : getGoodsList()) {
            // LinkedHashMap keeps the keys in insertion order, so the JSON lists them as they are
            // put here.
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cartId", bean.getCartId());
            item.put("goodsId", bean.getGoodsId());
            item.put("count", bean.getCount());
            item.put("price", bean.getPrice());
            goods.add(item);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("memberId", BQJSPUtils.getMemberId(this));
        order.put("addressId", address.getAddressId());
        order.put("receiverName", address.getName());
        order.put("receiverPhone", address.getPhone());
        order.put("province", address.getProvince());
        order.put("city", address.getCity());
        order.put("area", address.getArea());
        order.put("houseNumber", address.getHouseNumber());
        // An empty message field sends an empty remark, not null.
        order.put("remark", confirmoWytv4.getText().toString());
        // accessEntrance may be absent from the intent; the map then holds null for it.
        order.put("accessEntrance", getIntent().getSerializableExtra("accessEntrance"));
        order.put("goodsList", goods);
        ModuleOrderApi.createOrder(new Gson().toJson(order), new DialogCallback<BQJResponse<OrderBean.RowsBean>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean.RowsBean>> response) {
                OrderBean.RowsBean created = response.body().getData();
                // A non-zero code or missing order shows the server's message and keeps the screen
                // open, so the member can submit again.
                if (response.body().getCode() != 0 || created == null) {
                    ToastUtils.showShortToast(ConfirmOrderActivity.this, response.body().getMessage());
                    return;
                }
                Intent intent = new Intent(ConfirmOrderActivity.this, PayActivity.class);
                intent.putExtra("orderId", created.getOrderId());
                intent.putExtra("price", DoubleArith.DF(created.getPrice()));
                // Remaining pay time in milliseconds: an order expiring 15 minutes from now gives
                // 900000. Past expiry the value goes negative, and the int cast holds spans up to
                // about 24.8 days.
                intent.putExtra("paytime", (int) (created.getExpireTime() - System.currentTimeMillis()));
                startActivity(intent);
                // Closed after starting PayActivity, so going back from payment does not return to
                // an order that already exists.
                finish();
            }
        });
    }

    /**
     * One row per goods: picture, name, spec, price and quantity shown as x2 for two.
     */
    static class ConfirmGoodsAdapter extends BaseQuickAdapter<ShoppingCartBean.RowsBean.GoodsListBean, BaseViewHolder> {
        ConfirmGoodsAdapter() {
            super(R.layout.item_order_list_goods, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ShoppingCartBean.RowsBean.GoodsListBean item) {
            Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.img_goods_pic));
            helper.setText(R.id.tv_goods_name, item.getGoodsName());
            helper.setText(R.id.tv_space, item.getSpecTitle());
            helper.setText(R.id.tv_price, "¥" + DoubleArith.DF(item.getPrice()));
            helper.setText(R.id.tv_count, "x" + item.getCount());
        }
    }
}
