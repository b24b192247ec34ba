/*
 * Shows the signed-in user's followed goods as a paged list with pull-to-refresh and load-more.
 * The `page` field ties the flow together: `initData`, `onRefresh` and `onLoadMoreRequested` set
 * it and ask `FocusPresenter` for that page. `bindFocusListDataToUI` then reads the same `page` to
 * decide whether to replace the list or append to it. Row buttons either start a cart purchase or
 * unfollow an item, and `snapUpSuccess` and `attentionStateChanged` handle the results on this
 * `FocusView`. A scroll listener adds up the vertical offset in `SCROLL_Y` to show or hide a
 * back-to-top button.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.adapter.GoodsListAdapter;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.user.contact.FocusView;
import com.zenrotor.mall.module.user.presenter.FocusPresenter;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

public class FocusActivity extends KBaseActivity<FocusPresenter> implements FocusView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView rcvFocus;
    SwipeRefreshLayout srfFocus;

    private GoodsListAdapter goodsListAdapter;
    /**
     * One-based number of the page last requested; it is reset to 1 on refresh and raised by one
     * on each load-more.
     */
    private int page = 1;
    ImageView imgReturnTop;
    /**
     * Net vertical scroll in pixels, built from each `onScrolled` `dy`; it is reset to 0 only when
     * the back-to-top button is used.
     */
    private int SCROLL_Y = 0;

    /**
     * Starts this screen from any activity with no extras, so the list always opens at page 1.
     */
    public static void jumpFocusActivity(Activity activity){
        activity.startActivity(new Intent(activity,FocusActivity.class));
    }
    @Override
    protected void initView() {
        initToolBar(true,"我的关注");
        srfFocus.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfFocus.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rcvFocus.setLayoutManager(linearLayoutManager);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_collection)
                .title("对不起，没有找到相关商品~")
                .build();
        goodsListAdapter = new GoodsListAdapter(0,true);
        goodsListAdapter.setEmptyView(emptyView);
        rcvFocus.setAdapter(goodsListAdapter);
        // Ties load-more to `rcvFocus`, so the adapter calls `onLoadMoreRequested` when the list
        // bottom is reached while load-more is enabled.
        goodsListAdapter.setOnLoadMoreListener(this,rcvFocus);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `getItem` can yield null for a stale position, and such a click is ignored
                // rather than opening a details page.
                HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if(goodsBean == null){
                    return;
                }
                GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext,goodsBean.getMainGoodsId(),0);
            }
        });

        rcvFocus.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Show the back-to-top button once scrolled past one screen height
                    if(SCROLL_Y > ScreenUtils.getScreenHeight(FocusActivity.this)){
                        if(imgReturnTop != null){
                            imgReturnTop.setVisibility(View.VISIBLE);
                            // The listener is set again on each idle state past the threshold. It
                            // jumps to the top and zeroes `SCROLL_Y`, so the button stays hidden
                            // until the user scrolls down more than a screen again.
                            imgReturnTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    recyclerView.scrollToPosition(0);
                                    SCROLL_Y = 0;
                                    imgReturnTop.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    }else {
                        if(imgReturnTop != null){
                            imgReturnTop.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // `dy` is negative when scrolling up, so scrolling back toward the top lowers the
                // total and can hide the button again at the next idle state.
                SCROLL_Y += dy;
            }
        });
        goodsListAdapter.setOnItemChildClickListener(new  BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if(goodsBean == null){
                    return;
                }
                switch (view.getId()){
                    case R.id.img_shop_cart:
                        // A stored "id" preference counts as being signed in; without it the
                        // preferences are wiped, the "sfno1" flag is set and the login screen
                        // opens instead of adding to the cart.
                        if(SharedPreferencesHelper.getInstance(FocusActivity.this).contain("id")){
                            // Asks for one unit; on success the presenter's answer arrives in
                            // `snapUpSuccess`, which opens the SKU chooser.
                            presenter.snapUp(goodsBean.getPic(),goodsBean.getPrice(),goodsBean.getMainGoodsId(),1,goodsBean.getInventoryAmount(),goodsBean.getName());
                        }else {
                            SharedPreferencesHelper.getInstance(FocusActivity.this).clear();
                            SharedPreferencesHelper.getInstance(FocusActivity.this).put("sfno1","true");
                            LoginActivity.jumpLoginActivity(FocusActivity.this);
                        }
                        break;

                    case R.id.img_unfocus:
                        // The price is sent as text; the item is removed from the list only later,
                        // when `attentionStateChanged` receives its main goods id.
                        presenter.goodsAttention(true,goodsBean.getMainGoodsId(), String.valueOf(goodsBean.getPrice()));
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // `page` starts at 1, so the first load takes the replace branch of
        // `bindFocusListDataToUI`.
        presenter.getFocusList(page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    public FocusPresenter initPresenter() {
        return new FocusPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next response replace the whole list instead of being
        // appended.
        page  = 1;
        presenter.getFocusList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if(srfFocus.isRefreshing()){
            goodsListAdapter.loadMoreComplete();
            return;
        }
        page++;
        presenter.getFocusList(page);
    }

    @Override
    public void snapUpSuccess(SpeceSkuBean speceSkuBean, String goodsImg, String goodsName, double goodsPrice, int userId, int skuId, String inventoryAmount) {
        // The price is passed to the chooser as a string; the other SKU and stock details come
        // straight from the presenter callback.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(userId,goodsImg,String.valueOf(goodsPrice),goodsName,skuId,inventoryAmount,speceSkuBean,0);
        MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(this,chooseSpeceBean);
        new XPopup.Builder(this).asCustom(mutilSkuChooseDialog).show();
    }

    @Override
    public void bindFocusListDataToUI(HomeGoodsBean homeGoodsBean) {
        // A null response leaves the list and the refresh indicator as they were.
        if(homeGoodsBean == null){
            return;
        }
        if(srfFocus.isRefreshing()){
            srfFocus.setRefreshing(false);
        }
        // Page 1 replaces the adapter data; any later page is appended.
        if(page == 1){
            if(homeGoodsBean.getRows() != null && homeGoodsBean.getRows().size()>0){
                // A page with fewer than 20 rows is treated as the last one. For example, 12 rows
                // are shown and load-more is switched off, while exactly 20 rows keep load-more on
                // so that page 2 can be requested.
                if(homeGoodsBean.getRows().size()<20){
                    goodsListAdapter.loadMoreEnd();
                    goodsListAdapter.setNewData(homeGoodsBean.getRows());
                    goodsListAdapter.setEnableLoadMore(false);
                }else {
                    goodsListAdapter.setNewData(homeGoodsBean.getRows());
                    goodsListAdapter.setEnableLoadMore(true);
                }

            }else {
                // An empty first page clears the data, so the adapter shows the "no goods" empty
                // view and no further loads are offered.
                goodsListAdapter.setNewData(null);
                goodsListAdapter.loadMoreEnd();
            }
            goodsListAdapter.notifyDataSetChanged();
        }else {
            // Clears the loading footer first; then load-more is ended when the page came back
            // short or empty, else it stays available for `page + 1`.
            goodsListAdapter.loadMoreComplete();
            if(homeGoodsBean.getRows() != null && homeGoodsBean.getRows().size()>0){
                if(homeGoodsBean.getRows().size()<20){
                    goodsListAdapter.loadMoreEnd();
                }
                goodsListAdapter.addData(homeGoodsBean.getRows());
                goodsListAdapter.notifyDataSetChanged();
            }else {
                goodsListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void attentionStateChanged(String data) {
        // Removes each row whose main goods id equals the id returned by the unfollow call, and
        // redraws the list after every removal.
        if(goodsListAdapter != null && goodsListAdapter.getData() != null && goodsListAdapter.getData().size()>0){
            for (int i = 0; i < goodsListAdapter.getData().size(); i++) {
                if(data.equals(goodsListAdapter.getData().get(i).getMainGoodsId())){
                    goodsListAdapter.getData().remove(i);
                    goodsListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
