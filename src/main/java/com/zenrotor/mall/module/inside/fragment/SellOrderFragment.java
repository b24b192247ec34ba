/*
 * Shows a paged, pull-to-refresh list of sell orders for one type and sale date. Both values come
 * from the arguments set in getInstance and are kept in fields from initView on. Each request
 * passes page, type and saleDate to the presenter, which answers through
 * bindSellOrderListDataToUI. Refresh and a date filter event restart at page 1, load-more moves to
 * the next page, and the page number decides whether a response replaces or extends the list.
 */
package com.zenrotor.mall.module.inside.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.event.DateFilterEvent;
import com.zenrotor.mall.module.inside.adapter.SellOrderListAdapter;
import com.zenrotor.mall.module.inside.contact.SellOrderListView;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.module.inside.presenter.SellOrderListPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SellOrderFragment extends KBaseFragment<SellOrderListPresenter> implements SellOrderListView, SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Package-private so SellOrderFragment_ViewBinding can assign them; both are null again after
     * unbind.
     */
    RecyclerView rcvSellOrder;
    SwipeRefreshLayout swrSellOrder;
    /**
     * Page of the last request: 1 means the response replaces the list, anything higher means it
     * is appended.
     */
    private int page = 1;
    private SellOrderListAdapter sellOrderListAdapter;

    private String type;
    /**
     * Starts from the arguments and is overwritten by each non-empty date filter event, so refresh
     * and load-more use the latest filter.
     */
    private String saleDate;

    public static SellOrderFragment getInstance(String type, String saleDate) {
        SellOrderFragment sellOrderFragment = new SellOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("saleDate", saleDate);
        sellOrderFragment.setArguments(bundle);
        return sellOrderFragment;
    }

    /**
     * Delivered on the main thread. An event with an empty date is ignored and keeps the current
     * filter, and rows already shown stay until the page-1 response replaces them.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onFilterDateChanged(DateFilterEvent event) {
        if (event == null || TextUtils.isEmpty(event.getFilterDate())) {
            return;
        }
        page = 1;
        saleDate = event.getFilterDate();
        presenter.getSellOrders(page, type, saleDate);
    }

    private String getType() {
        return getArguments().getString("type");
    }

    private String getSaleDate() {
        return getArguments().getString("saleDate");
    }

    /**
     * Unregisters from the event bus, pairing the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        type = getType();
        saleDate = getSaleDate();

        // Registration comes after type and saleDate are assigned, so any delivered filter event
        // already has a type to send.
        EventBus.getDefault().register(this);

        swrSellOrder.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swrSellOrder.setOnRefreshListener(this);

        sellOrderListAdapter = new SellOrderListAdapter();
        //数据为空的样式静态化
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_order).title("sorry~你已经没有订单了~").build();
        sellOrderListAdapter.setEmptyView(emptyView);
        sellOrderListAdapter.setOnLoadMoreListener(this, rcvSellOrder);

        rcvSellOrder.setLayoutFrozen(true);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvSellOrder.setLayoutManager(linearLayoutManager);
        rcvSellOrder.setAdapter(sellOrderListAdapter);
    }

    @Override
    protected void initData() {
        // Relies on initView having set type; the sale date is read straight from the arguments
        // here.
        presenter.getSellOrders(page, type, getSaleDate());
    }

    @Override
    public SellOrderListPresenter initPresenter() {
        return new SellOrderListPresenter(this);
    }

    /**
     * A page-1 response of 20 rows replaces the list and keeps load-more on. Seven rows replace it
     * and end paging, and zero rows clear it so the empty view shows.
     */
    @Override
    public void bindSellOrderListDataToUI(List<SellOrderBean.RowsBean> rows) {
        if (rows == null) {
            return;
        }
        if (swrSellOrder.isRefreshing()) {
            swrSellOrder.setRefreshing(false);
        }
        if (page == 1) {
            //第一页请求
            if (rows != null && rows.size() > 0) {
                if (rows.size() < 20) {
                    sellOrderListAdapter.loadMoreEnd();
                    sellOrderListAdapter.setNewData(rows);
                    sellOrderListAdapter.setEnableLoadMore(false);
                } else {
                    sellOrderListAdapter.setNewData(rows);
                    sellOrderListAdapter.setEnableLoadMore(true);
                }
            } else {

                sellOrderListAdapter.setNewData(new ArrayList<SellOrderBean.RowsBean>());
                sellOrderListAdapter.loadMoreEnd();
            }
            sellOrderListAdapter.notifyDataSetChanged();
        } else {
            //加载更多
            sellOrderListAdapter.loadMoreComplete();
            // Later pages are appended. A full page of 20 keeps load-more open, while fewer rows
            // or none end it; for example, page 3 returning 5 rows appends them and stops further
            // requests.
            if (rows != null && rows.size() > 0) {
                if (rows.size() < 20) {
                    sellOrderListAdapter.loadMoreEnd();
                }
                sellOrderListAdapter.addData(rows);
                sellOrderListAdapter.notifyDataSetChanged();
            } else {
                sellOrderListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the answer replace the list rather than append to it.
        page = 1;
        presenter.getSellOrders(page, type, saleDate);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (swrSellOrder.isRefreshing()) {
            sellOrderListAdapter.loadMoreComplete();
            return;
        }
        // Advanced before the request so bindSellOrderListDataToUI sees a page above 1 and
        // appends.
        page++;
        presenter.getSellOrders(page, type, saleDate);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sell_order;
    }
}
