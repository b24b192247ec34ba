/*
 * Shows a list of image URLs in a ViewPager, one page per URL, and keeps an "n/total" label in
 * step with the page on screen. The list comes from the intent and is fixed once initData sets the
 * adapter. The start page is resolved from the "position" extra before the first label is written.
 */
package com.zenrotor.mall.old.PopupWindow;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer. Extras: "imageUrls" (ArrayList of String) and "position", either the
 * index to open at or the URL of the image to open at; an index past the end opens the last image.
 * Swipe pages through the images; a tap closes the viewer.
 */
public class ShowItemsPicActivity extends KBaseActivity<BasePresenter> {

    private ViewPager vpShowPic;
    private TextView tvShowPicIndex;
    private List<String> imageUrls;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_show_items_pic;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected void initView() {
        vpShowPic = findViewById(R.id.vp_show_pic);
        tvShowPicIndex = findViewById(R.id.tv_show_pic_index);
    }

    @Override
    protected void initData() {
        ArrayList<String> urls = getIntent().getStringArrayListExtra("imageUrls");
        // A missing extra becomes an empty list, so the adapter reports 0 pages and the label
        // stays empty.
        imageUrls = urls == null ? new ArrayList<>() : urls;
        vpShowPic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object returned by instantiateItem is the ImageView itself, so identity
                // is the whole test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page builds its own view, and a tap on it finishes the activity.
                ImageView imageView = new ImageView(ShowItemsPicActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(ShowItemsPicActivity.this).load(imageUrls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view added in instantiateItem when the pager drops that page.
                container.removeView((View) object);
            }
        });
        vpShowPic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int start = startPosition();
        // Without animation, the viewer opens directly on the chosen image.
        vpShowPic.setCurrentItem(start, false);
        // Called directly because the pager sends no page-selected callback when the start page is
        // 0, the page it already shows.
        showIndex(start);
    }

    private int startPosition() {
        if (imageUrls.isEmpty() || getIntent().getExtras() == null) {
            return 0;
        }
        Object position = getIntent().getExtras().get("position");
        int index = 0;
        if (position instanceof Integer) {
            index = (Integer) position;
        } else if (position instanceof String) {
            // An unknown URL gives indexOf -1, which becomes 0 and opens the first image.
            index = Math.max(0, imageUrls.indexOf(position));
        }
        // With 3 images, an index of 7 becomes 2 and an index of -1 becomes 0.
        return Math.max(0, Math.min(index, imageUrls.size() - 1));
    }

    private void showIndex(int position) {
        // Position is zero-based, so the first page reads "1/3".
        tvShowPicIndex.setText(imageUrls.isEmpty() ? "" : (position + 1) + "/" + imageUrls.size());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
