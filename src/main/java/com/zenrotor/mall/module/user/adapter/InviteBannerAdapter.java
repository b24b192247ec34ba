/*
 * Loads each banner item's poster picture into the row's image with Glide.
 */
package com.zenrotor.mall.module.user.adapter;

import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Invitation posters of the carousel.
 */
public class InviteBannerAdapter extends BaseQuickAdapter<InviteFriendBannerBean, BaseViewHolder> {

    public InviteBannerAdapter() {
        // The list starts empty until banner data is set.
        super(R.layout.item_invite_banner, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteFriendBannerBean item) {
        // Only the poster is bound; inviteUrl is not read here.
        Glide.with(mContext).load(item.getPoster()).into((ImageView) helper.getView(R.id.img_poster));
    }
}
