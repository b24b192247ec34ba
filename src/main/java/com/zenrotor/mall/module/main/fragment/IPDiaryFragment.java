/*
 * Shows a paged list of diaries with pull-to-refresh and load-more, and hands fetching, liking,
 * commenting and video download to the presenter, which answers through bindIPDiaryDataToUI,
 * commentSuccess and getIPDiaryDataSuccess. The page counter is shared state: it decides whether a
 * list response replaces the rows or is appended to them. shareIPDiaryId remembers the diary whose
 * share popup was opened last, so that a later ShareSuccessEvent can raise that row's forward
 * count. Images tapped in the list open in an ImageWatcher whose bitmaps Glide loads through
 * load(). The fragment registers with EventBus in initView and unregisters in onDestroy, and both
 * steps are needed for share events to arrive.
 */
package com.zenrotor.mall.module.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.event.ShareSuccessEvent;
import com.zenrotor.mall.model.ShareBean;
import com.zenrotor.mall.module.main.activity.IpDiaryDetailsActivity;
import com.zenrotor.mall.module.main.activity.IpDiaryPublishActivity;
import com.zenrotor.mall.module.main.activity.IpDiarySearchActivity;
import com.zenrotor.mall.module.main.activity.VideoPlayerActivity;
import com.zenrotor.mall.module.main.adapter.IPDiaryAdapter;
import com.zenrotor.mall.module.main.contact.IPDiaryView;
import com.zenrotor.mall.module.main.entity.IPDiaryAuthBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.module.main.presenter.IPDiaryPresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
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
import com.orhanobut.logger.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * desc   : IP日记中心
 */

