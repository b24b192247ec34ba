package com.zenrotor.mall.module.main.adapter;

import android.view.View;

import java.util.List;

/**
 * The guide pages, one view each: pages like a banner's.
 */
public class GuidePageAdapter extends BannerAdapter {

    public GuidePageAdapter(List<View> views) {
        super(views);
    }
}
