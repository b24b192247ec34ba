/*
 * Small popup with like, comment and share rows that appears to the left of a tapped view, centred
 * on it vertically. The caller sets the list position and a listener through chained setters, then
 * calls showPopupWindow. A tap on any row closes the popup and passes the stored position to the
 * matching listener method. The like row's label switches between two texts depending on isLike.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.DisplayUtils;

public class LikePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Sizes in pixels, set once in the constructor and reused by showPopupWindow to place the
     * popup.
     */
    private int mPopupWindowWidth;
    private int mPopupWindowHeight;
    private Context mContext;
    /**
     * Position handed back to the listener; it stays 0 until setCurrentPosition is called.
     */
    private int mCurrentPosition;
    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
    private TextView commentPopupText;

    public LikePopupWindow(Context context, boolean isLike) {
        this.mContext = context;
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_like, null);
        setContentView(popupView);
        popupView.findViewById(R.id.ll_like).setOnClickListener(this);
        popupView.findViewById(R.id.ll_comment).setOnClickListener(this);

        popupView.findViewById(R.id.ll_share).setOnClickListener(this);
        //计算宽高
        mPopupWindowHeight = DisplayUtils.dip2px(context, 40);
        mPopupWindowWidth = DisplayUtils.dip2px(context, 200);
        setHeight(mPopupWindowHeight);
        setWidth(mPopupWindowWidth);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // This gives a transparent background, since 0x000000 has zero alpha.
        setBackgroundDrawable(new ColorDrawable(0x000000));

        // commentPopupText must be looked up before setTextView runs, because setTextView writes
        // to it.
        commentPopupText = popupView.findViewById(R.id.tv_like);
        setTextView(isLike);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onCreateDismissAnimation();
    }

    public LikePopupWindow setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
        return this;
    }


    /**
     * true picks the first label and false the second, so one popup can be reused and refreshed
     * here before showing again.
     */
    public LikePopupWindow setTextView(boolean isLike) {

        commentPopupText.setText(isLike ? "取消" : "点赞");
        return this;
    }

    public LikePopupWindow setOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener onPraiseOrCommentClickListener) {
        this.mOnPraiseOrCommentClickListener = onPraiseOrCommentClickListener;
        return this;
    }

    // 偏移 popupWindow 位置
    public void showPopupWindow(View anchorView) {
        if (anchorView == null) {
            return;
        }
        //获取点击view 在屏幕中的位置 x y值
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // The popup's right edge sits 10dp left of the anchor, and its vertical centre lines up
        // with the anchor's centre. If dip2px gives 400 for the width, 80 for the height and 20
        // for the gap, an anchor at (800, 1000) with height 120 puts the popup at x = 800-400-20 =
        // 380 and y = 1000+(120-80)/2 = 1020.
        int x = location[0] - mPopupWindowWidth - DisplayUtils.dip2px(mContext, 10);
        int y = location[1] + (anchorView.getHeight() - mPopupWindowHeight) / 2;
        showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Every show passes through here, showPopupWindow included, so the show animation is built
     * each time.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        onCreateShowAnimation();
    }

    /**
     * Slides in from one own width to the right back to its place over 350 ms, slowing at the end;
     * the dismiss animation runs the same x movement in reverse.
     */
    protected Animation onCreateShowAnimation() {
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(350);
        return showAnimation;
    }

    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        dismissAnimation.setInterpolator(new DecelerateInterpolator());
        dismissAnimation.setDuration(350);
        return dismissAnimation;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the listener is called, and mCurrentPosition is unaffected, so
        // the listener still gets it. With no listener set, a tap only closes the popup.
        dismiss();

        switch (v.getId()) {
            case R.id.ll_like:
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onPraiseClick(mCurrentPosition);
                }
                break;
            case R.id.ll_comment:
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onCommentClick(mCurrentPosition);
                }
                break;

            case R.id.ll_share:
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onShareClick(mCurrentPosition);
                }
                break;
        }
    }

   public interface OnPraiseOrCommentClickListener {
        void onPraiseClick(int currentPosition);

        void onCommentClick(int currentPosition);

        void onShareClick(int currentPosition);
    }
}
