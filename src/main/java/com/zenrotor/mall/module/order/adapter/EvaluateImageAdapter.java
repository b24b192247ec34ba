/*
 * Feeds image URLs to a NineGridView for the evaluation screen, loading each one with Glide at a
 * size fixed once in the constructor. The grid calls getCount and getItem for data and getView for
 * each cell, and getView reuses a passed-in view when there is one.
 */
package com.zenrotor.mall.module.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.NineGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 评价页面图片的Adapter
 */
public class EvaluateImageAdapter implements NineGridView.NineGridAdapter<String> {
    private Context mContext;
    private List<String> mImageBeans;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    /**
     * The constructor calls size() on the list, so the list must not be null here, even though
     * getCount and getItem allow null.
     */
    public EvaluateImageAdapter(Context context, RequestOptions requestOptions,
                                DrawableTransitionOptions drawableTransitionOptions, List<String> imageBeans) {
        mContext = context;
        mDrawableTransitionOptions = drawableTransitionOptions;
        mImageBeans = imageBeans;
        // Cell width is a third of the screen after two 4dp margins and one 54dp margin. If dip2px
        // gives 12 and 162 on a 1080 px screen, the width is (1080 - 24 - 162) / 3 = 298. Several
        // images then load as 298 x 298 squares, and a single image as 298 x 447.
        int imageWidth = (ScreenUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 4) * 2
                - DisplayUtils.dip2px(mContext, 54)) / 3;
        if (mImageBeans.size() > 1) {
            mRequestOptions = requestOptions.override(imageWidth, imageWidth);
        } else {
            mRequestOptions = requestOptions.override(imageWidth, imageWidth * 3 / 2);
        }
    }

    @Override
    public int getCount() {
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    @Override
    public String getItem(int index) {
        // An index at or past the end returns null instead of throwing.
        return mImageBeans == null || index >= mImageBeans.size() ? null : mImageBeans.get(index);
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            imageView = (ImageView) convertView;
        }
        String url = mImageBeans.get(position);
        // A null or empty URL loads the placeholder drawable itself, so the cell is never left
        // blank.
        if (url != null && !url.equals("")) {
            mRequestOptions.error(R.drawable.shape_ic_place_holder).placeholder(R.drawable.shape_ic_place_holder);
            Glide.with(mContext)
                    .load(url)
                    .apply(mRequestOptions)
                    .transition(mDrawableTransitionOptions)
                    .into(imageView);
        } else {
            mRequestOptions.error(R.drawable.shape_ic_place_holder).placeholder(R.drawable.shape_ic_place_holder);
            Glide.with(mContext)
                    .load(R.drawable.shape_ic_place_holder)
                    .apply(mRequestOptions)
                    .transition(mDrawableTransitionOptions)
                    .into(imageView);
        }

        return imageView;
    }
}
