/*
 * Connects 24 view fields of InsideCenterActivity to the views found under a root view. Only two
 * of them, imgRank and imgBack, get debounced click listeners, and both forward to the activity's
 * onClick. Each lookup casts the view to the declared type of its field, including
 * CircleImageView, MarqueeView, ViewPager and RecyclerView, so the layout must use those classes.
 * unbind clears the target reference, nulls all 24 fields, and then removes both listeners;
 * calling it twice throws.
 */
package com.zenrotor.mall.module.inside.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class InsideCenterActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is the marker the second-call check relies on.
     */
    private InsideCenterActivity target;

    /**
     * The two views that carry click listeners, kept so unbind can detach them.
     */
    private View view2131296883;
    private View view2131296811;

    public InsideCenterActivity_ViewBinding(InsideCenterActivity target) {
        // Looks up views from the decor view, which only works once the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public InsideCenterActivity_ViewBinding(final InsideCenterActivity target, View source) {
        this.target = target;

        View view;
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.llCommision = Utils.findRequiredViewAsType(source, R.id.ll_commision, "field 'llCommision'", LinearLayout.class);
        // The head image is cast to CircleImageView; a plain ImageView in the layout under this id
        // would make the cast fail.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.rlHeadImg = Utils.findRequiredViewAsType(source, R.id.rl_head_img, "field 'rlHeadImg'", RelativeLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvHonorLevel = Utils.findRequiredViewAsType(source, R.id.tv_honor_level, "field 'tvHonorLevel'", TextView.class);
        // imgRank is the first of the two click sources, so the activity's onClick has to check
        // the view id to tell it apart from imgBack.
        view = Utils.findRequiredView(source, R.id.img_rank, "field 'imgRank' and method 'onClick'");
        target.imgRank = Utils.castView(view, R.id.img_rank, "field 'imgRank'", ImageView.class);
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The five level images are bound separately, without listeners, so the activity sets each
        // one on its own.
        target.imgLevelOne = Utils.findRequiredViewAsType(source, R.id.img_level_one, "field 'imgLevelOne'", ImageView.class);
        target.imgLevelTwo = Utils.findRequiredViewAsType(source, R.id.img_level_two, "field 'imgLevelTwo'", ImageView.class);
        target.imgLevelThree = Utils.findRequiredViewAsType(source, R.id.img_level_three, "field 'imgLevelThree'", ImageView.class);
        target.imgLevelFour = Utils.findRequiredViewAsType(source, R.id.img_level_four, "field 'imgLevelFour'", ImageView.class);
        target.imgLevelFive = Utils.findRequiredViewAsType(source, R.id.img_level_five, "field 'imgLevelFive'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
        target.tvRecommendUser = Utils.findRequiredViewAsType(source, R.id.tv_recommend_user, "field 'tvRecommendUser'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.rlRecommendAdnInviteCode = Utils.findRequiredViewAsType(source, R.id.rl_recommend_adn_invite_code, "field 'rlRecommendAdnInviteCode'", RelativeLayout.class);
        // MarqueeView is a project class, and the view under this id must be that class for the
        // cast to succeed.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        // The pager, its dot container and the two recycler views are bound only; their adapters
        // and indicators are set up elsewhere by the activity.
        target.vpInside = Utils.findRequiredViewAsType(source, R.id.vp_inside, "field 'vpInside'", ViewPager.class);
        target.llVpDot = Utils.findRequiredViewAsType(source, R.id.ll_vp_dot, "field 'llVpDot'", LinearLayout.class);
        target.rcvCenter = Utils.findRequiredViewAsType(source, R.id.rcv_center, "field 'rcvCenter'", RecyclerView.class);
        target.rcvBottom = Utils.findRequiredViewAsType(source, R.id.rcv_bottom, "field 'rcvBottom'", RecyclerView.class);
        target.imgFireworks = Utils.findRequiredViewAsType(source, R.id.img_fireworks, "field 'imgFireworks'", ImageView.class);
        // imgBack is the second click source; like imgRank, its click is debounced and goes to the
        // shared onClick.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131296811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InsideCenterActivity target = this.target;
        // The first unbind set target to null, so reaching here again throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The 24 fields are nulled on the local copy of target, because this.target has already
        // been cleared.
        target.rlToolbar = null;
        target.llCommision = null;
        target.imgHead = null;
        target.rlHeadImg = null;
        target.tvUserName = null;
        target.tvHonorLevel = null;
        target.imgRank = null;
        target.imgLevelOne = null;
        target.imgLevelTwo = null;
        target.imgLevelThree = null;
        target.imgLevelFour = null;
        target.imgLevelFive = null;
        target.tvLevel = null;
        target.rlLevel = null;
        target.tvRecommendUser = null;
        target.tvInviteCode = null;
        target.rlRecommendAdnInviteCode = null;
        target.marqueeView = null;
        target.vpInside = null;
        target.llVpDot = null;
        target.rcvCenter = null;
        target.rcvBottom = null;
        target.imgFireworks = null;
        target.imgBack = null;

        // Both listeners are removed and the references dropped, so neither view keeps the
        // activity alive after unbind.
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296811.setOnClickListener(null);
        view2131296811 = null;
    }
}
