/*
 * Shows one diary passed in by intent, with its comments listed below a header built from that
 * diary. The diary bean is kept as local state that like, comment and delete actions update around
 * the presenter's requests. Comments load page by page through IpDiaryDetailsPresenter and come
 * back in bindCommentDataToUI, which reads page to decide between replacing and appending. The
 * comment input posts either to the diary or as a reply, depending on replyCommentId, which
 * startComment sets and afterSend clears. Actions that need a member go through checkLogin, which
 * opens the login page instead.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.ShareBean;
import com.zenrotor.mall.module.main.contact.IpDiaryDetailsView;
import com.zenrotor.mall.module.main.entity.DiaryCommentBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.module.main.presenter.IpDiaryDetailsPresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.service.DownLoadService;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.view.popupwindow.LikePopupWindow;
import com.zenrotor.mall.view.popupwindow.SharePopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One diary with its comments: like, comment and share through LikePopupWindow, download its
 * images or video, reply to a comment (tap it), like a comment and delete one's own.
 */
public class IpDiaryDetailsActivity extends KBaseActivity<IpDiaryDetailsPresenter> implements IpDiaryDetailsView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout srfDiaryDetails;
    private RecyclerView rcvDiaryComment;
    private EditText etDiaryComment;
    private TextView tvDiaryCounts;
    private View tvDiaryMore;
    private CommentAdapter commentAdapter;
    private LikePopupWindow likePopupWindow;

    /**
     * The diary from the intent. Its like flag and counts are changed locally so the header text
     * stays current without reloading it.
     */
    private IPDiaryBean.RowsBean rowsBean;
    /**
     * The 1-based comment page last requested; bindCommentDataToUI reads it.
     */
    private int page = 1;
    /**
     * The comment being answered; null while the input comments on the diary itself.
     */
    private String replyCommentId;

    public static void jumpIpDiaryDetailsActivity(Activity activity, IPDiaryBean.RowsBean rowsBean) {
        Intent intent = new Intent(activity, IpDiaryDetailsActivity.class);
        intent.putExtra("rowsBean", rowsBean);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ip_diary_details;
    }

    @Override
    protected void initView() {
        // rowsBean must be read before bindDiaryHeader below, which uses it throughout.
        rowsBean = (IPDiaryBean.RowsBean) getIntent().getSerializableExtra("rowsBean");
        initToolBar(true, "日记详情");
        srfDiaryDetails = findViewById(R.id.srf_diary_details);
        rcvDiaryComment = findViewById(R.id.rcv_diary_comment);
        etDiaryComment = findViewById(R.id.et_diary_comment);
        srfDiaryDetails.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfDiaryDetails.setOnRefreshListener(this);

        // Inflated with no parent, the header is laid out by the adapter once added as its header
        // view.
        View header = LayoutInflater.from(this).inflate(R.layout.view_ip_diary_details_header, null);
        bindDiaryHeader(header);

        commentAdapter = new CommentAdapter();
        commentAdapter.addHeaderView(header);
        rcvDiaryComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvDiaryComment.setAdapter(commentAdapter);
        commentAdapter.setOnLoadMoreListener(this, rcvDiaryComment);
        // Tapping a comment turns the input into a reply to it, with the author's nickname as the
        // hint.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiaryCommentBean.RowsBean comment = (DiaryCommentBean.RowsBean) adapter.getItem(position);
            if (comment != null) {
                startComment(comment.getCommentId(), "回复 " + comment.getNickName());
            }
        });
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DiaryCommentBean.RowsBean comment = (DiaryCommentBean.RowsBean) adapter.getItem(position);
            // Like and delete both require login. A signed-out tap opens the login page and
            // changes nothing.
            if (comment == null || !checkLogin()) {
                return;
            }
            if (view.getId() == R.id.tv_comment_like) {
                // Like is applied at once: the flag flips and the count moves by one but never
                // below zero (a count of 0 being unliked stays 0). The list then redraws, and the
                // presenter is sent 1 for like or 0 for unlike.
                boolean like = !comment.isLikeFlag();
                comment.setLikeFlag(like);
                comment.setLikeCount(Math.max(0, comment.getLikeCount() + (like ? 1 : -1)));
                adapter.notifyDataSetChanged();
                presenter.commentLike(comment.getCommentId(), like ? 1 : 0);
            } else if (view.getId() == R.id.tv_comment_delete) {
                // The row is removed only in commentDeleteSuccess, once the presenter reports
                // success.
                presenter.deleteComment(comment.getCommentId());
            }
        });
        findViewById(R.id.tv_send_comment).setOnClickListener(v -> sendComment());
    }

    private void bindDiaryHeader(View header) {
        Glide.with(this).load(rowsBean.getAvatarUrl()).into((ImageView) header.findViewById(R.id.img_diary_avatar));
        ((TextView) header.findViewById(R.id.tv_diary_nick_name)).setText(rowsBean.getNickName());
        ((TextView) header.findViewById(R.id.tv_diary_date)).setText(DateUtils.getTimeFormatText(DateUtils.convertToDate(rowsBean.getPublishDate())));
        ((TextView) header.findViewById(R.id.tv_diary_content)).setText(rowsBean.getContent());
        tvDiaryCounts = header.findViewById(R.id.tv_diary_counts);
        // tvDiaryCounts must be assigned before showCounts, which writes to it.
        showCounts();

        List<IPDiaryBean.RowsBean.ImagesBean> images = rowsBean.getImagesList();
        View rlVideo = header.findViewById(R.id.rl_video);
        // A non-empty video URL makes this a video diary: the first image's small version becomes
        // the cover and a tap opens the player. Otherwise the video block is hidden and every
        // image is stacked below.
        if (!TextUtils.isEmpty(rowsBean.getVideoUrl())) {
            if (images != null && images.size() > 0) {
                Glide.with(this).load(images.get(0).getImagePathSmall()).into((ImageView) header.findViewById(R.id.img_video_cover));
            }
            rlVideo.setOnClickListener(v -> VideoPlayerActivity.jumpVideoPlayerActivity(this, rowsBean.getVideoUrl()));
        } else {
            rlVideo.setVisibility(View.GONE);
            LinearLayout llImages = header.findViewById(R.id.ll_diary_images);
            if (images != null) {
                for (IPDiaryBean.RowsBean.ImagesBean image : images) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Each image fills the width at 220dp high with a 6dp gap above, converted to
                    // pixels for the screen density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 220));
                    params.topMargin = DisplayUtils.dip2px(this, 6);
                    llImages.addView(imageView, params);
                    Glide.with(this).load(image.getImagePath()).into(imageView);
                }
            }
        }
        header.findViewById(R.id.tv_diary_download).setOnClickListener(v -> download());

        // The popup starts with the diary's current like state.
        likePopupWindow = new LikePopupWindow(this, rowsBean.isLikeFlag());
        likePopupWindow.setOnPraiseOrCommentClickListener(new LikePopupWindow.OnPraiseOrCommentClickListener() {
            @Override
            public void onPraiseClick(int currentPosition) {
                if (!checkLogin()) {
                    return;
                }
                // The same toggle as a comment like, applied to the diary: the header counts are
                // redrawn and the presenter is told the new state as a boolean.
                boolean like = !rowsBean.isLikeFlag();
                rowsBean.setLikeFlag(like);
                rowsBean.setLikeCount(Math.max(0, rowsBean.getLikeCount() + (like ? 1 : -1)));
                showCounts();
                presenter.diaryLike(rowsBean.getDiaryId(), like);
            }

            @Override
            public void onCommentClick(int currentPosition) {
                // A null target means the input comments on the diary itself.
                startComment(null, "说点什么吧...");
            }

            @Override
            public void onShareClick(int currentPosition) {
                share();
            }
        });
        tvDiaryMore = header.findViewById(R.id.tv_diary_more);
        tvDiaryMore.setOnClickListener(v -> {
            // The popup's like label is refreshed from rowsBean before each showing, since a like
            // may have changed it after the popup was built.
            likePopupWindow.setTextView(rowsBean.isLikeFlag());
            likePopupWindow.showPopupWindow(tvDiaryMore);
        });
    }

    /**
     * For example, a liked diary with 3 likes, 2 comments and 1 forward shows "已赞 3   评论 2   转发
     * 1".
     */
    private void showCounts() {
        tvDiaryCounts.setText((rowsBean.isLikeFlag() ? "已赞 " : "点赞 ") + rowsBean.getLikeCount()
                + "   评论 " + rowsBean.getReplyCount() + "   转发 " + rowsBean.getForwardCount());
    }

    private boolean checkLogin() {
        if (BQJSPUtils.isLogin(this)) {
            return true;
        }
        // When signed out, this opens login and returns false so the caller stops.
        LoginActivity.jumpLoginActivity(this);
        return false;
    }

    /**
     * Points the input at a comment to answer (commentId) or at the diary (null) and opens the
     * keyboard.
     */
    private void startComment(String commentId, String hint) {
        replyCommentId = commentId;
        etDiaryComment.setHint(hint);
        etDiaryComment.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etDiaryComment, 0);
    }

    /**
     * Empty or whitespace-only text is refused before the login check, so a signed-out user with
     * an empty input only sees the toast.
     */
    private void sendComment() {
        String content = etDiaryComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(this, "请输入评论内容");
            return;
        }
        if (!checkLogin()) {
            return;
        }
        // replyCommentId picks the request: a reply to that comment, or a new comment on the
        // diary.
        if (replyCommentId != null) {
            presenter.commentReply(replyCommentId, content);
        } else {
            presenter.diaryComment(rowsBean.getDiaryId(), content);
        }
    }

    /**
     * A video diary downloads its video, an image diary all its images.
     */
    private void download() {
        // A video goes to DownLoadService with the "start_action" action and the URL as
        // "download_url"; images are handed to the presenter as a list.
        if (!TextUtils.isEmpty(rowsBean.getVideoUrl())) {
            ToastUtils.showShortToast(this, "视频正在下载中，请稍候");
            Intent intent = new Intent(this, DownLoadService.class);
            intent.setAction("start_action");
            intent.putExtra("download_url", rowsBean.getVideoUrl());
            startService(intent);
        } else {
            presenter.downloadImg(rowsBean.getImagesList());
        }
    }

    /**
     * Like the list, the share sheet opens once the first small picture has loaded.
     */
    private void share() {
        // Sharing needs a signed-in member and at least one image; otherwise nothing happens and
        // no message is shown.
        if (!checkLogin() || rowsBean.getImagesList() == null || rowsBean.getImagesList().size() == 0) {
            return;
        }
        Glide.with(this).asBitmap().load(rowsBean.getImagesList().get(0).getImagePathSmall()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The presenter turns the loaded bitmap into the share image. The share sheet
                // carries the diary id, a fixed title and the diary text, and it rises from the
                // bottom.
                SharePopupWindow sharePopupWindow = new SharePopupWindow(IpDiaryDetailsActivity.this,
                        new ShareBean(rowsBean.getDiaryId(), "IP日记-让你的生活多一种选择", presenter.saveDiaryFaceImage(resource), rowsBean.getContent()));
                sharePopupWindow.showAtLocation(rcvDiaryComment, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getCommentList(page, rowsBean.getDiaryId());
    }

    @Override
    public IpDiaryDetailsPresenter initPresenter() {
        return new IpDiaryDetailsPresenter(this);
    }

    /**
     * Refresh reloads comment page 1 only; the header is not rebuilt.
     */
    @Override
    public void onRefresh() {
        page = 1;
        presenter.getCommentList(page, rowsBean.getDiaryId());
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfDiaryDetails.isRefreshing()) {
            commentAdapter.loadMoreComplete();
            return;
        }
        page++;
        presenter.getCommentList(page, rowsBean.getDiaryId());
    }

    /**
     * Page 1 replaces the comments, later pages append; fewer than 20 is the last page.
     */
    @Override
    public void bindCommentDataToUI(List<DiaryCommentBean.RowsBean> rows) {
        // The spinner stops for any page, and a null list is handled as empty.
        srfDiaryDetails.setRefreshing(false);
        List<DiaryCommentBean.RowsBean> list = rows == null ? new ArrayList<>() : rows;
        if (page == 1) {
            commentAdapter.setNewData(list);
        } else {
            commentAdapter.loadMoreComplete();
            commentAdapter.addData(list);
        }
        // This applies to any page: 20 comments keep load-more open, 7 end it, and an empty later
        // page also ends it.
        if (list.size() < 20) {
            commentAdapter.loadMoreEnd();
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by new comments and replies. It hides the keyboard, clears the text, returns the
     * input to diary mode and reloads from page 1 so the new entry appears.
     */
    private void afterSend() {
        KeyboardUtil.hideSoftInput(this);
        etDiaryComment.setText("");
        replyCommentId = null;
        etDiaryComment.setHint("说点什么吧...");
        page = 1;
        presenter.getCommentList(page, rowsBean.getDiaryId());
    }

    @Override
    public void commentSuccess() {
        // The count is incremented locally because the header is not reloaded.
        rowsBean.setReplyCount(rowsBean.getReplyCount() + 1);
        showCounts();
        afterSend();
    }

    /**
     * The reply shows under its comment once the first page is read again.
     */
    @Override
    public void commentReplySuccess(String commentRemark, String parentId) {
        afterSend();
    }

    @Override
    public void commentDeleteSuccess(String commentId) {
        // Removes the first row with a matching id and lowers the reply count by one, never below
        // zero. commentId must not be null. When no row matches, the list is only redrawn.
        List<DiaryCommentBean.RowsBean> data = commentAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (commentId.equals(data.get(i).getCommentId())) {
                data.remove(i);
                rowsBean.setReplyCount(Math.max(0, rowsBean.getReplyCount() - 1));
                showCounts();
                break;
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * A comment with its replies; only the author sees the delete button.
     */
    private static class CommentAdapter extends BaseQuickAdapter<DiaryCommentBean.RowsBean, BaseViewHolder> {

        CommentAdapter() {
            super(R.layout.item_diary_comment, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, DiaryCommentBean.RowsBean item) {
            // Registering both buttons routes their taps to the activity's item-child listener.
            helper.addOnClickListener(R.id.tv_comment_like);
            helper.addOnClickListener(R.id.tv_comment_delete);
            helper.setText(R.id.tv_comment_name, item.getNickName());
            helper.setText(R.id.tv_comment_date, item.getCommentDate());
            helper.setText(R.id.tv_comment_content, item.getContent());
            TextView tvLike = helper.getView(R.id.tv_comment_like);
            tvLike.setText((item.isLikeFlag() ? "已赞 " : "赞 ") + item.getLikeCount());
            tvLike.setTextColor(mContext.getResources().getColor(item.isLikeFlag() ? R.color.colormain : R.color.color999999));
            // Delete is shown only when the comment's member id equals the stored one; a null
            // member id hides it.
            boolean mine = item.getMemberId() != null && item.getMemberId().equals(BQJSPUtils.getMemberId(mContext));
            helper.getView(R.id.tv_comment_delete).setVisibility(mine ? View.VISIBLE : View.GONE);
            // Replies are joined one per line as "nickname：content". With no replies, the reply
            // view is hidden.
            StringBuilder replies = new StringBuilder();
            if (item.getReplyList() != null) {
                for (DiaryCommentBean.RowsBean.ReplyBean reply : item.getReplyList()) {
                    if (replies.length() > 0) {
                        replies.append('\n');
                    }
                    replies.append(reply.getNickName()).append("：").append(reply.getContent());
                }
            }
            TextView tvReplies = helper.getView(R.id.tv_comment_replies);
            tvReplies.setText(replies);
            tvReplies.setVisibility(replies.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
