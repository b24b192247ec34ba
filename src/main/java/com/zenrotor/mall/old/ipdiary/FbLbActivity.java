/*
 * Shows a paged list of diaries in an IPDiaryAdapter and routes its clicks. The page counter is
 * the shared state: refresh resets it to 1, load-more raises it, and loadPage reads it both to
 * build the request and to decide whether the answer replaces or extends the list. A failed load
 * lowers it again, so the next load-more asks for the same page. The adapter is given the layout's
 * ImageWatcher, whose pictures this activity loads through Glide in load.
 */
package com.zenrotor.mall.old.ipdiary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.IpDiaryDetailsActivity;
import com.zenrotor.mall.module.main.activity.VideoPlayerActivity;
import com.zenrotor.mall.module.main.adapter.IPDiaryAdapter;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.service.DownLoadService;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.GlideSimpleTarget;
import com.zenrotor.mall.view.BqjLoadMoreView;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * "发圈素材": the IP diaries posted about one goods (extra "goods_id"), 20 a page, sent to the
 * diary list with goodsId. A diary opens its details (also for commenting), a video plays, and
 * download saves the video or the pictures; likes are sent as they are tapped.
 */
public class FbLbActivity extends KBaseActivity<BasePresenter> implements ImageWatcher.Loader,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout srfFbLb;
    private RecyclerView rcvFbLb;
    private IPDiaryAdapter adapter;
    /**
     * Index of the page last asked for, starting at 1; only onRefresh, onLoadMoreRequested and the
     * failure paths of loadPage change it.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fb_lb;
    }

    @Override
    protected void initView() {
        initToolBar(true, "发圈素材");
        srfFbLb = findViewById(R.id.srf_fb_lb);
        rcvFbLb = findViewById(R.id.rcv_fb_lb);
        ImageWatcher imageWatcher = findViewById(R.id.iw_fb_lb);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        // The activity is the ImageWatcher.Loader, so every picture the watcher shows is fetched
        // by load below.
        imageWatcher.setLoader(this);

        srfFbLb.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfFbLb.setOnRefreshListener(this);
        rcvFbLb.setLayoutManager(new LinearLayoutManager(this));
        rcvFbLb.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getColor(R.color.colorbc), 10));
        adapter = new IPDiaryAdapter(imageWatcher);
        adapter.setLoadMoreView(new BqjLoadMoreView());
        adapter.setEmptyView(new EmptyView.Builder(this).logo(R.mipmap.ic_empty_data).title("暂时还没有发圈素材~").build());
        rcvFbLb.setAdapter(adapter);
        // Load-more is bound to this RecyclerView; the adapter calls onLoadMoreRequested when the
        // list nears its end.
        adapter.setOnLoadMoreListener(this, rcvFbLb);
        // getItem returns null for a position outside the data, which openDetails ignores.
        adapter.setOnItemClickListener((a, view, position) -> openDetails(adapter.getItem(position)));
        // Both callbacks send the same request and differ only in the boolean: true to like, false
        // to take the like back.
        adapter.setOnLikeClickListenner(new IPDiaryAdapter.OnLikeClickListenner() {
            @Override
            public void onLike(String diaryId) {
                like(diaryId, true);
            }

            @Override
            public void onCancleLike(String diaryId) {
                like(diaryId, false);
            }
        });
        // The video area plays the video, the download button saves media, and any other child id
        // falls through to the details screen.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            IPDiaryBean.RowsBean row = adapter.getItem(position);
            if (row == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.rl_video:
                    VideoPlayerActivity.jumpVideoPlayerActivity(this, row.getVideoUrl());
                    break;
                case R.id.tv_ip_diary_download:
                    download(row);
                    break;
                default:
                    // Comment and share are offered on the details screen.
                    openDetails(row);
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        loadPage();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, so its answer replaces the list rather than
        // appending.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfFbLb.isRefreshing()) {
            adapter.loadMoreComplete();
            return;
        }
        // Raised before the request; loadPage lowers it again if that page fails.
        page++;
        loadPage();
    }

    private void loadPage() {
        // Query for one page: pageIndex is the current page, 20 rows, the member id from
        // BQJSPUtils and the goods id from the launching intent.
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("memberId", BQJSPUtils.getMemberId(this));
        params.put("goodsId", getIntent().getStringExtra("goods_id"));
        OkGo.<BQJResponse<IPDiaryBean>>get(UrlConfig.DIARY_LIST)
                .params(params)
                .execute(new JsonCallback<BQJResponse<IPDiaryBean>>(this) {
                    @Override
                    public void onSuccess(Response<BQJResponse<IPDiaryBean>> response) {
                        // Stopped on every answer, good or bad, so the spinner never stays up and
                        // onLoadMoreRequested is no longer blocked.
                        srfFbLb.setRefreshing(false);
                        IPDiaryBean bean = response.body().getData();
                        // A non-zero code or missing rows count as failure. If page 3 fails, page
                        // goes back to 2 and the next scroll asks for 3 again; page 1 is never
                        // lowered.
                        if (response.body().getCode() != 0 || bean == null || bean.getRows() == null) {
                            if (page > 1) {
                                page--;
                            }
                            adapter.loadMoreFail();
                            return;
                        }
                        // Page 1 replaces all rows, which is how a refresh drops the old list;
                        // later pages append.
                        if (page == 1) {
                            adapter.setNewData(bean.getRows());
                        } else {
                            adapter.addData(bean.getRows());
                        }
                        if (bean.isHasNextPage()) {
                            adapter.loadMoreComplete();
                        } else {
                            // With no next page the footer shows the end, except when page 1 is
                            // the only page, where true hides it.
                            adapter.loadMoreEnd(page == 1);
                        }
                    }

                    @Override
                    public void onError(Response<BQJResponse<IPDiaryBean>> response) {
                        super.onError(response);
                        // An error response follows the same rollback as a failed code above.
                        srfFbLb.setRefreshing(false);
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                    }
                });
    }

    private void openDetails(IPDiaryBean.RowsBean row) {
        if (row != null) {
            IpDiaryDetailsActivity.jumpIpDiaryDetailsActivity(this, row);
        }
    }

    /**
     * The reply is ignored: one request is sent per tap, and nothing on screen changes here
     * whether it succeeds or fails.
     */
    private void like(String diaryId, boolean like) {
        ModuleMainApiManager.ipDiaryLike(diaryId, like, BQJSPUtils.getMemberId(this), new JsonCallback<BQJResponse<Object>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
            }
        });
    }

    /** Saves the diary's video, or else all its pictures, through DownLoadService. */
    private void download(IPDiaryBean.RowsBean row) {
        // Example: a diary with a video and three pictures yields only the video URL; one with no
        // video and three pictures yields their three imagePath values in list order.
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(row.getVideoUrl())) {
            urls.add(row.getVideoUrl());
        } else if (row.getImagesList() != null) {
            for (IPDiaryBean.RowsBean.ImagesBean image : row.getImagesList()) {
                urls.add(image.getImagePath());
            }
        }
        // With nothing to save, no service is started.
        if (urls.isEmpty()) {
            return;
        }
        // The whole URL list goes to DownLoadService in one intent under its list action.
        Intent intent = new Intent(this, DownLoadService.class);
        intent.setAction(DownLoadService.STATR_ACTION_FOR_LIST);
        intent.putStringArrayListExtra(DownLoadService.DOWNLOAD_URL_LIST, urls);
        startService(intent);
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // Loads the URI as a center-cropped bitmap and hands it to the ImageWatcher callback
        // through GlideSimpleTarget.
        Glide.with(context).asBitmap().load(uri.toString()).apply(RequestOptions.centerCropTransform()).into(new GlideSimpleTarget(lc));
    }

    /**
     * No presenter: the requests here are made directly from the activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
