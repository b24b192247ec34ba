/*
 * Binds each diary row: the author, the formatted publish time, the text, then a video cover, a
 * nine-cell image grid or neither, followed by the like, comment and forward counts. Image taps
 * hand the tapped cell, all cells and the full-size addresses to the ImageWatcher given to the
 * constructor. Likes are handled in the row itself. A like requires login, updates the item's flag
 * and count, redraws the row, and only then calls the listener so the host can send it to the
 * server.
 */
package com.zenrotor.mall.module.main.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.module.order.adapter.EvaluateImageAdapter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.NineGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ielse.imagewatcher.ImageWatcher;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * IP日记 list. Images open in the host's ImageWatcher; the like button (signed in only) flips the row
 * at once and reports through OnLikeClickListenner. Share, comment, video and download taps go to the host as
 * child clicks.
 */
public class IPDiaryAdapter extends BaseQuickAdapter<IPDiaryBean.RowsBean, BaseViewHolder> {

    /**
     * The full-size viewer, supplied by the host screen and shared by all rows.
     */
    private ImageWatcher imageWatcher;
    private OnLikeClickListenner onLikeClickListenner;
    /**
     * Glide options shared by every grid thumbnail: cross-fade in and center crop.
     */
    private DrawableTransitionOptions mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    private RequestOptions mRequestOptions = new RequestOptions().centerCrop();

    public IPDiaryAdapter(ImageWatcher imageWatcher) {
        super(R.layout.item_ip_diary, new ArrayList<>());
        this.imageWatcher = imageWatcher;
    }

    public void setOnLikeClickListenner(OnLikeClickListenner onLikeClickListenner) {
        this.onLikeClickListenner = onLikeClickListenner;
    }

    @Override
    protected void convert(BaseViewHolder helper, IPDiaryBean.RowsBean item) {
        // Child clicks are registered on every bind so that recycled rows keep reporting them to
        // the host.
        helper.addOnClickListener(R.id.ll_share);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.rl_video);
        helper.addOnClickListener(R.id.tv_ip_diary_download);

        Glide.with(mContext).load(item.getAvatarUrl()).into((CircleImageView) helper.getView(R.id.img_diary_avatar));
        helper.setText(R.id.tv_diary_nick_name, item.getNickName());
        // publishDate is converted to a Date first and then formatted for display by DateUtils.
        helper.setText(R.id.tv_diary_date, DateUtils.getTimeFormatText(DateUtils.convertToDate(item.getPublishDate())));
        helper.setText(R.id.tv_diary_content, item.getContent());

        View rlVideo = helper.getView(R.id.rl_video);
        NineGridView ngImg = helper.getView(R.id.ng_img);
        List<IPDiaryBean.RowsBean.ImagesBean> images = item.getImagesList();
        // A video takes precedence over images: a diary with a video URL shows only its cover,
        // even when it also has images.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            // A video diary: its cover is the first image's small picture.
            rlVideo.setVisibility(View.VISIBLE);
            ngImg.setVisibility(View.GONE);
            // With no images, the cover source is null.
            String cover = images != null && images.size() > 0 ? images.get(0).getImagePathSmall() : null;
            Glide.with(mContext).load(cover).into((ImageView) helper.getView(R.id.img_video_cover));
        } else if (images != null && images.size() > 0) {
            rlVideo.setVisibility(View.GONE);
            ngImg.setVisibility(View.VISIBLE);
            // Two lists are filled in image order, small paths for the grid and full paths for the
            // viewer, so cell i always matches urls entry i.
            List<String> smallUrls = new ArrayList<>();
            List<Uri> urls = new ArrayList<>();
            for (IPDiaryBean.RowsBean.ImagesBean image : images) {
                smallUrls.add(image.getImagePathSmall());
                urls.add(Uri.parse(image.getImagePath()));
            }
            ngImg.setAdapter(new EvaluateImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, smallUrls));
            // The viewer opens from the tapped view and receives every cell and full-size URI, so
            // it can page through all of them.
            ngImg.setOnImageClickListener((position, imageView) -> imageWatcher.show((ImageView) imageView, ngImg.getImageViews(), urls));
        } else {
            rlVideo.setVisibility(View.GONE);
            ngImg.setVisibility(View.GONE);
        }

        TextView tvLike = helper.getView(R.id.tv_like_count);
        // For example, a liked row with 12 likes reads "已赞 12" in colormain; otherwise it reads
        // "点赞 12" in color66.
        tvLike.setText((item.isLikeFlag() ? "已赞 " : "点赞 ") + item.getLikeCount());
        tvLike.setTextColor(mContext.getResources().getColor(item.isLikeFlag() ? R.color.colormain : R.color.color66));
        helper.setText(R.id.tv_comment_count, "评论 " + item.getReplyCount());
        helper.setText(R.id.tv_share_count, "转发 " + item.getForwardCount());
        // The listener is set again on every bind, replacing the one from the row's previous item,
        // so the lambda always holds this row's item.
        helper.getView(R.id.ll_like).setOnClickListener(v -> {
            if (!BQJSPUtils.isLogin(mContext)) {
                LoginActivity.jumpLoginActivity(mContext);
                return;
            }
            // Optimistic update: the item changes before the server is told. For example, 5 likes
            // unliked becomes 6 liked, and unliking at 0 stays at 0 through Math.max.
            boolean like = !item.isLikeFlag();
            item.setLikeFlag(like);
            item.setLikeCount(Math.max(0, item.getLikeCount() + (like ? 1 : -1)));
            // Only this row is redrawn; the layout position already counts any header rows.
            notifyItemChanged(helper.getLayoutPosition());
            // Without a listener, the change stays on the device only.
            if (onLikeClickListenner != null) {
                if (like) {
                    onLikeClickListenner.onLike(item.getDiaryId());
                } else {
                    onLikeClickListenner.onCancleLike(item.getDiaryId());
                }
            }
        });
    }

    /**
     * 点赞 / 取消点赞
     */
    public interface OnLikeClickListenner {
        /**
         * Called after the row already shows the like.
         */
        void onLike(String diaryId);

        /**
         * Called after the row already shows the like removed.
         */
        void onCancleLike(String diaryId);
    }
}
