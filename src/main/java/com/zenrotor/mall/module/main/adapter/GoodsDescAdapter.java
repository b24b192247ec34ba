/*
 * Renders goods description entries, each of which may carry HTML text, a media URL, or both.
 * convert chooses a container from which fields are empty. Text goes to the video container, with
 * a cover image when a URL is also present, and a URL without text goes to the single-photo
 * container. The URL's file extension decides whether a tap opens ShowItemsPicActivity with that
 * one image or starts a fullscreen JzvdStd player. In the single-photo case, loadImg resizes the
 * ImageView to keep the bitmap's aspect ratio. Both download icons are registered as child-click
 * targets for the host screen to handle.
 */
package com.zenrotor.mall.module.main.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.old.PopupWindow.ShowItemsPicActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsDescAdapter extends BaseQuickAdapter<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean, BaseViewHolder> {

    public GoodsDescAdapter() {
        super(R.layout.details_item3, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        // A non-recyclable holder is never reused for another position, so the visibility and
        // click listeners set in one branch below stay with this item.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.img_video_download);
        helper.addOnClickListener(R.id.img_img_download);
        ImageView imgVideoDownload = helper.getView(R.id.img_video_download);
        ImageView imgImgDownload = helper.getView(R.id.img_img_download);

        LinearLayout llVideoContainer = helper.getView(R.id.ll_video_container);
        RelativeLayout rlSinglePhoto = helper.getView(R.id.rl_single_photo);
        TextView tvDescTitle = helper.getView(R.id.tv_desc_title);
        ImageView imgVideoFaceImg = helper.getView(R.id.img_video_face_img);
        ImageView imgSinglePhoto = helper.getView(R.id.img_single_photo);
        ImageView imgPause = helper.getView(R.id.img_pause);
        ImageView imgSinglePhotoPause = helper.getView(R.id.img_single_photo_pause);
        // Case one is description text with no URL. Only the HTML text is shown, and the cover
        // image, play icon and video download icon are hidden, with 20px of bottom padding added.
        if (!TextUtils.isEmpty(item.getDesc()) && TextUtils.isEmpty(item.getUrl())) {
            llVideoContainer.setVisibility(View.VISIBLE);
            llVideoContainer.setPadding(0,0,0,20);
            rlSinglePhoto.setVisibility(View.GONE);

            imgVideoFaceImg.setVisibility(View.GONE);
            imgPause.setVisibility(View.GONE);
            imgVideoDownload.setVisibility(View.GONE);

            // Html.fromHtml turns the description's markup into styled text rather than showing
            // the raw tags.
            tvDescTitle.setText(Html.fromHtml(item.getDesc()));
        } else if (!TextUtils.isEmpty(item.getDesc()) && !TextUtils.isEmpty(item.getUrl())) {
            //有描述也有图片或视频
            llVideoContainer.setVisibility(View.VISIBLE);
            rlSinglePhoto.setVisibility(View.GONE);

            tvDescTitle.setText(Html.fromHtml(item.getDesc()));
            // A URL counts as an image only when it ends with one of these five lowercase
            // extensions. Anything else falls to the video branch, for example "a.JPG" or
            // "clip.mp4". The cover is always loaded from getImgUrl, while the tap target uses
            // getUrl.
            if (item.getUrl().endsWith(".bmp") || item.getUrl().endsWith(".jpg") || item.getUrl().endsWith(".jpeg") || item.getUrl().endsWith(".png") || item.getUrl().endsWith(".gif")) {
                //图片
                imgPause.setVisibility(View.GONE);
                Glide.with(mContext).load(item.getImgUrl()).into(imgVideoFaceImg);
                // The whole text-and-cover container becomes the tap target, not just the cover
                // image.
                seeBigImage(item.getUrl(),llVideoContainer);
            } else {
                //视频
                imgPause.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getImgUrl()).into(imgVideoFaceImg);
                seeVideo(item.getUrl(),llVideoContainer);
            }

        } else if (!TextUtils.isEmpty(item.getUrl())) {
            llVideoContainer.setVisibility(View.GONE);
            rlSinglePhoto.setVisibility(View.VISIBLE);
            //只有一张图片或一个视频
            if (item.getUrl().endsWith(".bmp") || item.getUrl().endsWith(".jpg") || item.getUrl().endsWith(".jpeg") || item.getUrl().endsWith(".png") || item.getUrl().endsWith(".gif")) {
                //图片
                imgSinglePhotoPause.setVisibility(View.GONE);
                // loadImg is used instead of a plain into() so the photo fills the view's width
                // and its height is scaled to match.
                loadImg(item.getImgUrl(),imgSinglePhoto);
                seeBigImage(item.getUrl(),rlSinglePhoto);
            } else {
                //视频
                imgSinglePhotoPause.setVisibility(View.VISIBLE);
                loadImg(item.getImgUrl(),imgSinglePhoto);
                seeVideo(item.getUrl(),rlSinglePhoto);
            }
        }

    }

    /**
     * A tap opens the URL captured at bind time in a fullscreen JzvdStd player, with an empty
     * title.
     */
    private void seeVideo(String url, View view) {
        //播放视频
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JzvdStd.startFullscreenDirectly(mContext, JzvdStd.class, url, "");

            }
        });
    }

    /**
     * 看大图
     */
    private void seeBigImage(String url, View view) {
        // A one-element list is built once per bind and captured by the listener, so every tap
        // sends the same list.
        ArrayList<String> urlimgs = new ArrayList<>();
        urlimgs.add(url);
        //点击view查看
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ShowItemsPicActivity.class);
                intent.putStringArrayListExtra("imageUrls", urlimgs);
                intent.putExtra("position",1);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Loads the bitmap at its original size, then sets the ImageView height so the view's
     * width-to-height ratio matches the bitmap. The layout params are cast to
     * RelativeLayout.LayoutParams, so the ImageView must sit directly inside a RelativeLayout.
     */
    private void loadImg(String imgUrl, ImageView imageView) {
        Glide.with(mContext).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                //获取获取原图的宽高
                final int imageWidth = resource.getWidth();
                final int imageHeight = resource.getHeight();

                //这里稍微延迟一下加载，是为了得到imageView的准确宽高
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //获取imageView的宽
                        int imageViewWidth = imageView.getWidth();

                        //计算缩放比例
                        float sy = (float) imageViewWidth / imageWidth;

                        //计算图片等比例放大后的高
                        int imageViewHeight = (int) (imageHeight * sy);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.height = imageViewHeight;
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(resource);


                    }
                }, 100);


            }
        });
    }
}
