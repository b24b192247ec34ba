/*
 * Shows a pull-to-refresh, paged list of requests to change the dedicated agent, built on the
 * shared common-list layout. One page counter drives it: onResume and onRefresh reset the counter
 * to 1, onLoadMoreRequested advances it, and each sends that page to the presenter. The presenter
 * answers through bindApplyModifyAgentListDataToUI, which reads the same counter to decide whether
 * to replace the rows or append them, so the counter must still hold the requested page when the
 * answer arrives. Tapping a row opens ModifyAgentActivity for that row.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.ApplyModifyAgentAdapter;
import com.zenrotor.mall.module.user.contact.ApplyModifyAgentListView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.presenter.ApplyModifyAgentListPreserter;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 申请修改专属客服列表
 */
public class ApplyModifyAgentListActivity extends KBaseActivity<ApplyModifyAgentListPreserter> implements ApplyModifyAgentListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Starts this screen with no extras, because the list is fetched from the presenter each time
     * the screen resumes.
     */
    public static void jumpApplyModifyAgentActivity(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, ApplyModifyAgentListActivity.class));
    }

    /**
     * Both views are assigned by ApplyModifyAgentListActivity_ViewBinding, so they are null before
     * binding and after unbind.
     */
    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;

    private ApplyModifyAgentAdapter applyModifyAgentAdapter;
    /**
     * Page of the most recent request, starting at 1; the bind callback compares it with 1 to
     * choose between replacing and appending rows.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请修改客服");
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rcvCommon.setLayoutManager(linearLayoutManager);
        applyModifyAgentAdapter = new ApplyModifyAgentAdapter();
        // The adapter shows this view whenever its data is empty, for example after a first page
        // with no rows.
        EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_data).title("暂无修改专属客服申请").build();
        applyModifyAgentAdapter.setEmptyView(emptyView);
        rcvCommon.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.colorbc), 1));
        // Scrolling to the end of rcvCommon calls onLoadMoreRequested through this listener.
        applyModifyAgentAdapter.setOnLoadMoreListener(this, rcvCommon);
        rcvCommon.setAdapter(applyModifyAgentAdapter);
        applyModifyAgentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is cast to RowsBean and checked for null before it is handed to
                // the next screen.
                ApplyAgentBean.RowsBean applyAgentBean = (ApplyAgentBean.RowsBean) adapter.getItem(position);
                if (applyAgentBean == null) {
                    return;
                }
                ModifyAgentActivity.jumpModifyAgentActivity(ApplyModifyAgentListActivity.this, applyAgentBean);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here, not in initData, so the first page is requested on every resume,
        // including the return from ModifyAgentActivity.
        page = 1;
        presenter.getApplyModifyAgentList(page);
    }

    @Override
    protected void initData() {

    }

    @Override
    public ApplyModifyAgentListPreserter initPresenter() {
        return new ApplyModifyAgentListPreserter(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getApplyModifyAgentList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfCommon.isRefreshing()) {
            applyModifyAgentAdapter.loadMoreComplete();
            return;
        }
        page++;
        presenter.getApplyModifyAgentList(page);
    }

    @Override
    public void bindApplyModifyAgentListDataToUI(List<ApplyAgentBean.RowsBean> list) {
        // A null list returns before anything else, so neither the rows nor the refresh indicator
        // are touched.
        if (list == null) return;
        if (srfCommon.isRefreshing()) {
            srfCommon.setRefreshing(false);
        }
        // The page size is taken as 20: a first page of, say, 7 rows is treated as the whole list,
        // so load-more is ended and disabled, while exactly 20 rows keeps load-more enabled in
        // case another page exists.
        if (page == 1) {//刷新
            if (list != null && list.size() > 0) {
                if (list.size() < 20) {
                    applyModifyAgentAdapter.loadMoreEnd();
                    applyModifyAgentAdapter.setNewData(list);
                    applyModifyAgentAdapter.setEnableLoadMore(false);
                } else {
                    applyModifyAgentAdapter.setNewData(list);
                    applyModifyAgentAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty first page ends load-more and replaces the adapter's existing rows
                // with the empty list.
                applyModifyAgentAdapter.loadMoreEnd();
                applyModifyAgentAdapter.setNewData(list);
            }
            applyModifyAgentAdapter.notifyDataSetChanged();
        } else {//加载更多
            // The loading footer is cleared first; a short later page such as 12 rows is appended
            // and also ends load-more, and an empty page only ends load-more without adding rows.
            applyModifyAgentAdapter.loadMoreComplete();
            if (list != null && list.size() > 0) {
                if (list.size() < 20) {
                    applyModifyAgentAdapter.loadMoreEnd();
                }
                applyModifyAgentAdapter.addData(list);
                applyModifyAgentAdapter.notifyDataSetChanged();
            } else {
                applyModifyAgentAdapter.loadMoreEnd();
            }
        }
    }


}
