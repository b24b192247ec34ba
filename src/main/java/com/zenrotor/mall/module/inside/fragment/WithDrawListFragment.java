/*
 * Shows one withdrawal status as a paged, pull-to-refresh list and opens a detail screen for a
 * tapped row. The status lives only in the arguments and is read again for every request, so
 * refresh and load-more always ask for the same status. Requests go through the presenter with the
 * current page and come back in bindWithDrawListDataToUI. There, page 1 replaces the list, later
 * pages are appended, and a page shorter than 20 rows ends paging.
 */
package com.zenrotor.mall.module.inside.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.inside.activity.WithDrawDetailsActivity;
import com.zenrotor.mall.module.inside.adapter.WithDrawListAdapter;
import com.zenrotor.mall.module.inside.contact.WithDrawListView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawListPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 提现列表
 */
public class WithDrawListFragment extends KBaseFragment<WithDrawListPresenter> implements WithDrawListView ,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Package-private so WithDrawListFragment_ViewBinding can assign them.
     */
    RecyclerView rcvWithDrawList;
    SwipeRefreshLayout swrWithDrawList;

    private WithDrawListAdapter withDrawListAdapter;

    public static Fragment getInstance(String status) {
        WithDrawListFragment withDrawListFragment = new WithDrawListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        withDrawListFragment.setArguments(bundle);
        return withDrawListFragment;
    }

    private String getStatus() {
        return getArguments().getString("status");
    }

    /**
     * Page of the last request: 1 means replace, higher means append.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_with_draw_list;
    }

    @Override
    protected void initView() {
        swrWithDrawList.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swrWithDrawList.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        rcvWithDrawList.setLayoutManager(linearLayoutManager);

        //数据为空的样式静态化
        View emptyView = new EmptyView.Builder(getActivity()).logo(R.mipmap.ic_empty_data).title("你还没有进行过提现申请").build();

        withDrawListAdapter = new WithDrawListAdapter();
        withDrawListAdapter.setEmptyView(emptyView);
        rcvWithDrawList.setAdapter(withDrawListAdapter);

        withDrawListAdapter.setOnLoadMoreListener(this,rcvWithDrawList);

        // Opens details by the tapped row's cash history id; a position with no item does nothing.
        withDrawListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WithDrawListBean.RowsBean rowsBean = (WithDrawListBean.RowsBean) adapter.getItem(position);
                if (rowsBean == null){
                    return;
                }
                WithDrawDetailsActivity.jumpWithDrawDetailsListActivity(getActivity(),rowsBean.getCashHistoryId());
            }
        });

    }

    @Override
    protected void initData() {
        // Page is still 1 on the first load, so the response replaces the list.
        presenter.getWithDrawList(getStatus(), page);
    }

    @Override
    public WithDrawListPresenter initPresenter() {
        return new WithDrawListPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the current rows.
        page = 1;
        presenter.getWithDrawList(getStatus(), page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (swrWithDrawList.isRefreshing()){
            withDrawListAdapter.loadMoreComplete();
            return;
        }
        // Incremented before the request so the response is handled as an appended page.
        page++;
        presenter.getWithDrawList(getStatus(), page);
    }

    /**
     * For page 1 the spinner stops and the old rows are cleared before anything is set, so zero
     * rows leave the empty view. With 20 rows load-more stays on; with 12 the list ends there.
     */
    @Override
    public void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> rows) {
        if (page == 1){
            swrWithDrawList.setRefreshing(false);
            withDrawListAdapter.getData().clear();
            if (rows != null && rows.size() > 0){
                if (rows.size() < 20){
                    withDrawListAdapter.loadMoreEnd();
                    withDrawListAdapter.setNewData(rows);
                    withDrawListAdapter.setEnableLoadMore(false);
                }else{
                    withDrawListAdapter.setNewData(rows);
                    withDrawListAdapter.setEnableLoadMore(true);
                }
            }else{
                withDrawListAdapter.loadMoreEnd();
            }
            withDrawListAdapter.notifyDataSetChanged();
        }else{
            withDrawListAdapter.loadMoreComplete();
            // A later page adds its rows, and fewer than 20 marks the end. Passing false keeps the
            // end footer visible, the same as the no-argument form.
            if (rows != null && rows.size() > 0){
                if (rows.size() < 20){
                    withDrawListAdapter.loadMoreEnd(false);
                }
                withDrawListAdapter.addData(rows);
                withDrawListAdapter.notifyDataSetChanged();
            }else{
                withDrawListAdapter.loadMoreEnd();
            }
        }
    }
}
