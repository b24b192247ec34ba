/*
 * Shows the shipped goods, the express company and number, and the trace for an order passed in as
 * the orderId extra. initData starts two independent requests, one for the goods images and one
 * for the logistics info. Each result is bound to its own views, so they may arrive in either
 * order.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.adapter.LogisGoodsImgAdapter;
import com.zenrotor.mall.module.order.adapter.LogisticsAdapter;
import com.zenrotor.mall.module.order.contact.LogisticsView;
import com.zenrotor.mall.module.order.entity.LogisGoodsImgBean;
import com.zenrotor.mall.module.order.entity.LogisticsInfoBean;
import com.zenrotor.mall.module.order.presenter.LogisticsPresenter;

import java.util.List;

/**
 * 查看物流：已发货商品、快递公司和单号、物流轨迹（最新在上）
 */
public class LogisticsActivity extends KBaseActivity<LogisticsPresenter> implements LogisticsView {
    private TextView tvLogisticsCompany;
    private TextView tvLogisticsNo;
    private LogisGoodsImgAdapter goodsImgAdapter;
    private LogisticsAdapter logisticsAdapter;

    /**
     * Starts the screen with the order id under the key that getOrderId reads back.
     */
    public static void jumpLogisticsActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, LogisticsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Null when the screen was started without that extra.
     */
    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        initToolBar(true, "查看物流");
        tvLogisticsCompany = findViewById(R.id.tv_logistics_company);
        tvLogisticsNo = findViewById(R.id.tv_logistics_no);
        RecyclerView rcvGoods = findViewById(R.id.rcv_logis_goods);
        // Goods images scroll sideways in one row.
        rcvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodsImgAdapter = new LogisGoodsImgAdapter();
        rcvGoods.setAdapter(goodsImgAdapter);
        RecyclerView rcvLogistics = findViewById(R.id.rcv_logistics);
        rcvLogistics.setLayoutManager(new LinearLayoutManager(this));
        logisticsAdapter = new LogisticsAdapter();
        rcvLogistics.setAdapter(logisticsAdapter);
    }

    @Override
    protected void initData() {
        // Both requests use the same order id and neither waits for the other.
        presenter.getOrderGoodsInfo(getOrderId());
        presenter.getOrderLogisticsInfo(getOrderId());
    }

    @Override
    public LogisticsPresenter initPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    public void bindLogisticsInfoDataToUI(String cpCode, String mailNo) {
        // A null company or number shows just the label.
        tvLogisticsCompany.setText("快递公司：" + (cpCode == null ? "" : cpCode));
        tvLogisticsNo.setText("运单号：" + (mailNo == null ? "" : mailNo));
    }

    @Override
    public void bindLogisticsDetailsDataToUI(List<LogisticsInfoBean.TraceDetailDOBean> traceDetailDOBeans) {
        // Replaces the whole trace list with the given steps in the order received.
        logisticsAdapter.setNewData(traceDetailDOBeans);
    }

    @Override
    public void bindOrderGoodsImgDataToUI(List<LogisGoodsImgBean> logisGoodsImgBeans) {
        goodsImgAdapter.setNewData(logisGoodsImgBeans);
    }
}
