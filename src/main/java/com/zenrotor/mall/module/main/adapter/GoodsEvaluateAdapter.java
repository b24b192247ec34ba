/*
 * Shows product reviews. Each row has a masked reviewer nickname, the comment date with its spec
 * title, the review text or a fallback message, an avatar, and an optional nine-image grid.
 * Tapping a grid image hands the tapped view, all grid ImageViews and the parsed image URIs to the
 * ImageWatcher supplied by the host, which must stay attached for as long as the adapter is in
 * use. The crossfade and fitCenter options are created once and shared by every
 * EvaluateImageAdapter built here.
 */
package com.zenrotor.mall.module.main.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.GoodsEvaluateBean;
import com.zenrotor.mall.module.order.adapter.EvaluateImageAdapter;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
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

public class GoodsEvaluateAdapter extends BaseQuickAdapter<GoodsEvaluateBean.CommentPageBean.RowsBean, BaseViewHolder> {

    /**
     * The full-screen viewer comes from the host screen and is only opened here, on image taps.
     */
    private ImageWatcher imageWatcher;

    public GoodsEvaluateAdapter(ImageWatcher imageWatcher) {
        super(R.layout.item_goods_evaluate, new ArrayList<>());
        this.imageWatcher = imageWatcher;
    }

    /**
     * Kept as fields so every row's grid reuses the same Glide options instead of creating new
     * ones on each bind.
     */
    private DrawableTransitionOptions mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    private RequestOptions mRequestOptions=new RequestOptions().fitCenter();

    @Override
    protected void convert(BaseViewHolder helper, GoodsEvaluateBean.CommentPageBean.RowsBean item) {
        View viewTopLine = helper.getView(R.id.view_top_line);
        CircleImageView imgUserHeadPic = helper.getView(R.id.img_ip_user_head_pic);

        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvEvaluateDate = helper.getView(R.id.tv_evaluate_date);
        TextView tvEvaluateContent = helper.getView(R.id.tv_evaluate_content);
        NineGridView ngImg = helper.getView(R.id.ng_img);
        // The divider is hidden only above the first data row. Subtracting the header count stops
        // header views from shifting that index.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            viewTopLine.setVisibility(View.GONE);
        } else {
            viewTopLine.setVisibility(View.VISIBLE);
        }
        // Nicknames are masked by length. One character is shown as is. Two keep the first plus
        // "*". Three keep the first and last around "*", and four keep them around "**". Five or
        // more keep the first two and last two around "***", so "abcdefg" becomes "ab***fg".
        if (!IsEmpty.isEmpty(item.getNickName())) {
            if (item.getNickName().length() == 0) {
                tvUserName.setText(item.getNickName());
            } else if (item.getNickName().length() == 1) {
                //名字只有一个字
                tvUserName.setText(item.getNickName());
            } else if (item.getNickName().length() == 2) {
                //名字只有两个字
                tvUserName.setText(item.getNickName().substring(0, 1) + "*");
            } else if (item.getNickName().length() == 3) {
                //名字只有三个字
                String nickName = item.getNickName();
                tvUserName.setText(nickName.substring(0, 1) + "*" + nickName.substring(nickName.length() - 1));
            } else if (item.getNickName().length() == 4) {
                //名字只有四个字
                String nickName = item.getNickName();
                tvUserName.setText(nickName.substring(0, 1) + "**" + nickName.substring(nickName.length() - 1));
            } else {
                //适应其他字的分别情况
                String nickName = item.getNickName();
                tvUserName.setText(nickName.substring(0, 2) + "***" + nickName.substring(nickName.length() - 2));
            }
        } else {
            tvUserName.setText("");
        }
        // A null spec title still shows the "规格:" label, with nothing after it.
        if (item.getSpecTitle() != null) {
            tvEvaluateDate.setText(item.getCommentDate() + "  规格:" + item.getSpecTitle());
        } else {
            tvEvaluateDate.setText(item.getCommentDate() + "  规格:");
        }


        // Only an exactly empty string gets the fallback message. A null content value is passed
        // straight to setText, which leaves the view blank.
        if ("".equals(item.getContent())) {
            tvEvaluateContent.setText("此用户没有填写评论");
        } else {
            tvEvaluateContent.setText(item.getContent());
        }

        imgUserHeadPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // When there is no avatar URL, any pending Glide request on the view is cleared first.
        // This stops a late load for a previously bound item from replacing the placeholder.
        if (item.getAvatarImgUrl() != null) {
            Glide.with(mContext)
                    .load(item.getAvatarImgUrl())
                    .into(imgUserHeadPic);
        } else {
            Glide.with(mContext).clear(imgUserHeadPic);
            imgUserHeadPic.setImageResource(R.drawable.shape_ic_place_holder);
        }

        //评价图片显示
        if (item.getImages() != null && item.getImages().size() > 0) {
            ngImg.setVisibility(View.VISIBLE);
            // A new EvaluateImageAdapter is built on every bind, wrapping this item's image list
            // and the shared options.
            ngImg.setAdapter(new EvaluateImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, item.getImages()));
            ngImg.setOnImageClickListener((position, imageView) -> {
                // The URI list is rebuilt from the item's images on each tap, in the same order
                // given to the grid adapter. The viewer opens only when at least one URI exists.
                List<Uri> list = new ArrayList<>();
                if (item.getImages() != null && item.getImages().size() > 0) {
                    for (String url : item.getImages()
                    ) {
                        list.add(Uri.parse(url));
                    }

                }
                if (list.size()>0){
                    imageWatcher.show((ImageView) imageView, ngImg.getImageViews(), list);
                }

            });
        } else {
            ngImg.setVisibility(View.GONE);
        }
    }
}
