/*
 * Shows a refreshable vertical list of hot spots under the title "热点中心". initData and the
 * pull-to-refresh gesture both call presenter.getMoreHotSpot, and the answer comes back through
 * bindHotSpotDataToUI, which stops the refresh spinner and replaces the whole list. There is no
 * paging: each response replaces every row shown before.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.MoreHotSpotAdapter;
import com.zenrotor.mall.module.main.contact.MoreHotSpotView;
import com.zenrotor.mall.module.main.entity.MoreHotSpotBean;
import com.zenrotor.mall.module.main.presenter.MoreHotSpotPresenter;
import com.zenrotor.mall.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MoreHotSpotActivity extends KBaseActivity<MoreHotSpotPresenter> implements MoreHotSpotView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SwipeRefreshLayout srfCommon;
    private MoreHotSpotAdapter moreHotSpotAdapter;

    public static void jumpMoreHotSpotActivity(Activity activity) {
        Intent intent = new Intent(activity, MoreHotSpotActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "热点中心");
        // The refresh spinner uses the colormain color resource.
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvCommon.setLayoutManager(linearLayoutManager);
        EmptyView emptyViewBuilder = new EmptyView.Builder(this).
                logo(R.mipmap.ic_empty_data).
                title("暂时还没有更多热点").build();
        moreHotSpotAdapter = new MoreHotSpotAdapter();
        // The empty view shows the empty-data logo and message when the adapter has no rows.
        moreHotSpotAdapter.setEmptyView(emptyViewBuilder);
        rcvCommon.setAdapter(moreHotSpotAdapter);
    }

    @Override
    protected void initData() {
        presenter.getMoreHotSpot();
    }

    @Override
    public MoreHotSpotPresenter initPresenter() {
        return new MoreHotSpotPresenter(this);
    }

    @Override
    public void bindHotSpotDataToUI(List<MoreHotSpotBean> moreHotSpotBeans) {
        // The spinner is stopped before the data checks, so an empty or null answer does not leave
        // it running.
        if (srfCommon.isRefreshing()) {
            srfCommon.setRefreshing(false);
        }
        if (moreHotSpotBeans != null && moreHotSpotBeans.size() > 0) {
            moreHotSpotAdapter.setNewData(moreHotSpotBeans);
            moreHotSpotAdapter.notifyDataSetChanged();
        } else {
            // A null or empty answer is swapped for a fresh empty list, so old rows are cleared
            // and the empty view can appear.
            moreHotSpotAdapter.setNewData(new ArrayList<MoreHotSpotBean>());
            moreHotSpotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the initial request and reloads the full list.
        presenter.getMoreHotSpot();
    }
}
