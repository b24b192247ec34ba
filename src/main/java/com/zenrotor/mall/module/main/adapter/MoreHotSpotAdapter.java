/*
 * Hot-news list whose rows show only the title. The constructor installs the item-click handler
 * itself. The handler builds the hot-detail page address from StringUtils.urlFine and the news
 * URL, then starts WebActivity with that address and the news title.
 */
package com.zenrotor.mall.module.main.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.module.main.entity.MoreHotSpotBean;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 热点中心 list. A tap opens the news page in WebActivity, as the home page's ticker does; news
 * without a page address is not clickable.
 */
public class MoreHotSpotAdapter extends BaseQuickAdapter<MoreHotSpotBean, BaseViewHolder> {

    public MoreHotSpotAdapter() {
        super(R.layout.item_more_hot_spot, new ArrayList<>());
        setOnItemClickListener((adapter, view, position) -> {
            MoreHotSpotBean bean = (MoreHotSpotBean) adapter.getItem(position);
            // Rows with a null bean or an empty news URL do nothing when tapped.
            if (bean == null || TextUtils.isEmpty(bean.getNewsUrl())) {
                return;
            }
            Intent intent = new Intent(mContext, WebActivity.class);
            // The news URL is appended as is: for news URL "x", the page is urlFine followed by
            // "#/hotDetail?fromName=App&newUrl=x".
            intent.putExtra("url", StringUtils.urlFine + "#/hotDetail?fromName=App&newUrl=" + bean.getNewsUrl());
            // The extras use the same "url" and "title" keys that WebActivity reads.
            intent.putExtra("title", bean.getNewsTitle());
            mContext.startActivity(intent);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreHotSpotBean item) {
        helper.setText(R.id.tv_hot_spot_title, item.getNewsTitle());
    }
}
