/*
 * Binds each short video record into a player row: the clip loops, the poster image loads through
 * Glide, and the row shows the owner name with an @ prefix, the title and a publish time formatted
 * by DateUtils from insertedOn. Taps on the goods list, download and goods details areas are
 * registered with the base adapter's child click handling, so the host decides what they do.
 */
package com.zenrotor.mall.module.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.video.JzvdStdTikTok;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ShortVideoListAdapter extends BaseQuickAdapter<ShortVideoBean.RecordsBean, BaseViewHolder> {

    public ShortVideoListAdapter(List<ShortVideoBean.RecordsBean> data) {
        super(R.layout.item_tiktok, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoBean.RecordsBean item) {

        helper.setIsRecyclable(false);
        Logger.d(item.getTitle());

        JzvdStdTikTok jzvdStd = helper.getView(R.id.videoplayer);
        TextView tvUserName = helper.getView(R.id.tv_short_video_user_name);
        TextView tvTitle = helper.getView(R.id.tv_short_video_title);
        TextView tvPublishDate = helper.getView(R.id.tv_short_video_publish_date);
        LinearLayout llGoodsList = helper.getView(R.id.ll_goods_list);
        LinearLayout llDownload = helper.getView(R.id.ll_download);
        LinearLayout llGoodsDetails = helper.getView(R.id.ll_goods_details);
        // Registered ids route their taps to the item child click listener that the host sets on
        // this adapter.
        helper.addOnClickListener(R.id.ll_goods_list);
        helper.addOnClickListener(R.id.ll_download);
        helper.addOnClickListener(R.id.ll_goods_details);

        // Data source pairs the Ali video URL with the title; looping makes the clip replay when
        // it ends.
        JZDataSource dataSource = new JZDataSource(item.getVideoUrlAli(), item.getTitle());
        dataSource.looping = true;
        jzvdStd.setUp(dataSource, 0);
        Glide.with(mContext)
                .load(item.getMainPictureUrlAli())
                .into(jzvdStd.posterImageView);
        tvUserName.setText("@" + item.getOwnerName());
        tvTitle.setText(item.getTitle());
        tvPublishDate.setText(DateUtils.getTimeFormatText(DateUtils.convertToDate(item.getInsertedOn())));
        // The goods details entry appears only when the video is linked to a goods id.
        if (TextUtils.isEmpty(item.getGoodsId())) {
            llGoodsDetails.setVisibility(View.GONE);
        } else {
            llGoodsDetails.setVisibility(View.VISIBLE);
        }
    }
}
