/*
 * Shows the user a paged list of rows, each with a two-digit row number, a join date and a masked
 * mobile number, all fetched through InviteListPresenter. The field page is shared state: initData
 * requests page 1, pull-to-refresh resets it to 1, and reaching the bottom of the nested scroll
 * view increments it before requesting again. The presenter reports back through
 * binInviteListDataToUI. That method reads the same page value to decide whether to replace the
 * list or append to it, and to lock scrolling once a short page shows the data has run out.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.InviteListView;
import com.zenrotor.mall.module.user.entity.InviteListBean;
import com.zenrotor.mall.module.user.presenter.InviteListPresenter;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.LockableNestedScrollView;
import com.zenrotor.mall.view.NoConflictRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InviteListActivity extends KBaseActivity<InviteListPresenter> implements InviteListView, SwipeRefreshLayout.OnRefreshListener {

    NoConflictRecyclerView rcvInviteFriendList;
    LockableNestedScrollView nsInviteList;
    SwipeRefreshLayout srfInviteList;
    /**
     * One-based page number. It is set before each request and read again in
     * binInviteListDataToUI, so it must not change between a request and its callback.
     */
    private int page = 1;
    private InviteListActivity.InviteListAdapter inviteListAdapter;

    /**
     * Starts the screen with no extras, because the list is fetched entirely from the presenter.
     */
    public static void jumpInviteListActivity(Activity activity) {
        Intent intent = new Intent(activity, InviteListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        initToolBar(true, "邀请明细");
        srfInviteList.setColorSchemeColors(getResources().getColor(R.color.colormain));
        // Pull-to-refresh runs onRefresh below, which restarts from page 1.
        srfInviteList.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvInviteFriendList.setLayoutManager(linearLayoutManager);

        inviteListAdapter = new InviteListAdapter();
        // BaseQuickAdapter shows this view in place of rows whenever its data list is empty, for
        // example after a refresh that returns nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_invite_list_empty, null);
        inviteListAdapter.setEmptyView(emptyView);
        rcvInviteFriendList.setAdapter(inviteListAdapter);

        nsInviteList.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page once the scroll view reaches its bottom
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // isScrollable is switched off once a first page returns fewer than 10 rows,
                    // so reaching the bottom then loads nothing more.
                    if (nsInviteList.isScrollable()) {
                        onLoadMore();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // page is still 1 here, so the first callback replaces the adapter data.
        presenter.getInviteList(page);
    }

    @Override
    public InviteListPresenter initPresenter() {
        return new InviteListPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invite_list;
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the callback replace the list instead of appending to it.
        page = 1;
        presenter.getInviteList(page);
    }

    private void onLoadMore() {
        // page is advanced before the request, so the callback sees page > 1 and appends.
        page++;
        presenter.getInviteList(page);
    }

    @Override
    public void binInviteListDataToUI(List<InviteListBean.DataBean> dataList) {
        // Stops the pull-to-refresh spinner whichever page the data is for.
        if (srfInviteList.isRefreshing()) {
            srfInviteList.setRefreshing(false);
        }
        if (page == 1) {
            if (dataList != null && dataList.size() > 0) {
                // A first page of fewer than 10 rows is taken as the whole list, so scrolling is
                // locked and no further pages are requested. A full page leaves scrolling on.
                if (dataList.size() < 10) {
                    inviteListAdapter.setNewData(dataList);
                    nsInviteList.setScrollable(false);
                } else {
                    inviteListAdapter.setNewData(dataList);
                    nsInviteList.setScrollable(true);
                }
            } else {
                // A null or empty first page installs an empty list, so the empty view appears,
                // and marks loading as finished.
                inviteListAdapter.setNewData(new ArrayList<InviteListBean.DataBean>());
                inviteListAdapter.loadMoreEnd();
            }
            inviteListAdapter.notifyDataSetChanged();
        } else {
            // Later pages are appended. Whatever the result, the adapter's load-more state is
            // completed first.
            inviteListAdapter.loadMoreComplete();
            if (dataList != null && dataList.size() > 0) {
                // A short page still gets appended, but loadMoreEnd marks it as the last one. An
                // empty or null page appends nothing.
                if (dataList.size() < 10) {
                    inviteListAdapter.loadMoreEnd();
                }
                inviteListAdapter.addData(dataList);
                inviteListAdapter.notifyDataSetChanged();
            } else {
                inviteListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Binds each row to item_invite_list, starting from an empty list so setNewData and addData
     * have something to replace or extend.
     */
    class InviteListAdapter extends BaseQuickAdapter<InviteListBean.DataBean, BaseViewHolder> {
        public InviteListAdapter() {
            super(R.layout.item_invite_list, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteListBean.DataBean item) {
            TextView tvNo = helper.getView(R.id.tv_no);
            TextView tvRegisterPhone = helper.getView(R.id.tv_register_phone);
            TextView tvRegisterDate = helper.getView(R.id.tv_register_date);

            // Row numbers are 1-based and zero-padded below 10: position 0 shows "01", position 8
            // shows "09", and position 9 shows "10".
            if (helper.getPosition() + 1 < 10) {
                tvNo.setText("0" + (helper.getPosition() + 1));
            } else {
                tvNo.setText(String.valueOf(helper.getPosition() + 1));
            }
            // The join date is formatted as year-month-day, and the mobile number is passed
            // through CommonUtils.getStarMobile before display.
            tvRegisterDate.setText(DateUtils.convertToString(item.getJoinDate(), "yyyy-MM-dd"));
            tvRegisterPhone.setText(CommonUtils.getStarMobile(item.getMobile()));
        }
    }
}
