package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.PreSaleAdapterDataBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 预售素材 grid: images and videos (with their duration) to pick for download. A tap on a cell
 * reaches the host as a child click on R.id.rl_pre_sale_item.
 */
public class PreSaleDetailsAdapter extends BaseQuickAdapter<PreSaleAdapterDataBean, BaseViewHolder> {

    /**
     * Follows the 全选 box: each setChecked call flips it and applies it to every item.
     */
    private boolean allChecked = false;

    public PreSaleDetailsAdapter() {
        super(R.layout.item_pre_sale_details, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleAdapterDataBean item) {
        helper.addOnClickListener(R.id.rl_pre_sale_item);
        Glide.with(mContext)
                .load(item.getShowSourceUrl())
                .into((ImageView) helper.getView(R.id.img_pre_sale_source));
        // Images carry "0" as their duration; anything else is a video.
        boolean isVideo = !"0".equals(item.getVideoDuring());
        helper.getView(R.id.tv_video_during).setVisibility(isVideo ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_video_during, "▶ " + item.getVideoDuring());
        ((ImageView) helper.getView(R.id.img_pre_sale_check)).setImageResource(item.isChecked() ? R.drawable.gwc_check2 : R.drawable.gwc_check);
    }

    /**
     * 全选 / 全不选
     */
    public void setChecked() {
        allChecked = !allChecked;
        for (PreSaleAdapterDataBean item : getData()) {
            item.setChecked(allChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one item.
     *
     * @param position the adapter position, header rows included
     */
    public void setCheckedChanged(int position) {
        int index = position - getHeaderLayoutCount();
        if (index < 0 || index >= getData().size()) {
            return;
        }
        PreSaleAdapterDataBean item = getData().get(index);
        item.setChecked(!item.isChecked());
        notifyItemChanged(position);
    }
}
