/*
 * Requests the member's evaluation summary in initData and binds it in bindEvaluate. That fills
 * the header texts, the invite code kept for copying, the star row and the comment list. The star
 * row comes from the honour score alone: the score picks a step in HONOR_STEPS, the step divided
 * by five picks the star picture, and the remainder picks how many stars show. Clicks on the back
 * arrow and the help icon arrive through onViewClicked.
 */
package com.zenrotor.mall.old.my;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.RatingBars;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.EmptyView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * "我的评价" of an agent (MINE_EALUATE): avatar, name, invitation code (copyable), honour stars
 * and honour score, and the members' comments with their star scores. The help icon explains the
 * stars.
 */
public class MyPjgd extends KBaseActivity<BasePresenter> {

    /**
     * Highest honour score of each star step: five steps of starlow1, then of starlow2, starlow3
     * and starlow4, as on the inside center. 120 is the fourth step: four starlow1 stars.
     */
    private static final int[] HONOR_STEPS = {10, 40, 90, 150, 250, 500, 1000, 2000, 5000, 10000,
            20000, 50000, 100000, 200000, 500000, 1000000, 2000000, 5000000, 10000000, Integer.MAX_VALUE};
    /**
     * One drawable per group of five steps; step / 5 runs from 0 to 3 because HONOR_STEPS has 20
     * entries.
     */
    private static final int[] STAR_IMAGES = {R.drawable.starlow1, R.drawable.starlow2, R.drawable.starlow3, R.drawable.starlow4};

    // Assigned by MyPjgd_ViewBinding.
    ImageView mypjgdGoback;
    Toolbar mypjgdToolbar;
    CircleImageView mypjgdHeadimg;
    TextView mypjgdTv1;
    TextView mypjgdTv2;
    ImageView insideStarlow1;
    ImageView insideStarlow2;
    ImageView insideStarlow3;
    ImageView insideStarlow4;
    ImageView insideStarlow5;
    TextView mypjgdTv3;
    AutoRelativeLayout mypjgdRlbig;
    RecyclerView mypjgdRv;
    ImageView mypjgdZskfxingxing;
    TextView mypjgdZskfyqmcopy;

    private CommentAdapter commentAdapter;
    /**
     * Kept from the last bound answer so that copyInviteCode can read it; null until data arrives.
     */
    private String inviteCode;

    public static void jumpMyPjgd(Activity activity) {
        activity.startActivity(new Intent(activity, MyPjgd.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mypjgd;
    }

    @Override
    protected void initView() {
        mypjgdRv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter();
        commentAdapter.setEmptyView(new EmptyView.Builder(this).logo(R.mipmap.ic_empty_data).title("暂时还没有评价~").build());
        mypjgdRv.setAdapter(commentAdapter);
        mypjgdZskfyqmcopy.setOnClickListener(v -> copyInviteCode());
    }

    @Override
    protected void initData() {
        ModuleInsideCenterApi.getMineEvaluate(BQJSPUtils.getMemberId(this), new JsonCallback<BQJResponse<MineEvaluateBean>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<MineEvaluateBean>> response) {
                // The answer may arrive after the screen has closed; its views are then left
                // alone.
                if (isFinishing()) {
                    return;
                }
                // A non-zero code or missing data shows the server's message and leaves the views
                // unbound.
                if (response.body().getCode() != 0 || response.body().getData() == null) {
                    ToastUtils.showShortToast(MyPjgd.this, response.body().getMessage());
                    return;
                }
                bindEvaluate(response.body().getData());
            }
        });
    }

    private void bindEvaluate(MineEvaluateBean bean) {
        Glide.with(this).load(bean.getAvatarUrl()).into(mypjgdHeadimg);
        // Without a nickname, the name line falls back to the staff number.
        mypjgdTv1.setText(TextUtils.isEmpty(bean.getNickName()) ? "客服编号：" + bean.getStaffId() : bean.getNickName());
        inviteCode = bean.getInviteCode();
        // A null code shows an empty value rather than the text null.
        mypjgdTv2.setText("邀请码：" + (inviteCode == null ? "" : inviteCode));
        mypjgdTv3.setText("荣誉值 " + bean.getHonorScore());
        setHonorStars(bean.getHonorScore());
        // A null comment list becomes an empty one, so the empty view appears instead of old rows.
        commentAdapter.setNewData(bean.getComments() == null ? new ArrayList<>() : bean.getComments());
    }

    private void setHonorStars(int honorScore) {
        // Walks HONOR_STEPS to the first bound the score does not exceed. Example: 300 passes 10,
        // 40, 90, 150 and 250 and stops at 500, so step 5 gives one starlow2 star. A score of
        // exactly 10 stays at step 0 with one star, while 11 reaches step 1 with two; zero or a
        // negative score also shows one star.
        int step = 0;
        // Integer.MAX_VALUE as the last bound stops the loop at index 19 at the latest, whatever
        // the score.
        while (honorScore > HONOR_STEPS[step]) {
            step++;
        }
        ImageView[] stars = {insideStarlow1, insideStarlow2, insideStarlow3, insideStarlow4, insideStarlow5};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(STAR_IMAGES[step / 5]);
            // step % 5 + 1 stars stay visible, from one to five; the rest are GONE, though all
            // five get the same picture.
            stars[i].setVisibility(i <= step % 5 ? View.VISIBLE : View.GONE);
        }
    }

    private void copyInviteCode() {
        // Does nothing until a non-empty invite code has been bound.
        if (TextUtils.isEmpty(inviteCode)) {
            return;
        }
        // The clip's label is inviteCode, and the copied text is the bare code without the prefix
        // shown on screen.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("inviteCode", inviteCode));
        ToastUtils.showShortToast(this, "邀请码已复制");
    }

    /**
     * Ids other than the back arrow and the help icon do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mypjgd_goback:
                finish();
                break;
            case R.id.mypjgd_zskfxingxing:
                // The message restates the tiers of HONOR_STEPS: up to 250, up to 10000, up to
                // 500000 and beyond, each with one to five stars, so it must change along with the
                // table.
                new AlertDialog.Builder(this)
                        .setTitle("星级说明")
                        .setMessage("星级由荣誉值决定：每一档有1到5颗星，荣誉值越高星级越高，"
                                + "250以内为第一档，10000以内为第二档，500000以内为第三档，再往上为第四档。")
                        .setPositiveButton("知道了", null)
                        .show();
                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Binds one comment per row: avatar, nickname, time, text and its score as RatingBars stars.
     */
    private static class CommentAdapter extends BaseQuickAdapter<MineEvaluateBean.CommentBean, BaseViewHolder> {
        CommentAdapter() {
            super(R.layout.item_mypjgd_comment, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MineEvaluateBean.CommentBean item) {
            Glide.with(mContext).load(item.getAvatarUrl()).into((ImageView) helper.getView(R.id.img_mypjgd_comment_head));
            helper.setText(R.id.tv_mypjgd_comment_name, item.getNickName());
            helper.setText(R.id.tv_mypjgd_comment_time, item.getCreateTime());
            helper.setText(R.id.tv_mypjgd_comment_content, item.getContent());
            ((RatingBars) helper.getView(R.id.rb_mypjgd_comment_score)).setStar(item.getScore());
        }
    }
}
