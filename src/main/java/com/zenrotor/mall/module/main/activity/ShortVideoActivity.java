/*
 * Shows a vertical feed of short videos, one page at a time, which the presenter loads in pages
 * and can filter by a goods id picked from a side drawer. Loaded records arrive in
 * bindShortVideoDataToUI, which fills recordsBeanList and then either builds a new adapter or
 * refreshes the current one. The pager callbacks start the attached video and ask for the next
 * page once the last item is reached. pageIndex and currentGoodsId are shared state: a refresh and
 * a goods pick reset them, and onPageSelected advances pageIndex. Videos are released on detach,
 * on page release and in onPause.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.ShortVideoGoodsListAdapter;
import com.zenrotor.mall.module.main.adapter.ShortVideoListAdapter;
import com.zenrotor.mall.module.main.contact.ShortVideoView;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;
import com.zenrotor.mall.module.main.presenter.ShortVideoPresenter;
import com.zenrotor.mall.service.DownLoadService;
import com.zenrotor.mall.view.BQJSmoothScroller;
import com.zenrotor.mall.view.video.JzvdStdTikTok;
import com.zenrotor.mall.view.video.OnViewPagerListener;
import com.zenrotor.mall.view.video.ViewPagerLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoActivity extends KBaseActivity<ShortVideoPresenter> implements ShortVideoView, OnViewPagerListener {


    /**
     * The view fields are package-visible so that ShortVideoActivity_ViewBinding can assign them.
     */
    RelativeLayout rlToolbar;
    ImageView imgBackIndex;
    RecyclerView recyclerViewTiktok;
    ImageView imgShortVideoPublish;
    RecyclerView rcvDrawerLayout;
    DrawerLayout dlShortVideo;
    SwipeRefreshLayout srfShortVideo;
    RelativeLayout rlContent;


    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private ShortVideoListAdapter shortVideoListAdapter;
    /**
     * mCurrentPosition starts at -1 so the first onPageSelected for position 0 is not dropped as a
     * repeat. pageIndex is 1-based and is compared with the presenter's total page count.
     */
    private int mCurrentPosition = -1, pageIndex = 1;
    /**
     * An empty string means no goods filter, and it is passed to getShortVideoList unchanged.
     */
    private String currentGoodsId = "";
    /**
     * The listener is kept so it can be removed before a new one is added each time a goods list
     * arrives.
     */
    private DrawerLayout.DrawerListener goodsDrawerListener;
    /**
     * This one list backs every ShortVideoListAdapter; page 1 clears and refills it in place
     * rather than replacing it.
     */
    List<ShortVideoBean.RecordsBean> recordsBeanList = new ArrayList<>();

    public static void jumpActivity(Activity activity) {
        Intent intent = new Intent(activity, ShortVideoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#000000");
    }


    /**
     * Starts the player inside the RecyclerView's first attached child. It does nothing if no
     * child is attached yet or that child holds no player view.
     */
    private void autoPlayVideo(int position) {
        if (recyclerViewTiktok != null && recyclerViewTiktok.getChildAt(0) != null) {
            JzvdStdTikTok jzvdStd = recyclerViewTiktok.getChildAt(0).findViewById(R.id.videoplayer);

            if (jzvdStd != null) {
                jzvdStd.startVideoAfterPreloading();
            }

        }
    }

    @Override
    protected void initView() {
        srfShortVideo.setColorSchemeColors(getResources().getColor(R.color.colormain));

        srfShortVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops any goods filter and reloads page 1, so bindShortVideoDataToUI
                // rebuilds the adapter.
                pageIndex = 1;
                currentGoodsId = "";
                srfShortVideo.setRefreshing(true);
                presenter.getShortVideoList(currentGoodsId, pageIndex);
                // The spinner is hidden after a fixed 200 ms, not when the data arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        srfShortVideo.setRefreshing(false);
                    }
                }, 200);
            }
        });

        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerViewTiktok.setLayoutManager(mViewPagerLayoutManager);
        // Paging stays disabled until a non-empty page of records reaches bindShortVideoDataToUI.
        mViewPagerLayoutManager.setScrollEnabled(false);
        mViewPagerLayoutManager.setOnViewPagerListener(this);
        recyclerViewTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A detached page stops playback only if it holds the player that is now playing,
                // matched by URL, and that player is not fullscreen. This keeps a fullscreen video
                // running.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter.uploadShortVideoAuth();
        // The first load uses no goods filter and page 1.
        presenter.getShortVideoList("", pageIndex);
    }

    @Override
    public ShortVideoPresenter initPresenter() {
        return new ShortVideoPresenter(this);
    }


    /**
     * The view binding class wires this handler to the back and publish buttons.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_index:
                finish();
                break;
            case R.id.img_short_video_publish:
                PublishVideoActivity.jumpPublishVideoActivity(this);
                break;
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_short_video;
    }

    @Override
    public void bindShortVideoDataToUI(List<ShortVideoBean.RecordsBean> records) {
        // A null or empty result leaves the list and the scroll-enabled state as they were.
        if (records != null && records.size() > 0) {
            mViewPagerLayoutManager.setScrollEnabled(true);
            // Page 1 replaces the list contents and later pages append. For example, pages 1 and 2
            // with 10 records each leave 20 records.
            if (pageIndex == 1) {
                if (recordsBeanList != null) {
                    recordsBeanList.clear();
                    recordsBeanList.addAll(records);
                }
            } else
                recordsBeanList.addAll(records);
        }
        // Page 1 sets a new adapter over the same list, so the pager starts again at the first
        // video; later pages, including ones that received no records, only refresh it.
        if (shortVideoListAdapter != null && pageIndex > 1) {
            shortVideoListAdapter.notifyDataSetChanged();
            return;
        }
        shortVideoListAdapter = new ShortVideoListAdapter(recordsBeanList);
        recyclerViewTiktok.setAdapter(shortVideoListAdapter);
        // A child click looks up the record at the tapped position and ignores the click if the
        // item is null.
        shortVideoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShortVideoBean.RecordsBean recordsBean = (ShortVideoBean.RecordsBean) adapter.getItem(position);
                if (recordsBean == null)
                    return;
                switch (view.getId()) {
                    case R.id.ll_goods_details:
                        GoodsDetailsActivity.jumpGoodsDetailsActivity(ShortVideoActivity.this, recordsBean.getGoodsId(), 1);
                        break;
                    case R.id.ll_goods_list:
                        // The result comes back through bindShortVideoGoodsListDataToUI, which
                        // fills the drawer and opens it.
                        presenter.getShortVideoGoodsList(recordsBean.getVideoId());
                        break;
                    case R.id.ll_download:
                        ToastUtils.showShortToast(ShortVideoActivity.this, "视频正在下载中，请稍候");
                        // DownLoadService does the download, started with the "start_action"
                        // action and a "download_url" extra set from getVideoUrlAli.
                        Intent downIntent = new Intent(ShortVideoActivity.this, DownLoadService.class);
                        downIntent.setAction("start_action");
                        downIntent.putExtra("download_url", recordsBean.getVideoUrlAli());
                        startService(downIntent);
                        break;
                }
            }
        });
    }

    @Override
    public void publishVideoBtnVisiable(boolean isVisiable) {
        imgShortVideoPublish.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindShortVideoGoodsListDataToUI(List<ShortVideoGoodsBean.RecordsBean> records) {


        // The drawer stays locked closed so it cannot be swiped open. The listener below unlocks
        // it only while it is open, so it can be swiped shut.
        dlShortVideo.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvDrawerLayout.setLayoutManager(linearLayoutManager);
        // The adapter and the scroll target below both read the presenter's goods bean, so the
        // presenter must hold it before this callback runs.
        ShortVideoGoodsListAdapter shortVideoGoodsListAdapter = new ShortVideoGoodsListAdapter(presenter.getShortVideoGoodsBean().getTargetGoodsId());
        shortVideoGoodsListAdapter.setNewData(records);
        rcvDrawerLayout.setAdapter(shortVideoGoodsListAdapter);

        // Removing the old listener first keeps a single drawer listener attached across repeated
        // goods loads.
        dlShortVideo.removeDrawerListener(goodsDrawerListener);
        goodsDrawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                dlShortVideo.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                dlShortVideo.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        };
        dlShortVideo.addDrawerListener(goodsDrawerListener);

        shortVideoGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dlShortVideo.isDrawerOpen(Gravity.END)) {
                    dlShortVideo.closeDrawer(Gravity.END);
                }
                ShortVideoGoodsBean.RecordsBean recordsBean = (ShortVideoGoodsBean.RecordsBean) adapter.getItem(position);
                if (recordsBean == null) {
                    return;
                }
                // Picking goods filters the feed to that goods id and restarts at page 1, which
                // rebuilds the adapter.
                pageIndex = 1;
                currentGoodsId = recordsBean.getGoodsId();
                presenter.getShortVideoList(currentGoodsId, pageIndex);
            }
        });

        // Scrolls the drawer list to the presenter's target index, then opens the drawer if it is
        // not already open.
        BQJSmoothScroller smoothScroller = new BQJSmoothScroller(this);
        smoothScroller.setTargetPosition(presenter.getShortVideoGoodsBean().getTargetIndex());
        linearLayoutManager.startSmoothScroll(smoothScroller);
        if(!dlShortVideo.isDrawerOpen(Gravity.END)){
            dlShortVideo.openDrawer(Gravity.END);
        }
    }

    @Override
    public void onInitComplete() {
        // Once the pager finishes its setup, the first attached video starts playing.
        autoPlayVideo(0);
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Players are released only when the page being left is the one last selected.
        if (mCurrentPosition == position) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All playback stops whenever the activity is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Repeated callbacks for the same page are ignored, so the video is not restarted.
        if (mCurrentPosition == position) return;
        autoPlayVideo(position);
        mCurrentPosition = position;

        // Reaching the bottom page loads the next one only while pages remain, and the same goods
        // filter is kept. For example, pageIndex 3 with 3 total pages loads nothing.
        if (isBottom && pageIndex < presenter.getTotalPage()) {
            pageIndex += 1;
            presenter.getShortVideoList(currentGoodsId, pageIndex);
        }
    }
}
