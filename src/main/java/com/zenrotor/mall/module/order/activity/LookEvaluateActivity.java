/*
 * Shows the review written for an order: the goods review with its text, images and four star
 * ratings, and the customer-service review with the staff code, text and four ratings. The order
 * id comes in as an extra and is requested once in initData. The whole reply is bound in
 * bindOrderEvaluateDataToUI.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.contact.LookEvaluateView;
import com.zenrotor.mall.module.order.entity.OrderEvaluateBean;
import com.zenrotor.mall.module.order.presenter.LookEvaluatePresenter;
import com.bumptech.glide.Glide;

/**
 * 查看订单评价：商品评价（内容、图片、四项评分）和客服评价（内容、四项评分）
 */
public class LookEvaluateActivity extends KBaseActivity<LookEvaluatePresenter> implements LookEvaluateView {

    /**
     * Puts the order id under the key that initData reads.
     */
    public static void jumpLookEvaluateActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, LookEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_look_evaluate;
    }

    @Override
    protected void initView() {
        initToolBar(true, "查看评价");
    }

    @Override
    protected void initData() {
        presenter.watchOrderEvaluate(getIntent().getStringExtra("orderId"));
    }

    @Override
    public LookEvaluatePresenter initPresenter() {
        return new LookEvaluatePresenter(this);
    }

    @Override
    public void bindOrderEvaluateDataToUI(OrderEvaluateBean bean) {
        OrderEvaluateBean.OrderCommentBean orderComment = bean.getOrderComment();
        ((TextView) findViewById(R.id.tv_goods_evaluate)).setText(orderComment.getContent());
        // Ratings are set only when the score block exists; otherwise the bars keep their layout
        // values.
        OrderEvaluateBean.OrderCommentBean.StartCommentBean start = orderComment.getStartComment();
        if (start != null) {
            setStar(R.id.rb_online_speed, start.getOnlineSpeed());
            setStar(R.id.rb_fashion_beauty, start.getFashionBeauty());
            setStar(R.id.rb_quality_good, start.getQualityGood());
            setStar(R.id.rb_good_products, start.getGoodProducts());
        }
        LinearLayout llImages = findViewById(R.id.ll_evaluate_images);
        // Cleared first so binding again does not add the images twice.
        llImages.removeAllViews();
        if (orderComment.getImages() != null) {
            // Each image is an 80dp square with a right margin of a tenth of that: at density 2.0,
            // that is 160 px with 16 px.
            int size = (int) (getResources().getDisplayMetrics().density * 80);
            for (String url : orderComment.getImages()) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 10;
                llImages.addView(imageView, params);
                Glide.with(this).load(url).into(imageView);
            }
        }
        OrderEvaluateBean.AgentCommentBean agentComment = bean.getAgentComment();
        ((TextView) findViewById(R.id.tv_staff_name)).setText("客服（" + agentComment.getInviteCode() + "）");
        ((TextView) findViewById(R.id.tv_staff_evaluate)).setText(agentComment.getContent());
        // Same rule as for the goods ratings: with no score block, the bars are left unchanged.
        OrderEvaluateBean.AgentCommentBean.StarCommentBean star = agentComment.getStarComment();
        if (star != null) {
            setStar(R.id.rb_reply_speed, star.getReplySpeed());
            setStar(R.id.rb_handle_question, star.getHandleQuestion());
            setStar(R.id.rb_handle_manner, star.getHandleManner());
            setStar(R.id.rb_return_visit, star.getReturnVisit());
        }
    }

    /**
     * Scores arrive as double and are narrowed to float for RatingBar.
     */
    private void setStar(int id, double score) {
        ((RatingBar) findViewById(id)).setRating((float) score);
    }
}
