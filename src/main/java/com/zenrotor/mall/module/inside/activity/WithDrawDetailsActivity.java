/*
 * Shows one withdrawal's detail rows as a paged, pull-to-refresh list. The withdrawal id comes
 * from the launching intent's "withDrawId" extra. Every request sends that id with the current
 * page to the presenter, which returns rows through bindWithDrawDetailsListDataToUI. The page
 * field is shared state: refresh resets it to 1, load-more increments it, and the bind callback
 * reads it to decide whether rows replace the list or are appended. A page with fewer than 20 rows
 * is treated as the last one.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.adapter.WithdrawDetailsAdapter;
import com.zenrotor.mall.module.inside.contact.WithDrawDetailsView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawDetailsPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WithDrawDetailsActivity extends KBaseActivity<WithDrawDetailsPresenter> implements WithDrawDetailsView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Assigned by WithDrawDetailsActivity_ViewBinding, which is why the field is package-private
     * rather than private.
     */
    RecyclerView rcvWithDrawDetailsList;
    SwipeRefreshLayout srfWithDrawDetailsList;

    private WithdrawDetailsAdapter withdrawDetailsAdapter;
    /**
     * One-based number of the page most recently requested; the bind callback also reads it to
     * tell a first page from a later one.
     */
    private int page = 1;

    /**
     * The id is stored under the same key that getWithDrawId reads back.
     */
    public static void jumpWithDrawDetailsListActivity(Activity activity, String withDrawId) {
        Intent intent = new Intent(activity, WithDrawDetailsActivity.class);
        intent.putExtra("withDrawId", withDrawId);
        activity.startActivity(intent);
    }

    private String getWithDrawId() {
        return getIntent().getStringExtra("withDrawId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_details_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "明细详情");
        srfWithDrawDetailsList.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfWithDrawDetailsList.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvWithDrawDetailsList.setLayoutManager(linearLayoutManager);

        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("暂时没有获取到明细详情，请稍后~")
                .build();

        withdrawDetailsAdapter = new WithdrawDetailsAdapter();
        withdrawDetailsAdapter.setEmptyView(emptyView);

        rcvWithDrawDetailsList.setAdapter(withdrawDetailsAdapter);

        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        withdrawDetailsAdapter.setOnLoadMoreListener(this, rcvWithDrawDetailsList);
    }

    @Override
    protected void initData() {
        // The first load uses page 1, the field's starting value.
        presenter.getWithDrawDetailsList(page, getWithDrawId());
    }

    @Override
    public WithDrawDetailsPresenter initPresenter() {
        return new WithDrawDetailsPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the response is bound as a fresh first page.
        page = 1;
        presenter.getWithDrawDetailsList(page, getWithDrawId());
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfWithDrawDetailsList.isRefreshing()) {
            withdrawDetailsAdapter.loadMoreComplete();
            return;
        }
        page++;
        presenter.getWithDrawDetailsList(page, getWithDrawId());
    }

    @Override
    public void bindWithDrawDetailsListDataToUI(List<WithDrawDetailsBean.RowsBean> rowsBeans) {
        // Example: a first page of 12 rows clears the old rows, shows the 12 and turns load-more
        // off. A page of 20 rows leaves load-more on, so page 2 can be requested.
        if (page == 1) {
            srfWithDrawDetailsList.setRefreshing(false);
            withdrawDetailsAdapter.getData().clear();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                if (rowsBeans.size() < 20) {
                    withdrawDetailsAdapter.loadMoreEnd();
                    withdrawDetailsAdapter.setNewData(rowsBeans);
                    withdrawDetailsAdapter.setEnableLoadMore(false);
                } else {
                    withdrawDetailsAdapter.setNewData(rowsBeans);
                    withdrawDetailsAdapter.setEnableLoadMore(true);
                }
            } else {
                withdrawDetailsAdapter.loadMoreEnd();
            }
            withdrawDetailsAdapter.notifyDataSetChanged();
        } else {
            // For a later page, rows are appended. Fewer than 20, such as 7, marks the end. An
            // empty or null page ends loading without adding anything.
            withdrawDetailsAdapter.loadMoreComplete();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                if (rowsBeans.size() < 20) {
                    withdrawDetailsAdapter.loadMoreEnd(false);
                }
                withdrawDetailsAdapter.addData(rowsBeans);
                withdrawDetailsAdapter.notifyDataSetChanged();
            } else {
                withdrawDetailsAdapter.loadMoreEnd();
            }
        }
    }

}
