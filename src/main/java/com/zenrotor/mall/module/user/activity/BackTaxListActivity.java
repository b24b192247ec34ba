/*
 * Shows a paged, pull-to-refresh list of BackTaxBean records whose order code can be copied.
 * initData loads page 1 once when the screen is created; onRefresh resets the page counter to 1
 * and onLoadMoreRequested advances it, both asking the presenter for that page. The presenter
 * calls bindBackTaxListDataToUI with a list response, and the shared page counter tells it whether
 * to replace or append rows. Whether further pages may load comes from the response's hasNextPage
 * flag, not from the row count.
 */
package com.zenrotor.mall.module.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.user.adapter.BackTaxListAdapter;
import com.zenrotor.mall.module.user.contact.BackTaxView;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.module.user.presenter.BackTaxPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

public class BackTaxListActivity extends KBaseActivity<BackTaxPresenter> implements BackTaxView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static void jumpBackTaxListActivity(Context mActivity) {
        mActivity.startActivity(new Intent(mActivity, BackTaxListActivity.class));
    }

    /**
     * Assigned by BackTaxListActivity_ViewBinding; null before binding and after unbind.
     */
    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;

    BackTaxListAdapter backTaxListAdapter;
    /**
     * Page of the last request; bindBackTaxListDataToUI checks it against 1 to pick refresh or
     * append.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "缴纳明细");
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rcvCommon.setLayoutManager(linearLayoutManager);
        backTaxListAdapter = new BackTaxListAdapter();
        EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_order).title("sorry~你已经没有订单了~").build();
        backTaxListAdapter.setEmptyView(emptyView);
        backTaxListAdapter.setOnLoadMoreListener(this, rcvCommon);
        rcvCommon.setAdapter(backTaxListAdapter);
        // Only child-view clicks are handled: a tap on tv_order_num_copy inside a row puts that
        // row's order code on the clipboard as plain text and shows a toast, and taps on other
        // child views do nothing.
        backTaxListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BackTaxBean backTaxBean = (BackTaxBean) adapter.getItem(position);
                if (backTaxBean == null) {
                    return;
                }
                if (view.getId() == R.id.tv_order_num_copy) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个新的文本clip对象
                    ClipData clipData = ClipData.newPlainText("Label", backTaxBean.getOrderCode());
                    //把clip对象放在剪贴板中
                    cmb.setPrimaryClip(clipData);
                    ToastUtils.showShortToast(BackTaxListActivity.this, "复制成功");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first page is fetched here once, at creation; later reloads come from
        // pull-to-refresh or load-more.
        presenter.getBackTaxList(page);
    }

    @Override
    public BackTaxPresenter initPresenter() {
        return new BackTaxPresenter(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getBackTaxList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfCommon.isRefreshing()) {
            backTaxListAdapter.loadMoreComplete();
            return;
        }
        page++;
        presenter.getBackTaxList(page);
    }

    @Override
    public void bindBackTaxListDataToUI(BQJListResponse<BackTaxBean> result) {
        if (srfCommon.isRefreshing()) {
            srfCommon.setRefreshing(false);
        }
        // Page 1 replaces all rows, and when hasNextPage is false load-more is disabled and marked
        // ended so no further page is requested.
        if (page == 1) {//刷新
            backTaxListAdapter.setNewData(result.getRows());
            backTaxListAdapter.setEnableLoadMore(result.isHasNextPage());
            if (!result.isHasNextPage()) {
                backTaxListAdapter.loadMoreEnd();
            }
            backTaxListAdapter.notifyDataSetChanged();
        } else {//加载更多
            // Later pages clear the loading footer, append the rows, and end load-more once the
            // response reports no next page.
            backTaxListAdapter.loadMoreComplete();
            backTaxListAdapter.addData(result.getRows());
            backTaxListAdapter.setEnableLoadMore(result.isHasNextPage());
            if (!result.isHasNextPage()) {
                backTaxListAdapter.loadMoreEnd();
            }
            backTaxListAdapter.notifyDataSetChanged();
        }
    }
}
