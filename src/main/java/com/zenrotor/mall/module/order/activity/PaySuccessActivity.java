/*
 * Shows the screen after a successful payment: a header with two buttons above a two-column grid
 * of recommended goods that loads page by page. initView wires the refresh control, grid, header
 * and click handlers, and initData asks the presenter for page 1. onRefresh resets the page to 1,
 * onLoadMoreRequested advances it, and bindRecommendGoodsDataToUI reads the same page field to
 * decide whether a reply replaces the rows or is appended. rcvCommon and srfCommon are assigned by
 * PaySuccessActivity_ViewBinding, while the two header TextViews come from the inflated header.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.order.contact.PaySuccessView;
import com.zenrotor.mall.module.order.presenter.PaySuccessPresenter;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.bean.Event_Easy;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.view.decoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class PaySuccessActivity extends KBaseActivity<PaySuccessPresenter> implements PaySuccessView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;
    TextView tvSeeOrder;
    TextView tvJumpToMain;
    /**
     * Page number shared by the request methods and the reply handler. A value of 1 means a reply
     * replaces all rows.
     */
    private int page = 1;

    private RecommendGoodsAdapter recommendGoodsAdapter;

    /**
     * Starts this screen with no extras.
     */
    public static void jumpPaySuccessActivity(Activity context) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "支付成功");
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(20);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        rcvCommon.addItemDecoration(gridItemDecoration);
        rcvCommon.setLayoutManager(gridLayoutManager);

        // The header is inflated without a parent and handed to the adapter, so the two buttons
        // scroll with the grid above the goods.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_pay_success_header, null);
        tvSeeOrder = headView.findViewById(R.id.tv_see_order);
        tvJumpToMain = headView.findViewById(R.id.tv_jump_to_main);

        recommendGoodsAdapter = new RecommendGoodsAdapter();
        recommendGoodsAdapter.addHeaderView(headView);

        rcvCommon.setAdapter(recommendGoodsAdapter);
        // Tying the load-more listener to rcvCommon lets the adapter call onLoadMoreRequested when
        // the user scrolls near the end of the grid.
        recommendGoodsAdapter.setOnLoadMoreListener(this, rcvCommon);


        tvSeeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order list, passing the argument 2 as given.
                OrderListActivity.launcheActivity(PaySuccessActivity.this, 2);
            }
        });

        tvJumpToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击回到首页
                EventBus.getDefault().register(this);
                // Posts Event_Easy(0) under the tag "my_tag" for subscribers, then asks both
                // activity managers to close screens.
                EventBus.getDefault().post(new Event_Easy(0), "my_tag");
                ActivityManager.getInstance2().exit2();
                ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
            }
        });

        //设置Item点击事件
        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A null item, if the adapter returns none for that position, is ignored instead
                // of opening details.
                GoodsRecommendBean.RowsBean item = (GoodsRecommendBean.RowsBean) baseQuickAdapter.getItem(i);
                if (item == null) {
                    return;
                } else {
                    // Passes the goods id with the source value 4.
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(PaySuccessActivity.this, item.getGoodsId(), 4);
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getRecommendGoods(page);
    }

    @Override
    public PaySuccessPresenter initPresenter() {
        return new PaySuccessPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before the request makes the reply replace the list instead of appending
        // to it.
        page = 1;
        presenter.getRecommendGoods(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfCommon.isRefreshing()) {
            // Clears the loading footer without touching page, so a later scroll can request
            // again.
            recommendGoodsAdapter.loadMoreComplete();
            return;
        }
        // The page is advanced before the request, so the reply handler sees a value above 1 and
        // appends.
        page++;
        presenter.getRecommendGoods(page);
    }


    @Override
    public void bindRecommendGoodsDataToUI(List<GoodsRecommendBean.RowsBean> goodsListBeans) {
        // Any reply ends the pull-to-refresh spinner, whether it came from a refresh or from the
        // first load.
        if (srfCommon.isRefreshing()) {
            srfCommon.setRefreshing(false);
        }
        if (page == 1) {
            if (goodsListBeans != null && goodsListBeans.size() > 0) {
                // Twenty rows count as a full page. For example, a first page of 12 rows shows
                // them, marks loading as ended and disables load-more. A first page of 20 rows
                // enables it.
                if (goodsListBeans.size() < 20) {
                    recommendGoodsAdapter.loadMoreEnd();//加载数据不足一页时不再加载更多
                    recommendGoodsAdapter.setNewData(goodsListBeans);
                    recommendGoodsAdapter.setEnableLoadMore(false);
                } else {
                    recommendGoodsAdapter.setNewData(goodsListBeans);
                    recommendGoodsAdapter.setEnableLoadMore(true);
                }
            } else {
                // A null or empty first page clears the rows already shown.
                recommendGoodsAdapter.setNewData(null);
                recommendGoodsAdapter.loadMoreEnd();
            }
            // The adapter is told to redraw the whole list after its data is swapped.
            recommendGoodsAdapter.notifyDataSetChanged();
        } else {
            // For later pages, the loading state is completed first. For example, page 3 returning
            // 7 rows is appended and ends loading because 7 < 20. An empty or null reply only ends
            // loading.
            recommendGoodsAdapter.loadMoreComplete();
            if (goodsListBeans != null && goodsListBeans.size() > 0) {
                if (goodsListBeans.size() < 20) {
                    recommendGoodsAdapter.loadMoreEnd();
                }
                recommendGoodsAdapter.addData(goodsListBeans);
                recommendGoodsAdapter.notifyDataSetChanged();
            } else {
                recommendGoodsAdapter.loadMoreEnd();
            }
        }
    }
}
