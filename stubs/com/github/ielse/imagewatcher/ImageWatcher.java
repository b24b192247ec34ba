/**
 * Stand-in for ImageWatcher (com.github.ielse.imagewatcher.ImageWatcher), written from this app's calls: a
 * full-screen overlay, hidden until show(), paging (ViewPager) through the tapped image list. Each picture
 * starts with its thumbnail and is loaded through the app's Loader; a tap or Back closes it, a long press
 * reaches OnPictureLongPressListener.
 */
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri url, int pos);
    }

    private final ViewPager viewPager;
    private final TextView tvIndex;
    private int errorImageRes;
    private Loader loader;
    private OnPictureLongPressListener onPictureLongPressListener;
    private List<Uri> urls = new ArrayList<>();
    private SparseArray<ImageView> thumbnails = new SparseArray<>();

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        setFocusableInTouchMode(true);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(context);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(16);
        addView(tvIndex, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + " / " + urls.size());
            }
        });
    }

    /** Keeps the page counter below a translucent status bar of this height (px). */
    public void setTranslucentStatus(int statusBarHeight) {
        ((LayoutParams) tvIndex.getLayoutParams()).topMargin = statusBarHeight + statusBarHeight / 2;
        tvIndex.requestLayout();
    }

    /** Shown for a picture whose load failed. */
    public void setErrorImageRes(int resId) {
        this.errorImageRes = resId;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.onPictureLongPressListener = listener;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /**
     * Opens the viewer on urlList at the position of the tapped view i within imageGroupList (keyed by
     * position). Returns false when there is nothing to show.
     */
    public boolean show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        // A null or empty urlList gives false here, and an i not found in imageGroupList opens
        // page 0; the library throws IllegalArgumentException for bad arguments and for an i
        // outside imageGroupList.
        if (urlList == null || urlList.isEmpty()) {
            return false;
        }
        urls = new ArrayList<>(urlList);
        thumbnails = imageGroupList != null ? imageGroupList : new SparseArray<>();
        int position = 0;
        int index = thumbnails.indexOfValue(i);
        if (index >= 0) {
            position = Math.min(thumbnails.keyAt(index), urls.size() - 1);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = createPage(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(position, false);
        tvIndex.setText((position + 1) + " / " + urls.size());
        setVisibility(VISIBLE);
        bringToFront();
        requestFocus();
        return true;
    }

    private ImageView createPage(final int position) {
        final ImageView page = new ImageView(getContext());
        // Each page is a plain fit-center ImageView, without the pinch zoom, drag-to-close and
        // thumbnail open and close animations the library gives.
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageView thumbnail = thumbnails.get(position);
        if (thumbnail != null) {
            page.setImageDrawable(thumbnail.getDrawable());
        }
        final Uri uri = urls.get(position);
        page.setOnClickListener(v -> dismiss());
        page.setOnLongClickListener(v -> {
            if (onPictureLongPressListener != null) {
                onPictureLongPressListener.onPictureLongPress(page, uri, position);
            }
            return true;
        });
        if (loader != null) {
            loader.load(getContext(), uri, new LoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    page.setImageBitmap(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (placeholder != null) {
                        page.setImageDrawable(placeholder);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (errorImageRes != 0) {
                        page.setImageResource(errorImageRes);
                    } else {
                        page.setImageDrawable(errorDrawable);
                    }
                }
            });
        }
        return page;
    }

    private void dismiss() {
        setVisibility(GONE);
        viewPager.setAdapter(null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (getVisibility() == VISIBLE && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
