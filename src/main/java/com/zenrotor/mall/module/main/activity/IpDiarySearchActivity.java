/*
 * Shows a searchable, paged list of IP diary entries and passes the user's actions on each entry
 * to the presenter. A keyword search from the keyboard's search key or the search button sets page
 * to 1 and asks the presenter for rows. Pull-to-refresh reuses the last keyword, and load-more
 * raises page by one. The presenter answers through bindIPDiaryDataToUI, which replaces the list
 * when page is 1 and appends otherwise, and through commentSuccess. The page, keywords and
 * shareIPDiaryId fields are shared by these callbacks, so each result is read against the page
 * value current when it arrives.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.ShareSuccessEvent;
import com.zenrotor.mall.model.ShareBean;
import com.zenrotor.mall.module.main.adapter.IPDiaryAdapter;
import com.zenrotor.mall.module.main.contact.IpDiarySearchView;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.module.main.presenter.IpDiarySearchPresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.GlideSimpleTarget;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.BqjLoadMoreView;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.DividerItemDecoration;
import com.zenrotor.mall.view.popupwindow.CommentPopupWindow;
import com.zenrotor.mall.view.popupwindow.SharePopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * IP日记搜索界面
 */

public class IpDiarySearchActivity extends KBaseActivity<IpDiarySearchPresenter> implements IpDiarySearchView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    /**
     * These view fields are package-visible because the binding class assigns them by id; they are
     * null before binding and again after unbind.
     */
    ImageView imgSerachBack;
    EditText etSerachKeyword;
    TextView tvSearch;
    Toolbar searchToolbar;
    RecyclerView rcvIpDiary;
    SwipeRefreshLayout srfIpDiary;
    ImageWatcher imageWatcher;
    FrameLayout flIpDiaryContainer;

    private IPDiaryAdapter ipDiaryAdapter;
    /**
     * A 1-based page number sent with every list request; bindIPDiaryDataToUI treats 1 as "replace
     * the list" and any other value as "append".
     */
    private int page = 1;
    /**
     * Holds the id of the entry whose share was last started; empty until the first share, and
     * shareSuccessEvent only acts while it is non-empty.
     */
    private String shareIPDiaryId = "";
    /**
     * Holds the last submitted trimmed keyword, which refresh and load-more reuse; before any
     * search it is the empty string.
     */
    private String keywords = "";
    private CommentPopupWindow commentPopupWindow;

    public static void jumpIpDiarySearchActivity(Context context) {
        Intent intent = new Intent(context, IpDiarySearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ip_diary_seach;
    }

    @Override
    protected void initData() {

    }

    /**
     * Wipes all stored preferences and then writes "sfno1" as "true" before opening login; putting
     * the value before clear() would erase it again.
     */
    private void goToLogin() {
        SharedPreferencesHelper.getInstance(this).clear();
        SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
        LoginActivity.jumpLoginActivity(this);
    }

    /**
     * 分享成功回调
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void shareSuccessEvent(ShareSuccessEvent event) {
        if (!TextUtils.isEmpty(shareIPDiaryId)) {
            if (ipDiaryAdapter != null && ipDiaryAdapter.getData() != null && ipDiaryAdapter.getData().size() > 0) {
                // Every row whose id matches gets one more forward, so duplicate rows each change,
                // e.g. a count of 4 becomes 5; the id is not reset afterwards, so another share
                // event matches the same entry again.
                for (int i = 0; i < ipDiaryAdapter.getData().size(); i++) {
                    if (shareIPDiaryId.equals(ipDiaryAdapter.getData().get(i).getDiaryId())) {
                        ipDiaryAdapter.getData().get(i).setForwardCount(ipDiaryAdapter.getData().get(i).getForwardCount() + 1);
                    }
                }
                ipDiaryAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void initView() {
        // Passes the status bar height to the picture viewer so it can offset its content below
        // the bar.
        imageWatcher.setTranslucentStatus(ScreenUtils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);// 配置error图标 如果不介意使用lib自带的图标，并不一定要调用这个API
        imageWatcher.setOnPictureLongPressListener(this);
        imageWatcher.setLoader(this);

        srfIpDiary.setColorSchemeColors(getResources().getColor(R.color.black));
        srfIpDiary.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvIpDiary.setLayoutManager(linearLayoutManager);
        rcvIpDiary.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getColor(R.color.colorbc), 10));
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，暂时还没有IP日记~")
                .build();
        // The adapter is given the same ImageWatcher that this activity configures as its loader
        // and long-press listener.
        ipDiaryAdapter = new IPDiaryAdapter(imageWatcher);
        ipDiaryAdapter.setLoadMoreView(new BqjLoadMoreView());
        ipDiaryAdapter.setEmptyView(emptyView);
        rcvIpDiary.setAdapter(ipDiaryAdapter);
        // Binding the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the user scrolls to the end.
        ipDiaryAdapter.setOnLoadMoreListener(this, rcvIpDiary);
        ipDiaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IPDiaryBean.RowsBean item = (IPDiaryBean.RowsBean) adapter.getItem(position);
                if (item != null) {
                    IpDiaryDetailsActivity.jumpIpDiaryDetailsActivity(IpDiarySearchActivity.this, item);
                }
            }
        });

        etSerachKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and it returns true even for an empty keyword
                // so the key is consumed; any other action returns false and keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etSerachKeyword.getText().toString().trim();
                    if (!EmptyUtils.isEmpty(keywords)) {
                        if (KeyboardUtil.isShowSoftInput(IpDiarySearchActivity.this)) {
                            KeyboardUtil.hideSoftInput(IpDiarySearchActivity.this);
                        }
                        // Resetting page makes the coming result replace the list instead of being
                        // appended to old results.
                        page = 1;
                        presenter.getIPDiaryList(page, keywords);
                    } else {
                        ToastUtils.showShortToast(IpDiarySearchActivity.this, "请输入搜索关键字");
                    }
                    return true;
                }
                return false;
            }
        });

        // One popup instance serves every row; showCommentWindow replaces its send listener each
        // time, so a comment goes to the row opened last.
        commentPopupWindow = new CommentPopupWindow(this);

        //点赞/取消点赞回调
        ipDiaryAdapter.setOnLikeClickListenner(new IPDiaryAdapter.OnLikeClickListenner() {
            @Override
            public void onLike(String diaryId) {
                // The boolean tells the presenter whether to add a like (true) or remove it
                // (false).
                presenter.diaryLike(diaryId, true);
            }

            @Override
            public void onCancleLike(String diaryId) {
                presenter.diaryLike(diaryId, false);
            }
        });

        ipDiaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IPDiaryBean.RowsBean ipDiaryBean = (IPDiaryBean.RowsBean) adapter.getItem(position);
                if (ipDiaryBean != null) {
                    switch (view.getId()) {
                        case R.id.ll_comment:
                            if (BQJSPUtils.isLogin(IpDiarySearchActivity.this)) {
                                showCommentWindow(view, position, ipDiaryBean);
                            } else {
                                goToLogin();
                            }
                            break;
                        case R.id.ll_share:
                            if (BQJSPUtils.isLogin(IpDiarySearchActivity.this)) {
                                // The id is recorded before the image loads, so shareSuccessEvent
                                // can find the row; when the entry has no images the id is still
                                // recorded, but no share popup is shown.
                                shareIPDiaryId = ipDiaryBean.getDiaryId();
                                if (ipDiaryBean.getImagesList() != null && ipDiaryBean.getImagesList().size() > 0) {
                                    // The share popup is built only after the first image's small
                                    // version arrives as a bitmap, and the value returned by
                                    // presenter.saveDiaryFaceImage for it is what goes into
                                    // ShareBean.
                                    Glide.with(getContext()).asBitmap().load(ipDiaryBean.getImagesList().get(0).getImagePathSmall()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            SharePopupWindow sharePopupWindow = new SharePopupWindow(IpDiarySearchActivity.this,
                                                    new ShareBean(ipDiaryBean.getDiaryId(), "青禾IP日记-让你的生活多一种选择",
                                                            presenter.saveDiaryFaceImage(resource), ipDiaryBean.getContent()));
                                            if (!sharePopupWindow.isShowing()) {
                                                sharePopupWindow.showAtLocation(flIpDiaryContainer, Gravity.BOTTOM, 0, 0);
                                            }
                                        }
                                    });
                                }
                            } else {
                                goToLogin();
                            }
                            break;
                        case R.id.tv_ip_diary_download:
                            //判断是否是视频
                            if (TextUtils.isEmpty(ipDiaryBean.getVideoUrl())) {
                                downloadImg(ipDiaryBean.getImagesList());
                            } else {
                                List<String> urls = new ArrayList<>();
                                urls.add(ipDiaryBean.getVideoUrl());
                                presenter.downMp4(urls);
                            }

                            break;
                        case R.id.rl_video:
                            VideoPlayerActivity.jumpVideoPlayerActivity(IpDiarySearchActivity.this, ipDiaryBean.getVideoUrl());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Starts one bitmap load per image, and presenter.saveDiaryFaceImage saves each image as it
     * arrives; a null or empty list does nothing and shows no toast.
     */
    private void downloadImg(List<IPDiaryBean.RowsBean.ImagesBean> imagesBeans) {
        if (imagesBeans != null && imagesBeans.size() > 0) {
            for (int i = 0; i < imagesBeans.size(); i++) {
                Glide.with(getContext()).asBitmap().load(imagesBeans.get(i).getImagePath()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        presenter.saveDiaryFaceImage(resource);
                    }
                });
            }
            Toast.makeText(getContext(), "图片下载成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * coordinateY is the screen position of the tapped button's bottom edge, measured before the
     * popup can cover or shift anything.
     */
    private void showCommentWindow(View view, int position, IPDiaryBean.RowsBean ipDiaryBean) {
        //计算评论按钮的坐标Y
        int coordinateY = getCoordinateY(view) + view.getHeight();

        commentPopupWindow.showAtLocation(flIpDiaryContainer, Gravity.BOTTOM, 0, 0);
        // The listener captures this row's position and id; the presenter later hands the position
        // back to commentSuccess.
        commentPopupWindow.setOnCommentSendListenner(new CommentPopupWindow.onCommentSendListenner() {
            @Override
            public void onSend(String content) {
                presenter.diaryComment(position, ipDiaryBean.getDiaryId(), content);
            }
        });
        //界面滑动到评论按钮位置
        view.postDelayed(() -> {
            // After the 300 ms delay the popup has been laid out; its top minus 20 px is the
            // target. For example, a button bottom at 1400 and popup top at 1100 give commentY
            // 1080 and a scroll of 320 px, leaving the button just above the popup.
            int commentY = getCoordinateY(commentPopupWindow.getContentView()) - 20;
            int y = coordinateY - commentY;
            rcvIpDiary.smoothScrollBy(0, y);
        }, 300);

    }

    /**
     * Returns the screen y of the view's top edge, taken from the second slot of
     * getLocationOnScreen.
     */
    private int getCoordinateY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];
        return y;
    }

    @Override
    public IpDiarySearchPresenter initPresenter() {
        return new IpDiarySearchPresenter(this);
    }

    /**
     * Called by the binding class for the back and search views; the search branch follows the
     * same steps as the keyboard search action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                finish();
                break;
            case R.id.tv_search:
                keywords = etSerachKeyword.getText().toString().trim();
                if (!EmptyUtils.isEmpty(keywords)) {
                    if (KeyboardUtil.isShowSoftInput(IpDiarySearchActivity.this)) {
                        KeyboardUtil.hideSoftInput(IpDiarySearchActivity.this);
                    }
                    page = 1;
                    presenter.getIPDiaryList(page, keywords);
                } else {
                    ToastUtils.showShortToast(IpDiarySearchActivity.this, "请输入搜索关键字");
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1 with the stored keyword, so the result replaces the
        // current list.
        page = 1;
        presenter.getIPDiaryList(page, keywords);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfIpDiary.isRefreshing()) {
            // page is not increased here, so the next load-more asks for the page that follows the
            // last one loaded.
            ipDiaryAdapter.loadMoreComplete();
            return;
        }
        // page is increased before the request because bindIPDiaryDataToUI reads it to decide
        // whether to append.
        page++;
        presenter.getIPDiaryList(page, keywords);
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri pictureUrl, int pos) {
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback loadCallback) {
        // Center-crops the image, and GlideSimpleTarget passes the loaded bitmap to the viewer's
        // callback.
        RequestOptions options = RequestOptions.centerCropTransform();
        Glide.with(context).asBitmap().load(uri.toString())
                .apply(options).into(new GlideSimpleTarget(loadCallback));
    }

    @Override
    public void commentSuccess(int position) {
        //评论成功操作
        KeyboardUtil.hideSoftInput(this);
        // The popup text is cleared for the next comment, then the reply count of the reported row
        // goes up by one, e.g. 2 becomes 3.
        commentPopupWindow.clearComment();
        List<IPDiaryBean.RowsBean> rowsBeans = ipDiaryAdapter.getData();
        rowsBeans.get(position).setReplyCount(rowsBeans.get(position).getReplyCount() + 1);
        ipDiaryAdapter.setNewData(rowsBeans);
        ipDiaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindIPDiaryDataToUI(IPDiaryBean ipDiaryBean) {
        // Stops the pull-to-refresh spinner whether the answer came from a refresh, a search or a
        // load-more.
        if (srfIpDiary.isRefreshing()) {
            srfIpDiary.setRefreshing(false);
        }
        rcvIpDiary.setVisibility(View.VISIBLE);
        // When hasNextPage is false, loadMoreEnd marks the list as finished after the rows are
        // set, in both the replace branch and the append branch.
        if (page == 1) {
            //刷新数据
            ipDiaryAdapter.setNewData(ipDiaryBean.getRows());
            ipDiaryAdapter.setEnableLoadMore(ipDiaryBean.isHasNextPage());
            if (!ipDiaryBean.isHasNextPage()) {
                ipDiaryAdapter.loadMoreEnd();
            }
            ipDiaryAdapter.notifyDataSetChanged();
        } else {
            //加载更多
            ipDiaryAdapter.loadMoreComplete();
            ipDiaryAdapter.addData(ipDiaryBean.getRows());
            ipDiaryAdapter.setEnableLoadMore(ipDiaryBean.isHasNextPage());
            if (!ipDiaryBean.isHasNextPage()) {
                ipDiaryAdapter.loadMoreEnd();
            }
            ipDiaryAdapter.notifyDataSetChanged();
        }
    }

}
