/*
 * Full-screen first-run guide. It shows a privacy dialog when BQJSPUtils reports one is due, then
 * pages through one inflated view per image in pics with a ViewPager. The first pics.length
 * children of llDot act as indicator dots, and the enabled dot marks currentIndex. Swiping and
 * tapping a dot both end up in setCurDot, and the button appears only on the last page. onClick
 * sets "sfno1" to "true", opens MainPageActivity and finishes this screen.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.GuidePageAdapter;
import com.zenrotor.mall.module.main.contact.GuideView;
import com.zenrotor.mall.module.main.presenter.GuidePresenter;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.dialog.PrivacyDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 引导页
 */
public class GuideActivity extends KBaseActivity<GuidePresenter> implements GuideView {
    ViewPager vpGuide;
    LinearLayout llDot;
    TextView guideBtn;

    /**
     * 页面List
     */
    private List<View> views;
    /**
     * 指示点
     */
    private ImageView[] dots;
    /**
     * 当前页面索引
     */
    private int currentIndex;
    /**
     * Image order here is page order. The array's length sets the number of pages and dots and the
     * last-page index, which is 2 for three images.
     */
    private static final int[] pics = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    private GuidePageAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_guide;
    }

    public static void jumpGuideActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, GuideActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void initView() {
        //添加隐私声明
        boolean isFirst = BQJSPUtils.getShowPrivacyDialog(this);
        if (isFirst) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            // The privacy dialog cannot be dismissed by touching outside it.
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.show();
        }
        views = new ArrayList<>();
        View view;
        // Each page gets its own inflated view and decoded bitmap. A failed decode yields null and
        // leaves that page's image empty.
        for (int i = 0; i < pics.length; i++) {
            view = LayoutInflater.from(this).inflate(R.layout.view_guide_item, null);
            ImageView imgGudie = view.findViewById(R.id.img_guide_item);
            imgGudie.setImageBitmap(getBitmapForImgResourse(pics[i]));
            views.add(view);
        }
        initDots();
        adapter = new GuidePageAdapter(views);
        vpGuide.setAdapter(adapter);
        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurDot(position);
                // Shows the entry button only on the last page, index pics.length - 1, and hides
                // it again when the user swipes back.
                if (position == pics.length - 1) {
                    guideBtn.setVisibility(View.VISIBLE);
                } else {
                    guideBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 初始化指示点
     */
    private void initDots() {
        // llDot must already hold at least pics.length ImageView children. Each dot's tag is its
        // index, and the click listener uses that tag to pick the page.
        dots = new ImageView[pics.length];
        for (int i = 0; i < pics.length; i++) {
            dots[i] = (ImageView) llDot.getChildAt(i);
            dots[i].setEnabled(false);
            dots[i].setTag(i);
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moving the pager can also trigger onPageSelected. Whichever of the two
                    // setCurDot calls runs second sees currentIndex equal to position and returns
                    // early.
                    int position = (Integer) view.getTag();
                    setCurView(position);
                    setCurDot(position);
                }
            });
        }
        // Every dot starts disabled and only the first is enabled, matching the pager's first
        // page.
        currentIndex = 0;
        dots[currentIndex].setEnabled(true);
    }

    /**
     * 设置当前页面的位置
     */
    private void setCurView(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= pics.length) {
            return;
        }
        vpGuide.setCurrentItem(position);
    }

    /**
     * 设置当前指示点
     */
    private void setCurDot(int position) {
        if (position < 0 || position > pics.length || currentIndex == position) {
            return;
        }
        // Enables the new dot, disables the old one, then records the new index. For example,
        // going from 0 to 2 enables dot 2, disables dot 0 and sets currentIndex to 2.
        dots[position].setEnabled(true);
        dots[currentIndex].setEnabled(false);
        currentIndex = position;
    }

    /**
     * 从图片资源ID获取位图资源
     */
    public Bitmap getBitmapForImgResourse(int id) {
        // Decodes the raw resource at full size (sample size 1) in RGB_565, which uses 2 bytes per
        // pixel, half of ARGB_8888. Any exception returns null.
        InputStream imgIn = null;
        try {
            imgIn = this.getResources().openRawResource(id);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            opts.inSampleSize = 1;
            Bitmap bmp = BitmapFactory.decodeStream(imgIn, null, opts);
            imgIn.close();
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public GuidePresenter initPresenter() {
        return new GuidePresenter(this);
    }

    public void onClick() {
        // "sfno1" is set to "true", the same flag the search screen sets before opening login.
        // finish() keeps back from returning to the guide.
        SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
        startActivity(new Intent(getContext(), MainPageActivity.class));
        finish();
    }
}
