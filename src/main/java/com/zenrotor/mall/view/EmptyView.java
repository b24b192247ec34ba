/*
 * Builds a full-size, centered vertical column with an image above a grey 14sp line of text, and
 * 40dp of padding above and below. The constructor is private, so callers go through Builder.
 * Builder collects a drawable resource id and a title, then applies them to a new view in build.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.DisplayUtils;

/**
 * Picture and a line of text shown by a list with no rows. Made through {@link Builder}.
 */
public class EmptyView extends LinearLayout {
    /**
     * The private constructor assigns these, and Builder.build reaches them directly because it is
     * a nested class.
     */
    private final ImageView imgLogo;
    private final TextView tvTitle;

    private EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = DisplayUtils.dip2px(context, 40);
        setPadding(0, padding, 0, padding);
        imgLogo = new ImageView(context);
        addView(imgLogo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(context.getResources().getColor(R.color.color999999));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Puts 15dp between the image and the text. When the image is GONE, the margin still
        // applies above the text.
        params.topMargin = DisplayUtils.dip2px(context, 15);
        addView(tvTitle, params);
    }

    public static class Builder {
        private final Context context;
        /**
         * Zero means no logo was set, because build treats 0 as the absence of a resource.
         */
        private int logo;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder logo(int logoResId) {
            this.logo = logoResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public EmptyView build() {
            EmptyView emptyView = new EmptyView(context);
            // With no logo, the image is removed from layout instead of left blank, so the text
            // stays centered on its own.
            if (logo != 0) {
                emptyView.imgLogo.setImageResource(logo);
            } else {
                emptyView.imgLogo.setVisibility(GONE);
            }
            emptyView.tvTitle.setText(title);
            return emptyView;
        }
    }
}