public class IPDiaryFragment extends KBaseFragment<IPDiaryPresenter>
        implements IPDiaryView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        ImageWatcher.OnPictureLongPressListener,
        ImageWatcher.Loader {

    @BindView(R.id.fl_ip_diary_container)
    FrameLayout rlIpDiaryContainer;
    @BindView(R.id.tv_publish_auth)
    TextView tvPublishAuth;
    @BindView(R.id.rcv_ip_diary)
    RecyclerView rcvIpDiary;
    @BindView(R.id.srf_ip_diary)
    SwipeRefreshLayout srfIpDiary;
    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.ll_diary_search)
    LinearLayout llDiarySearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Page number of the most recent list request. A value of 1 makes the next response replace
     * the rows, and any higher value appends to them. onRefresh resets it and onLoadMoreRequested
     * increments it.
     */
    private int page = 1;
    private IPDiaryAdapter ipDiaryAdapter;
    /**
     * Created once in initView and reused by showCommentWindow for every comment.
     */
    private CommentPopupWindow commentPopupWindow;
    /**
     * Empty until a logged-in user taps share on a diary. shareSuccessEvent reads it to find the
     * row whose count it raises.
     */
    private String shareIPDiaryId = "";

    public static IPDiaryFragment getInstance() {
        return new IPDiaryFragment();
    }

    /**************************************数据加载***********************************************/

    @Override
    public void onRefresh() {
        // Resetting to 1 before the request makes bindIPDiaryDataToUI treat the answer as a first
        // page and clear the old rows.
        page = 1;
        presenter.getIPDiaryList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfIpDiary.isRefreshing()) {
            ipDiaryAdapter.loadMoreComplete();
            return;
        }
        // The page advances before the request, so bindIPDiaryDataToUI sees a page above 1 and
        // appends. After an empty or failed answer the counter stays advanced.
        page++;
        presenter.getIPDiaryList(page);
    }

    /**
     * 分享成功后，被分享日记的转发数加一
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void shareSuccessEvent(ShareSuccessEvent event) {
        // Nothing changes until a share has been started, and nothing changes on an empty list.
        if (!TextUtils.isEmpty(shareIPDiaryId) && ipDiaryAdapter != null && ipDiaryAdapter.getData() != null && ipDiaryAdapter.getData().size() > 0) {
            // Every row whose id matches is incremented, so a diary listed twice gains one on each
            // row. For example, a forward count of 4 becomes 5, and then the whole list is
            // redrawn.
            for (int i = 0; i < ipDiaryAdapter.getData().size(); i++) {
                if (shareIPDiaryId.equals(ipDiaryAdapter.getData().get(i).getDiaryId())) {
                    ipDiaryAdapter.getData().get(i).setForwardCount(ipDiaryAdapter.getData().get(i).getForwardCount() + 1);
                }
            }
            ipDiaryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_ip_diary;
    }

    @Override
    protected void initView() {
        // Pairs with unregister in onDestroy. Without this call shareSuccessEvent is never
        // delivered.
        EventBus.getDefault().register(this);
        // The viewer is given the status-bar height so it can lay out beneath the translucent
        // status bar.
        imageWatcher.setTranslucentStatus(ScreenUtils.calcStatusBarHeight(getActivity()));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        // Makes this fragment's load() the image source of the viewer.
        imageWatcher.setLoader(this);

        // Top padding equal to the status-bar height keeps the search bar below it.
        llSearch.setPadding(0, BQJSPUtils.getStatusBarHeight(getActivity()), 0, 0);

        srfIpDiary.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfIpDiary.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvIpDiary.setLayoutManager(linearLayoutManager);
        rcvIpDiary.addItemDecoration(new DividerItemDecoration(getActivity(), 1, getActivity().getResources().getColor(R.color.colorbc), 10));
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，暂时还没有IP日记~")
                .build();
        // The adapter receives the watcher so that tapping an image inside a row can open it
        // there.
        ipDiaryAdapter = new IPDiaryAdapter(imageWatcher);
        ipDiaryAdapter.setLoadMoreView(new BqjLoadMoreView());
        ipDiaryAdapter.setEmptyView(emptyView);
        rcvIpDiary.setAdapter(ipDiaryAdapter);
        // Binding load-more to the recycler view lets the adapter call onLoadMoreRequested when
        // the list end is reached.
        ipDiaryAdapter.setOnLoadMoreListener(this, rcvIpDiary);
        ipDiaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null, so the click is ignored in that case.
                IPDiaryBean.RowsBean rowsBean = (IPDiaryBean.RowsBean) adapter.getItem(position);
                if (rowsBean != null) {
                    IpDiaryDetailsActivity.jumpIpDiaryDetailsActivity(getActivity(), rowsBean);
                }
            }
        });

        commentPopupWindow = new CommentPopupWindow(getActivity());
        ipDiaryAdapter.setOnLikeClickListenner(new IPDiaryAdapter.OnLikeClickListenner() {
            @Override
            public void onLike(String diaryId) {//添加点赞
                // true adds a like and false removes it. Both go through the same presenter call.
                presenter.diaryLike(diaryId, true);
            }

            @Override
            public void onCancleLike(String diaryId) {//取消点赞
                presenter.diaryLike(diaryId, false);
            }
        });
        ipDiaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IPDiaryBean.RowsBean rowsBean = (IPDiaryBean.RowsBean) adapter.getItem(position);
                if (rowsBean != null) {
                    switch (view.getId()) {
                        case R.id.ll_share://分享IP日记
                            // Sharing needs a login, and without one the user is sent to login
                            // instead.
                            if (BQJSPUtils.isLogin(getActivity())) {
                                // The id is recorded before the image loads, so the later success
                                // event can find this row.
                                shareIPDiaryId = rowsBean.getDiaryId();
                                // The popup opens only for a diary with at least one image, and a
                                // diary without images opens nothing. The first image's small
                                // version is loaded as a bitmap and handed to
                                // presenter.saveDiaryFaceImage, whose result goes into the
                                // ShareBean.
                                if (rowsBean.getImagesList() != null && rowsBean.getImagesList().size() > 0) {
                                    Glide.with(getContext()).asBitmap().load(rowsBean.getImagesList().get(0).getImagePathSmall()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity(), new ShareBean(rowsBean.getDiaryId(), "晨星IP日记-让你的生活多一种选择", presenter.saveDiaryFaceImage(resource), rowsBean.getContent()));
                                            if (!sharePopupWindow.isShowing()) {
                                                sharePopupWindow.showAtLocation(rlIpDiaryContainer, Gravity.BOTTOM, 0, 0);
                                            }
                                        }
                                    });
                                }
                            } else {
                                goToLogin();
                            }
                            break;
                        case R.id.ll_comment://评论
                            if (BQJSPUtils.isLogin(getActivity())) {
                                showCommentWindow(view, position, rowsBean);
                            } else {
                                goToLogin();
                            }
                            break;
                        case R.id.rl_video://播放视频
                            VideoPlayerActivity.jumpVideoPlayerActivity(getActivity(), rowsBean.getVideoUrl());
                            break;
                        case R.id.tv_ip_diary_download://下载视频或图片
                            // A non-empty video URL is downloaded as a single-item list. Otherwise
                            // each image of the diary is saved.
                            if (!TextUtils.isEmpty(rowsBean.getVideoUrl())) {
                                List<String> urls = new ArrayList<>();
                                urls.add(rowsBean.getVideoUrl());
                                presenter.downMp4(urls);
                            } else downloadImg(rowsBean.getImagesList());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 去登录
     */
    private void goToLogin() {
        // All stored preferences are wiped before the "sfno1" flag is written, and then the login
        // screen opens.
        SharedPreferencesHelper.getInstance(getActivity()).clear();
        SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
        LoginActivity.jumpLoginActivity(getActivity());
    }

    /**
     * 显示评论框
     */
    private void showCommentWindow(View view, int position, IPDiaryBean.RowsBean rowsBean) {
        // Screen y of the tapped view's bottom edge, measured before the popup and keyboard move
        // the layout.
        int showY = getCoordinateY(view) + view.getHeight();
        commentPopupWindow.showAtLocation(rlIpDiaryContainer, Gravity.BOTTOM, 0, 0);
        commentPopupWindow.setOnCommentSendListenner(new CommentPopupWindow.onCommentSendListenner() {
            @Override
            public void onSend(String content) {
                //评论IP日记
                presenter.diaryComment(position, rowsBean.getDiaryId(), content);
            }
        });
        // The 300 ms wait lets the popup settle before its top is measured. The list then scrolls
        // by the gap between the tapped view's bottom and the popup top minus 20 px. For example,
        // with showY 900 and a popup top of 620, popupY is 600 and the list scrolls up by 300.
        view.postDelayed(() -> {
            int popupY = getCoordinateY(commentPopupWindow.getContentView()) - 20;
            rcvIpDiary.smoothScrollBy(0, showY - popupY);
        }, 300);
    }

    /**
     * Returns the view's top-left y in absolute screen coordinates.
     */
    private int getCoordinateY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }


    /***********************************分享*****************************************************/
    private IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Logger.d("sss" + o.toString());
            Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(getContext(), "分享异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getContext(), "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    /*****************************下载*************************************************************/

    /**
     * 下载图片
     */
    private void downloadImg(List<IPDiaryBean.RowsBean.ImagesBean> mTextImages) {
        // Each image loads and saves on its own. Every successful load writes a separate file and
        // shows its own toast.
        if (mTextImages != null && mTextImages.size() > 0) {//下载
            for (int i = 0; i < mTextImages.size(); i++) {
                Glide.with(getContext()).asBitmap().load(mTextImages.get(i).getImagePath()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                });
            }
        }
    }

    /**
     * 保存图片到系统相册
     *
     * @param bitmap 要保存的bitmap
     */
    private void saveImage(final Bitmap bitmap) {
        // The name includes the current time in milliseconds.
        String imageFileName = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean success = true;
        // The folder is created only when it is missing. If mkdirs fails, nothing is written and
        // no toast appears.
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }
        // Avoid the crash if cannot create the folder , like no sdcard
        if (success) {
            File imageFile = new File(storageDir, imageFileName);
            String savedImagePath = imageFile.getAbsolutePath();
            try {
                // The JPEG is written at quality 100. Any exception shows the failure toast and
                // skips the gallery scan.
                OutputStream fOut = new FileOutputStream(imageFile);
                // Compress image
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();
                Toast.makeText(getContext(), "图片下载成功", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Called only after the image was written.
            galleryAddPic(savedImagePath);
        }
    }

    /**
     * Add saved image to Gallery
     *
     * @param imagePath The new saved image path
     */
    private void galleryAddPic(String imagePath) {
        // Broadcasting a scan request for the file makes the media scanner index it so it appears
        // in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }

    /**************************************数据加载***********************************************/

    @Override
    protected void initData() {
        // The first load uses the current page, which starts at 1.
        presenter.getIPDiaryList(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publish permission is requested only for logged-in users, and the answer arrives in
        // getIPDiaryDataSuccess.
        if(BQJSPUtils.isLogin(getActivity())){
            presenter.getIPDairyPublishAuth();//发布权限
        }
    }

    @Override
    public IPDiaryPresenter initPresenter() {
        return new IPDiaryPresenter(this);
    }

    @Override
    public void commentSuccess(int position) {
        KeyboardUtil.hideSoftInput(getActivity());//隐藏虚拟键盘
        commentPopupWindow.clearComment();//清除评论数据

        // The row at the position captured in showCommentWindow gains one reply. The same list is
        // then set back and redrawn.
        List<IPDiaryBean.RowsBean> list = ipDiaryAdapter.getData();
        list.get(position).setReplyCount(list.get(position).getReplyCount() + 1);
        ipDiaryAdapter.setNewData(list);
        ipDiaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIPDiaryDataSuccess(IPDiaryAuthBean ipDiaryAuthBean) {
        // The publish button shows only when the answer grants permission and the user is still
        // logged in. A null answer hides it.
        if (ipDiaryAuthBean != null && ipDiaryAuthBean.isDiaryAuth()) {
            if (BQJSPUtils.isLogin(getActivity())) {
                tvPublishAuth.setVisibility(View.VISIBLE);
            } else {
                tvPublishAuth.setVisibility(View.GONE);
            }
        } else {
            tvPublishAuth.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindIPDiaryDataToUI(List<IPDiaryBean.RowsBean> list) {
        // On a first page the spinner stops and the old rows are cleared. Fewer than 20 rows marks
        // the last page and disables load-more, while 20 or more enables it. For example, 12 rows
        // are shown with no load-more, and 20 rows allow another page. An empty answer leaves the
        // list empty, so the empty view shows.
        if (page == 1) {
            srfIpDiary.setRefreshing(false);
            ipDiaryAdapter.getData().clear();
            if (list != null && list.size() > 0) {
                if (list.size() < 20) {
                    ipDiaryAdapter.loadMoreEnd();//最后一页
                    ipDiaryAdapter.setNewData(list);
                    ipDiaryAdapter.setEnableLoadMore(false);//不能加载更多
                } else {
                    ipDiaryAdapter.setNewData(list);
                    ipDiaryAdapter.setEnableLoadMore(true);//能加载更多
                }
            } else {
                ipDiaryAdapter.loadMoreEnd();//最后一页
            }
            ipDiaryAdapter.notifyDataSetChanged();
        } else {
            // On later pages the load-more spinner stops first. A page shorter than 20 rows is
            // appended and marks the end, while an empty page marks the end only.
            ipDiaryAdapter.loadMoreComplete();
            if (list != null && list.size() > 0) {
                if (list.size() < 20) {
                    ipDiaryAdapter.loadMoreEnd(false);//最后一页
                }
                ipDiaryAdapter.addData(list);
                ipDiaryAdapter.notifyDataSetChanged();
            } else {
                ipDiaryAdapter.loadMoreEnd();//最后一页
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to Tencent with the share listener. For request code 10100 with one of
        // the three listed result codes, handleResultData is also called.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Long-pressing a picture in the viewer does nothing.
     */
    @Override
    public void onPictureLongPress(ImageView v, Uri pictureUrl, int pos) {

    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // The bitmap is center-cropped and then delivered to the viewer's callback through
        // GlideSimpleTarget.
        RequestOptions requestOptions = RequestOptions.centerCropTransform();
        Glide.with(context)
                .asBitmap()//强制Glide返回一个Bitmap对象
                .load(uri.toString())
                .apply(requestOptions)
                .into(new GlideSimpleTarget(lc));
    }

    /**
     * Search always opens. Publishing needs a login and otherwise leads to goToLogin.
     */
    @OnClick({R.id.ll_diary_search, R.id.tv_publish_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_diary_search:
                IpDiarySearchActivity.jumpIpDiarySearchActivity(getActivity());
                break;
            case R.id.tv_publish_auth:
                if (BQJSPUtils.isLogin(getActivity())) {
                    IpDiaryPublishActivity.jumpIpDiaryPublishActivity(getActivity());
                } else goToLogin();
                break;
        }
    }

}
