/*
 * Shows a product's reviews. A static launcher passes the goods id through the Intent, the
 * presenter fetches pages of reviews for that id, and the activity renders them in a RecyclerView
 * under a header of rating summaries. The page field drives paging in both directions: a swipe
 * refresh resets it to 1 and replaces the list, and a load-more increments it and appends. The
 * adapter is given the ImageWatcher, whose pictures this class loads through Glide in load().
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.GoodsEvaluateAdapter;
import com.zenrotor.mall.module.main.contact.GoodsEvaluateView;
import com.zenrotor.mall.module.main.entity.GoodsEvaluateBean;
import com.zenrotor.mall.module.main.presenter.GoodsEvaluatePresenter;
import com.zenrotor.mall.old.MyUtils.RatingBars;
import com.zenrotor.mall.utils.GlideSimpleTarget;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.EmptyView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;

public class GoodsEvaluateActivity extends KBaseActivity<GoodsEvaluatePresenter> implements GoodsEvaluateView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    /**
     * Bound by GoodsEvaluateActivity_ViewBinding; these are null before binding and after
     * unbind().
     */
    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;
    ImageWatcher imageWatcher;

    /**
     * Page number of the last request; it starts at 1 so initData fetches the first page.
     */
    private int page = 1;
    private HeaderViewHolder headerViewHolder;
    private GoodsEvaluateAdapter goodsEvaluateAdapter;

    /**
     * 跳转至商品评价页面
     */
    public static void jumpGoodsEvaluateActivity(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, GoodsEvaluateActivity.class);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    /**
     * Returns null if the Intent lacks the goodsId extra.
     */
    private String getGoodsId(){
        return getIntent().getStringExtra("goodsId");
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes bindEvaluateDataToUI replace the list rather than append to it.
        page = 1;
        presenter.getGoodsEvaluate(getGoodsId(), page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfCommon.isRefreshing()) {
            // Ends the adapter's loading state without changing page, so the same page can be
            // requested again once the refresh is done.
            goodsEvaluateAdapter.loadMoreComplete();
            return;
        }
        // For example, once the first page is shown, page becomes 2 here and the reply is appended
        // to the list.
        page ++;
        presenter.getGoodsEvaluate(getGoodsId(), page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_evaluate;
    }

    @Override
    protected void initView() {
        initToolBar(true, "商品评价");
        //设置状态栏透明
        imageWatcher.setTranslucentStatus(ScreenUtils.calcStatusBarHeight(this));
        //设置'加载失败'的图标
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        //设置长按事件
        imageWatcher.setOnPictureLongPressListener(this);
        imageWatcher.setLoader(this);

        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);

        // Inflated with no parent, so the layout_* attributes on the header XML's root are not
        // applied.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_goods_evaluate_header, null);
        headerViewHolder = new HeaderViewHolder(headerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvCommon.setLayoutManager(linearLayoutManager);
        EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_data).title("暂无更多商品评价").build();
        goodsEvaluateAdapter = new GoodsEvaluateAdapter(imageWatcher);
        // Keeps the header visible above the empty view when the first page has no rows.
        goodsEvaluateAdapter.setHeaderAndEmpty(true);
        goodsEvaluateAdapter.addHeaderView(headerView);
        goodsEvaluateAdapter.setEmptyView(emptyView);
        rcvCommon.setAdapter(goodsEvaluateAdapter);
        // Passing rcvCommon ties load-more to that list's scrolling.
        goodsEvaluateAdapter.setOnLoadMoreListener(this, rcvCommon);
    }

    @Override
    protected void initData() {
        presenter.getGoodsEvaluate(getGoodsId(), page);
    }

    @Override
    public GoodsEvaluatePresenter initPresenter() {
        return new GoodsEvaluatePresenter(this);
    }

    @Override
    public void bindEvaluateDataToUI(GoodsEvaluateBean.CommentPageBean commentPageBean) {
        // Any response stops the refresh spinner, which also lets onLoadMoreRequested proceed
        // again.
        if (srfCommon.isRefreshing()) {
            srfCommon.setRefreshing(false);
        }
        // Page 1 means a first load or a refresh, so the rows replace the list; a later page
        // appends its rows. In both cases load-more stays enabled only while hasNextPage is true,
        // and loadMoreEnd shows the end state when it is false.
        if (page == 1) {
            goodsEvaluateAdapter.setNewData(commentPageBean.getRows());
            goodsEvaluateAdapter.setEnableLoadMore(commentPageBean.isHasNextPage());
            if(!commentPageBean.isHasNextPage()){
                goodsEvaluateAdapter.loadMoreEnd();
            }
            goodsEvaluateAdapter.notifyDataSetChanged();
        }else{
            goodsEvaluateAdapter.loadMoreComplete();
            goodsEvaluateAdapter.addData(commentPageBean.getRows());
            goodsEvaluateAdapter.setEnableLoadMore(commentPageBean.isHasNextPage());
            if(!commentPageBean.isHasNextPage()){
                goodsEvaluateAdapter.loadMoreEnd();
            }
            goodsEvaluateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindEvaluateHeaderDataToUI(GoodsEvaluateBean.BrandCommentBean brandCommentBean) {
        // The good-comment figure gets a percent sign appended, so 98 becomes "98%". The four
        // scores are cast to float for the star bars.
        headerViewHolder.tvFavorableRate.setText(brandCommentBean.getGoodComment() + "%");
        headerViewHolder.rbUpdateSpeed.setStar((float) brandCommentBean.getOnlineSpeed());
        headerViewHolder.rbFashionBeautiful.setStar((float) brandCommentBean.getFashionBeauty());
        headerViewHolder.rbQuality.setStar((float) brandCommentBean.getQualityGood());
        headerViewHolder.rbMadeInChina.setStar((float) brandCommentBean.getGoodProducts());
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback callback) {
        // Loads the picture as a center-cropped bitmap and hands the result to ImageWatcher
        // through GlideSimpleTarget, which wraps the callback.
        RequestOptions options = RequestOptions.centerCropTransform();
        Glide.with(context)
                .asBitmap()
                .load(uri.toString())
                .apply(options)
                .into(new GlideSimpleTarget(callback));
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri url, int pos) {

    }

    /**
     * Holds the header's summary widgets; ButterKnife.bind in the constructor attaches them from
     * the inflated header view.
     */
    static class HeaderViewHolder{

        TextView tvFavorableRate;
        RatingBars rbUpdateSpeed;
        RatingBars rbFashionBeautiful;
        RatingBars rbQuality;
        RatingBars rbMadeInChina;

        public HeaderViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
