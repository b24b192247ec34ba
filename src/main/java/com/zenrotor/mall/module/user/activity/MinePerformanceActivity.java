/*
 * Fills the agent performance screen from four independent user-API requests started together in
 * initData. Three of them fetch totals, one per TextView, and the fourth fetches the current
 * year's monthly list for the adapter. The requests do not depend on each other and may answer in
 * any order; each writes only its own view. A response is ignored when the screen is finishing,
 * the code is non-zero or the data is null, leaving that view as the layout set it.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The agent's performance: this month's own, direct members' and indirect members' sales
 * (PERFORMTOTAL with type 1, 2, 3 as the path segment before the member id), and this year's
 * sales month by month (PERFORM_LIST).
 */
public class MinePerformanceActivity extends KBaseActivity<BasePresenter> {

    TextView tvMonthAmount;
    TextView tvDirectAmount;
    TextView tvIndirectAmount;
    TextView tvYear;
    RecyclerView rcvCommon;

    private PerformanceAdapter performanceAdapter;

    public static void jumpMinePerformanceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MinePerformanceActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_performance;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的业绩");
        rcvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        performanceAdapter = new PerformanceAdapter();
        rcvCommon.setAdapter(performanceAdapter);
    }

    @Override
    protected void initData() {
        // Each total request is told which TextView it fills, so their answers cannot overwrite
        // one another.
        getTotal(1, tvMonthAmount);
        getTotal(2, tvDirectAmount);
        getTotal(3, tvIndirectAmount);
        // The year comes from the device clock in its default time zone. It is both sent to the
        // server and shown in the heading.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        tvYear.setText(year + "年业绩");
        ModuleUserApi.getPerformanceList(this, BQJSPUtils.getMemberId(this), year, new JsonCallback<BQJResponse<List<PerformanceTotalBean>>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<List<PerformanceTotalBean>>> response) {
                if (isFinishing() || response.body().getCode() != 0 || response.body().getData() == null) return;
                performanceAdapter.setNewData(response.body().getData());
                performanceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The type goes into the path before the member id: for example, type 2 with member id 57
     * sends "2/57".
     */
    private void getTotal(int type, TextView target) {
        ModuleUserApi.getPerformanceTotal(this, type + "/" + BQJSPUtils.getMemberId(this), new JsonCallback<BQJResponse<PerformanceTotalBean>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<PerformanceTotalBean>> response) {
                if (isFinishing() || response.body().getCode() != 0 || response.body().getData() == null) return;
                // The amount is formatted to two decimals with the device's default locale, so
                // 1234.5 shows as 1234.50 where the point is the decimal mark.
                target.setText(String.format("%.2f", response.body().getData().getAmount()));
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    class PerformanceAdapter extends BaseQuickAdapter<PerformanceTotalBean, BaseViewHolder> {
        PerformanceAdapter() {
            super(R.layout.item_mine_performance, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, PerformanceTotalBean item) {
            helper.setText(R.id.tv_month, item.getMonth());
            // This uses the same two-decimal format after a currency sign, so an amount of 88.0
            // shows as "¥ 88.00".
            helper.setText(R.id.tv_amount, String.format("¥ %.2f", item.getAmount()));
            // The count is followed by the unit 单: for example, 3 shows as "3单".
            helper.setText(R.id.tv_order_count, item.getOrderCount() + "单");
        }
    }
}
