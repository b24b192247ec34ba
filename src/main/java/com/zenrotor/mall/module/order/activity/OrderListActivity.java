/*
 * Shows the user's orders filtered by a status tab, loading them through ExchangeOrderPresenter
 * and rendering the result in setDataUI. The tab position doubles as the status sent to the
 * server; it starts from the "index" extra and the list reloads when the tab changes, the screen
 * restarts, an "order_list" event arrives or the presenter asks for a refresh. Each row lists its
 * goods in a nested list and has one action button: confirm receipt for shipped orders, evaluate
 * for received ones. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.main.event.OrderEvent;
import com.zenrotor.mall.module.order.adapter.OrderListGoodsAdapter;
import com.zenrotor.mall.module.order.contact.ExchangeOrderView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.ExchangeOrderPresenter;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;

/**
 * 我的订单：按状态分 tab（0 全部，1 待付款，2 待发货，3 待收货，4 待评价），点订单进详情。
 * 列表用 ExchangeOrderPresenter 按状态取订单，待收货可直接确认收货，待评价可直接评价。
 */
public class OrderListActivity extends KBaseActivity<ExchangeOrderPresenter> implements ExchangeOrderView {
    /**
     * Tab order must match the server's status codes, because the tab position is sent as the
     * status.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    private OrderListAdapter adapter;
    private TextView tvEmpty;
    /**
     * Current filter and also the selected tab position, so it stays within 0 to TITLES.length -
     * 1.
     */
    private int status;

    /**
     * index picks the starting tab; initView selects that tab directly, so it must be a valid
     * position from 0 to 4.
     */
    public static void launcheActivity(Activity activity, int index) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的订单");
        // Pairs with the unregister in onDestroy; without it onOrderChanged would never be called.
        EventBus.getDefault().register(this);
        status = getIntent().getIntExtra("index", 0);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rcv = findViewById(R.id.rcv_order_list);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter();
        rcv.setAdapter(adapter);
        // getItem gives null for a position outside the data, and openDetails ignores null.
        adapter.setOnItemClickListener((a, view, position) -> openDetails(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            OrderBean.RowsBean order = adapter.getItem(position);
            // Only the action button is handled; it is the only child view the adapter registers
            // clicks for.
            if (order == null || view.getId() != R.id.tv_order_action) {
                return;
            }
            // The button is visible only for shipped or received orders, so any order that is not
            // shipped here is a received one and goes to evaluation.
            if (OrderStatusEnum.POSTED_OUT.getStatus().equals(order.getStatus())) {
                presenter.receiver(order.getOrderId());
            } else {
                OrderEvaluateActivity.jumpOrderEvaluate(this, order.getOrderId());
            }
        });

        TabLayout tabLayout = findViewById(R.id.tab_order_status);
        for (String title : TITLES) {
            // Tabs are added unselected so none is selected before the starting status is applied.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        // This selection happens before the listener is attached, so it does not start a load by
        // itself.
        tabLayout.getTabAt(status).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                status = tab.getPosition();
                // Clearing first keeps the previous tab's orders from showing while the new ones
                // load.
                adapter.setNewData(null);
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        // Loads orders for the current tab; the answer arrives later in setDataUI.
        presenter.getOrderListByStatus("", status);
    }

    @Override
    public ExchangeOrderPresenter initPresenter() {
        return new ExchangeOrderPresenter(this);
    }

    /**
     * Orders may have changed on the details, pay or evaluate screens.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订单详情里取消或删除了订单
     */
    @Subscriber(tag = "order_list")
    public void onOrderChanged(OrderEvent event) {
        initData();
    }

    private void openDetails(OrderBean.RowsBean order) {
        if (order != null) {
            OrderDetailsActivity.jumpOrderDeatilPage(this, order.getOrderId());
        }
    }

    @Override
    public void setDataUI(OrderBean orderBean) {
        // A null response clears the list; the empty hint then follows the adapter's data, so a
        // response with no rows shows it too.
        adapter.setNewData(orderBean == null ? null : orderBean.getRows());
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshDataUI() {
        // Reloads the current tab when the presenter reports that orders changed.
        initData();
    }

    class OrderListAdapter extends BaseQuickAdapter<OrderBean.RowsBean, BaseViewHolder> {
        OrderListAdapter() {
            super(R.layout.item_order_list, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderBean.RowsBean item) {
            helper.setText(R.id.tv_order_num, "订单号:" + item.getOrderCode());
            helper.setText(R.id.tv_order_status, OrderStatusEnum.getDesc(item.getStatus()));
            // Item total is the sum of every goods line's count, e.g. lines of 2 and 3 give 5; a
            // null goods list gives 0.
            int count = 0;
            if (item.getGoodsList() != null) {
                for (OrderBean.RowsBean.GoodsListBean goods : item.getGoodsList()) {
                    count += goods.getCount();
                }
            }
            helper.setText(R.id.tv_total_money, "共" + count + "件商品  合计：¥" + DoubleArith.DF(item.getPrice()));
            boolean canReceive = OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getStatus());
            boolean canEvaluate = OrderStatusEnum.RECEIVED.getStatus().equals(item.getStatus());
            helper.setText(R.id.tv_order_action, canReceive ? "确认收货" : "评价");
            // setGone shows the view when the flag is true, so the button appears only for shipped
            // or received orders.
            helper.setGone(R.id.tv_order_action, canReceive || canEvaluate);
            // Registering the child click lets taps on the button reach the listener set in
            // initView.
            helper.addOnClickListener(R.id.tv_order_action);

            RecyclerView rcvGoods = helper.getView(R.id.rcv_order_goods);
            // Each bind gives the nested list a fresh layout manager and adapter, so a recycled
            // row never keeps another order's goods.
            rcvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            OrderListGoodsAdapter goodsAdapter = new OrderListGoodsAdapter(item.getStatus());
            rcvGoods.setAdapter(goodsAdapter);
            goodsAdapter.setNewData(item.getGoodsList());
            // Taps on the goods open the order too; the inner list would otherwise take them.
            goodsAdapter.setOnItemClickListener((a, view, position) -> openDetails(item));
        }
    }
}
