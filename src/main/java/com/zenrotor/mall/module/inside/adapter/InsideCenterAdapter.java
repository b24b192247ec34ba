/*
 * Renders each InsideCenterGridBean as one grid cell with an icon, a label, a count and an unread
 * dot. The bean's two flags decide whether the count and the dot are visible.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.InsideCenterGridBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class InsideCenterAdapter extends BaseQuickAdapter<InsideCenterGridBean,BaseViewHolder> {

    public InsideCenterAdapter(){
        super(R.layout.view_inside_center_item,new ArrayList<InsideCenterGridBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, InsideCenterGridBean item) {

        ImageView imgIcon = helper.getView(R.id.img_icon);

        TextView tvCount = helper.getView(R.id.tv_count);

        TextView tvLable = helper.getView(R.id.tv_lable);

        View vUnreadFlag = helper.getView(R.id.v_unread_flag);

        // The count text is set even when the flag below hides the view.
        tvCount.setText(item.getCount());

        // Each flag maps to VISIBLE or GONE, so a hidden dot or count takes no space in the
        // layout.
        vUnreadFlag.setVisibility(item.isShowUnReadFlag() ? View.VISIBLE : View.GONE);

        tvCount.setVisibility(item.isShowCount() ? View.VISIBLE : View.GONE);

        imgIcon.setImageResource(item.getImgRes());

        tvLable.setText(item.getLable());
    }

}
