/*
 * Shows a center screen with a profile header, a warning marquee, honor stars, two tile grids, and
 * a two-page pager of commission amounts and sales targets. initView builds the adapters, the
 * pager pages with their holders, and the dot indicator. onResume then asks the presenter for user
 * data and sales targets, and the results come back through the InsideCenterView callbacks, which
 * write into those views. Editing a target goes from TargetViewHolder's dialog to the presenter,
 * and modifySalesTargetSuccess then updates the label. Two static flags are set from each
 * sales-target response and shared with the static TargetViewHolder to allow or refuse edits.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.DeclareEnum;
import com.zenrotor.mall.module.inside.adapter.InsideCenterAdapter;
import com.zenrotor.mall.module.inside.contact.InsideCenterView;
import com.zenrotor.mall.module.inside.entity.FireworksCelebrateBean;
import com.zenrotor.mall.module.inside.entity.InsideCenterBean;
import com.zenrotor.mall.module.inside.entity.InsideCenterGridBean;
import com.zenrotor.mall.module.inside.entity.SalesTargetBean;
import com.zenrotor.mall.module.inside.presenter.InsideCenterPresenter;
import com.zenrotor.mall.module.main.adapter.BannerAdapter;
import com.zenrotor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.zenrotor.mall.module.user.activity.FeedBackActivity;
import com.zenrotor.mall.module.user.activity.HelpDocActivity;
import com.zenrotor.mall.module.user.activity.MinePerformanceActivity;
import com.zenrotor.mall.module.user.activity.MineTeamActivity;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.my.MyPjgd;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.view.MarqueeView;
import com.zenrotor.mall.view.dialog.ModifySalesTargetDialog;
import com.zenrotor.mall.view.popupwindow.DeclarePopupWindow;
import com.zenrotor.mall.view.popupwindow.RankListPopupWindow;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the InsideCenterView that InsideCenterPresenter reports to; initPresenter hands this
 * instance to the presenter.
 */
public class InsideCenterActivity extends KBaseActivity<InsideCenterPresenter> implements InsideCenterView {

    ImageView imgBack;
    ImageView imgRank;
    TextView tvUserName;
    TextView tvRecommendUser;
    TextView tvInviteCode;
    CircleImageView imgHead;
    RelativeLayout rlToolbar;
    RelativeLayout rlRecommendAdnInviteCode;
    RecyclerView rcvCenter;
    RecyclerView rcvBottom;


    /**
     * Grid of six navigation tiles; its whole list is replaced on every user-data response.
     */
    private InsideCenterAdapter insideCenterAdapterCenter;
    /**
     * Grid of three fixed tiles built in initView. Item 0 also carries the unread flag for pending
     * staff applications.
     */
    private InsideCenterAdapter insideCenterAdapterBottom;

    /**
     * Pager with two pages, amount and target, tracked by the dots in llVpDot.
     */
    ViewPager vpInside;
    LinearLayout llVpDot;

    TextView tvLevel;

    /**
     * Shows an animated fireworks drawable when a target is reached; a tap hides it again.
     */
    ImageView imgFireworks;

    /**
     * Holders for the two pager pages, created in initView. The data callbacks write straight into
     * their views, so they must exist before any response arrives.
     */
    AmountViewHolder amountViewHolder;
    TargetViewHolder targetViewHolder;

    /**
     * Marks, by page index, which indicator dot is currently selected. setIndicator sets it up and
     * the page listener keeps it in step.
     */
    private SparseBooleanArray isLarge;

    /**
     * Holds the views of the amount page. It is static, so it keeps its own activity reference for
     * popups and navigation.
     */
    static class AmountViewHolder {

        TextView tvAmount;
        ImageView imgAmountDecaler;
        TextView tvWithDraw;

        TextView tvYesterdayCommision;
        TextView tvTodayCommision;
        TextView tvTotalCommision;


        private Activity activity;

        /**
         * activity is set before binding, because clicks dispatched by the binding use it.
         */
        public AmountViewHolder(View view, Activity activity) {
            this.activity = activity;
            ButterKnife.bind(this, view);
        }

        /**
         * One handler for both bound ids, told apart by the view id.
         */
        @OnClick({R.id.img_amount_decaler, R.id.tv_with_draw})
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.img_amount_decaler:
                    // Opens an explanation popup of the estimated-commission kind over this
                    // activity.
                    DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(activity,DeclareEnum.ESTIMATE_COMISSION);
                    new XPopup.Builder(activity).asCustom(declarePopupWindow).show();
                    break;
                case R.id.tv_with_draw:

                    WithDrawActivity.jumpWithDrawActivity(activity);
                    break;

            }
        }

    }

    /**
     * Holds the views of the target page. Its edit actions read the activity's static modify
     * flags, which it can reach because both are static.
     */
    static class TargetViewHolder {

        TextView tvFinishedMonthTarget;
        TextView tvMonthTarget;
        TextView tvModifyMonthTarget;

        TextView tvFinishedTarget;
        TextView tvTarget;
        TextView tvModifyYearTarget;
        ImageView imgTargetDecaler;

        private Activity activity;

        /**
         * activity must be an InsideCenterActivity, because onClick casts it to reach the
         * presenter.
         */
        public TargetViewHolder(View view, Activity activity) {
            this.activity = activity;
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.img_target_decaler, R.id.tv_modify_month_target, R.id.tv_modify_year_target})
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.img_target_decaler:

                    DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(activity,DeclareEnum.COMISSION_TARGET);
                    new XPopup.Builder(activity).asCustom(declarePopupWindow).show();
                    break;

                case R.id.tv_modify_month_target:

                    // Editing depends on the flag set from the latest sales-target response.
                    // Before that response the flag is false and only the toast shows.
                    if (modifyMonthTarget) {
                        // The dialog's callback wraps the entered value with type month and
                        // forwards it to the presenter. The label changes only when
                        // modifySalesTargetSuccess is called back.
                        ModifySalesTargetDialog modifyMonthTargetDialog = new ModifySalesTargetDialog(activity, new ModifySalesTargetDialog.onTargetChanged() {
                            @Override
                            public void onTargetChanged(String target) {
                                FireworksCelebrateBean fireworksCelebrateBean = new FireworksCelebrateBean();
                                fireworksCelebrateBean.setType("month");
                                fireworksCelebrateBean.setTarget(target);
                                ((InsideCenterPresenter)((InsideCenterActivity)activity).presenter).modifySalesTarget(fireworksCelebrateBean);

                            }
                        });
                        modifyMonthTargetDialog.show();
                    }else{
                        // Refusal toast for when the month flag is false.
                        ToastUtils.showShortToast(activity,"该月目标已无法更改");
                    }
                    break;

                case R.id.tv_modify_year_target:

                    // Mirrors the month path, using the year flag and type year.
                    if(modifyYearTarget){
                        ModifySalesTargetDialog modifyYearTargetDialog = new ModifySalesTargetDialog(activity, new ModifySalesTargetDialog.onTargetChanged() {
                            @Override
                            public void onTargetChanged(String target) {
                                FireworksCelebrateBean fireworksCelebrateBean = new FireworksCelebrateBean();
                                fireworksCelebrateBean.setType("year");
                                fireworksCelebrateBean.setTarget(target);
                                ((InsideCenterPresenter)((InsideCenterActivity)activity).presenter).modifySalesTarget(fireworksCelebrateBean);

                            }
                        });

                        modifyYearTargetDialog.show();
                    }else{
                        ToastUtils.showShortToast(activity,"今年目标已无法更改");
                    }
                    break;
            }
        }

    }

    /**
     * Plain start with no extras; the screen loads its own data in onResume.
     */
    public static void jumpInsideCenterActivity(Activity activity) {

        activity.startActivity(new Intent(activity, InsideCenterActivity.class));
    }


    /**
     * Runs on every focus gain, not just the first. The stored show date therefore keeps the rank
     * popup to once per calendar day.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if(hasFocus){

            long yesterDay = BQJSPUtils.getShowDate(this);
            // If the stored date falls on a different day from now, the date is saved before the
            // popup shows, so later focus gains that day skip this branch.
            if(!DateUtils.isSameDayOfMillis(yesterDay,System.currentTimeMillis())){
                BQJSPUtils.setShowDate(this);
                RankListPopupWindow rankListPopupWindow = new RankListPopupWindow(this);
                new XPopup.Builder(this).asCustom(rankListPopupWindow).show();
            }
        }
    }

    /**
     * Back finishes this screen. Rank shows the same ranking popup as the daily check but leaves
     * the stored date alone.
     */
    @OnClick({R.id.img_back, R.id.img_rank})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.img_back:

                finish();
                break;

            case R.id.img_rank:
                RankListPopupWindow rankListPopupWindow = new RankListPopupWindow(this);
                new XPopup.Builder(this).asCustom(rankListPopupWindow).show();

                break;
        }
    }

    @Override
    public void bindInsideCenterDataToUI(InsideCenterBean insideCenterBean) {

        // A null response leaves the whole screen unchanged.
        if(insideCenterBean!=null){

            tvUserName.setText(insideCenterBean.getNickName());
            // An empty referee shows the headquarters label in place of an empty name.
            tvRecommendUser.setText(TextUtils.isEmpty(insideCenterBean.getReferees()) ? "推荐人:总部" : "推荐人:" + insideCenterBean.getReferees());
            Glide.with(this).load(insideCenterBean.getHeadImage()).into(imgHead);

            // The warning strip is hidden when there is no warning message, but the marquee text
            // is set either way.
            llCommision.setVisibility(TextUtils.isEmpty(insideCenterBean.getWarningMessage())?View.GONE:View.VISIBLE);
            marqueeView.setText("⚠\uFE0F" + insideCenterBean.getWarningMessage());
            tvLevel.setText("等级:" + insideCenterBean.getLevel());
            setHornorLevel(insideCenterBean.getHonorScore());

            tvInviteCode.setText("邀请码:" + insideCenterBean.getInviteCode());

            // Tile order must match the switch in the center click listener: positions 0 to 5 are
            // commission, sales orders, withdraw details, performance, team and evaluations.
            // Performance and evaluations pass empty text and false.
            List<InsideCenterGridBean> centerBeans = new ArrayList<>();
            centerBeans.add(new InsideCenterGridBean(R.mipmap.ic_inside_commision, "分销提成", DoubleArith.DF(insideCenterBean.getDistributionTotal()), true,false));
            centerBeans.add(new InsideCenterGridBean(R.mipmap.ic_inside_sell_order, "销售订单", String.valueOf(insideCenterBean.getOrderNum()), true,false));
            centerBeans.add(new InsideCenterGridBean(R.mipmap.ic_inside_with_draw_details, "提现明细", String.valueOf(insideCenterBean.getWithdrawalNum()), true,false));
            centerBeans.add(new InsideCenterGridBean(R.mipmap.ic_inside_performace, "我的业绩", "", false,false));
            centerBeans.add(new InsideCenterGridBean(R.mipmap.ic_inside_mine_team, "我的团队", String.valueOf(insideCenterBean.getMyTeamNum()), true,false));
            centerBeans.add(new InsideCenterGridBean(R.mipmap.ic_inside_eveluate, "我的评价", "", false,false));
            // setNewData replaces the list, so repeated responses don't stack extra tiles.
            insideCenterAdapterCenter.setNewData(centerBeans);
            insideCenterAdapterCenter.notifyDataSetChanged();

            amountViewHolder.tvAmount.setText(DoubleArith.DF(insideCenterBean.getCommissionTotal()));
            amountViewHolder.tvYesterdayCommision.setText(DoubleArith.DF(insideCenterBean.getYesterdayIncome()));
            amountViewHolder.tvTodayCommision.setText(DoubleArith.DF(insideCenterBean.getTodayIncome()));
            amountViewHolder.tvTotalCommision.setText(DoubleArith.DF(insideCenterBean.getTotalIncome()));




            // Index 0 is the customer-service tile from initView. Its unread flag turns on when
            // any staff application is pending: a count of 3 gives true, 0 gives false. get(0)
            // depends on initView having filled the bottom list.
            InsideCenterGridBean applyRequestBean = insideCenterAdapterBottom.getData().get(0);
            applyRequestBean.setShowUnReadFlag(insideCenterBean.getStaffApplyCount()>0?true:false);

            insideCenterAdapterBottom.notifyDataSetChanged();
        }


    }

    /**
     * salesTargetBean must be non-null; unlike the user-data callback, nothing here checks it.
     */
    @Override
    public void bindSalesTargetDataToUI(SalesTargetBean salesTargetBean) {

        targetViewHolder.tvFinishedMonthTarget.setText(DoubleArith.DF(salesTargetBean.getMonthEarned()));
        // Each target is shown after a slash beside its earned amount, so the pair reads as earned
        // /target.
        targetViewHolder.tvMonthTarget.setText("/"+ DoubleArith.DF(salesTargetBean.getMonthTarget()));

        targetViewHolder.tvTarget.setText("/"+ DoubleArith.DF(salesTargetBean.getYearTarget()));
        targetViewHolder.tvFinishedTarget.setText(DoubleArith.DF(salesTargetBean.getYearEarned()));

        // These flags gate the edit actions in TargetViewHolder. Year editing stays open while
        // getYearModify is at most 2: 2 gives true, 3 gives false.
        modifyMonthTarget = salesTargetBean.isMonthModify();
        modifyYearTarget = salesTargetBean.getYearModify()<=2;
        // Fireworks run only when at least one target is reached. The type becomes month, year or
        // all depending on which flags are true; both true gives all.
        if(salesTargetBean.isMonthFireworksSatus() || salesTargetBean.isYearFireworksSatus()){
            FireworksCelebrateBean fireworksCelebrateBean = new FireworksCelebrateBean();
            String yearType = "";
            if(salesTargetBean.isMonthFireworksSatus() && !salesTargetBean.isYearFireworksSatus()){
                yearType = "month";
            }else if(!salesTargetBean.isMonthFireworksSatus() && salesTargetBean.isYearFireworksSatus()){
                yearType = "year";
            }else if(salesTargetBean.isMonthFireworksSatus() && salesTargetBean.isYearFireworksSatus()){
                yearType = "all";
            }
            // The celebration request always carries target 0, with the type chosen above.
            fireworksCelebrateBean.setTarget(String.valueOf(0));
            fireworksCelebrateBean.setType(yearType);
            // The overlay stays visible until tapped, and the presenter is told about the
            // celebration at the same time.
            Glide.with(this).load(R.drawable.fangyanhua).into(imgFireworks);
            imgFireworks.setAlpha(0.8f);
            imgFireworks.setVisibility(View.VISIBLE);
            imgFireworks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgFireworks.setVisibility(View.GONE);
                }
            });
            presenter.fireworksCelebrate(fireworksCelebrateBean);
        }

    }

    /**
     * Only the label of the edited target changes, and only for type month or year; any other type
     * is ignored. The shown value is the entered text as sent, not formatted through
     * DoubleArith.DF.
     */
    @Override
    public void modifySalesTargetSuccess(FireworksCelebrateBean fireworksCelebrateBean) {

        if("month".equals(fireworksCelebrateBean.getType())){
            targetViewHolder.tvMonthTarget.setText("/"+fireworksCelebrateBean.getTarget());
        }else if("year".equals(fireworksCelebrateBean.getType())){
            targetViewHolder.tvTarget.setText("/"+fireworksCelebrateBean.getTarget());
        }
    }

    /**
     * Full-screen mode is why initView pushes the toolbar down by the status bar height.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_center;
    }

    /**
     * Sets up everything the data callbacks rely on: both adapters, the pager holders and the
     * bottom tile list.
     */
    @Override
    protected void initView() {

        // The flags are static, so they are reset here. Otherwise values left by an earlier
        // instance would allow edits before this screen's target data arrives.
        modifyMonthTarget = false;
        modifyYearTarget = false;
        marqueeView.setTextColor(getResources().getColor(R.color.colorac0000));
        // 14 sp is turned into pixels before being passed to the marquee.
        marqueeView.setTextSize(DisplayUtils.sp2px(this, 14));
        marqueeView.setTextSpeed(1);
        marqueeView.setScrollType(MarqueeView.SCROLL_FOLLOW);
        marqueeView.setFollowSpace(10);

        // A top margin equal to the status bar height keeps the toolbar below the status bar in
        // full-screen mode.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlToolbar.getLayoutParams();
        layoutParams.topMargin = BQJSPUtils.getStatusBarHeight(this);
        rlToolbar.setLayoutParams(layoutParams);

        GridLayoutManager centerLayoutManager = new GridLayoutManager(this, 3);
        insideCenterAdapterCenter = new InsideCenterAdapter();

        rcvCenter.setLayoutManager(centerLayoutManager);
        rcvCenter.setAdapter(insideCenterAdapterCenter);

        // Positions follow the tile order built in bindInsideCenterDataToUI.
        insideCenterAdapterCenter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                switch (position){

                    case 0://分销提成
                        DistributionCommisionActivity.jumpDostributionCommisionActivity(InsideCenterActivity.this);
                        break;

                    case 1://销售订单
                         SellOrderActivity.jumpSellOrderActivity(InsideCenterActivity.this);
                        break;

                    case 2://提现明细
                        WithDrawListActivity.jumpWithDrawListActivity(InsideCenterActivity.this);
                        break;

                    case 3://我的业绩
                        MinePerformanceActivity.jumpMinePerformanceActivity(InsideCenterActivity.this);
                        break;

                    case 4://我的团队
                       MineTeamActivity.jumpMineTeamActivity(InsideCenterActivity.this);
                        break;

                    case 5://我的评价
                        MyPjgd.jumpMyPjgd(InsideCenterActivity.this);
                        break;
                }
            }
        });

        // Position 0 here is the tile whose unread flag bindInsideCenterDataToUI updates on each
        // user-data response.
        List<InsideCenterGridBean> bottomBeans = new ArrayList<>();
        bottomBeans.add(new InsideCenterGridBean(R.mipmap.ic_inside_kefu, "修改客服", "", false,true));
        bottomBeans.add(new InsideCenterGridBean(R.mipmap.ic_inside_doc, "帮助文档", "", false,false));
        bottomBeans.add(new InsideCenterGridBean(R.mipmap.ic_inside_feedback, "意见反馈", "", false,false));

        GridLayoutManager bottomLayoutManager = new GridLayoutManager(this, 3);
        insideCenterAdapterBottom = new InsideCenterAdapter();
        // Click positions follow the order of bottomBeans.
        insideCenterAdapterBottom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                switch (position){

                    case 0:

                        ApplyModifyAgentListActivity.jumpApplyModifyAgentActivity(InsideCenterActivity.this);
                        break;

                    case 1:

                       HelpDocActivity.jumpHelpDocActivity(InsideCenterActivity.this);

                        break;

                    case 2:

                        FeedBackActivity.jumpFeedBackActivity(InsideCenterActivity.this);
                        break;

                }

            }
        });

        List<View> viewList = new ArrayList<>();
        // Inflated with a null parent, so the XML root's layout params are not applied when the
        // view is built.
        View viewAmount = LayoutInflater.from(this).inflate(R.layout.view_inside_center_amount, null);
        amountViewHolder = new AmountViewHolder(viewAmount, this);
        View viewTarget = LayoutInflater.from(this).inflate(R.layout.view_inside_center_target, null);

        targetViewHolder = new TargetViewHolder(viewTarget, this);

        // Page order sets the indices the indicator uses: 0 is amount, 1 is target.
        viewList.add(viewAmount);
        viewList.add(viewTarget);

        BannerAdapter bannerAdapter = new BannerAdapter(viewList);
        vpInside.setAdapter(bannerAdapter);
        // Builds two dots, matching the two pages in viewList, with dot 0 selected to match the
        // pager's first page.
        setIndicator();

        // setOnPageChangeListener replaces any listener set earlier.
        vpInside.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The selected page's dot gets the select image and a true entry in isLarge, and
                // every other dot is reset. Selecting page 1 marks dot 1 and clears dot 0.
                for (int i = 0; i < llVpDot.getChildCount(); i++) {
                    if (i == position) {
                        llVpDot.getChildAt(i).setBackgroundResource(R.mipmap.ic_inside_dot_select);
                        if(!isLarge.get(i)){
                            isLarge.put(i, true);
                        }
                    } else {
                        llVpDot.getChildAt(i).setBackgroundResource(R.mipmap.ic_inside_dot_unselect);
                        if(isLarge.get(i)){
                            isLarge.put(i, false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The bottom list is filled after its adapter is attached; bindInsideCenterDataToUI later
        // reads its first item.
        rcvBottom.setLayoutManager(bottomLayoutManager);
        rcvBottom.setAdapter(insideCenterAdapterBottom);
        insideCenterAdapterBottom.setNewData(bottomBeans);
        insideCenterAdapterBottom.notifyDataSetChanged();

    }

    /**
     * Rebuilds the dots from scratch, each 14 by 3.5 dp with 6-pixel side margins. The loop count
     * of 2 must equal the number of pager pages.
     */
    private void setIndicator() {
        isLarge = new SparseBooleanArray();
        llVpDot.removeAllViews();
        for (int i = 0; i < 2; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.mipmap.ic_inside_dot_unselect);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(DisplayUtils.dip2px(this, Float.valueOf(14)), DisplayUtils.dip2px(this, Float.valueOf(3.5f)));
            ll.leftMargin = 6;
            ll.rightMargin = 6;
            ll.topMargin = 0;
            ll.bottomMargin = 0;
            llVpDot.addView(view, ll);
            isLarge.put(i, false);

        }
        // Starts with dot 0 selected because the pager opens on page 0.
        llVpDot.getChildAt(0).setBackgroundResource(R.mipmap.ic_inside_dot_select);
        isLarge.put(0, true);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both requests run on every resume, so returning from a child screen refreshes counts and
     * targets. The UI changes when the view callbacks arrive.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getInsideCenterUserData();
        presenter.getSalesTarget();
    }

    @Override
    public InsideCenterPresenter initPresenter() {
        return new InsideCenterPresenter(this);
    }

    /**
     * Maps honor score to 1 to 5 stars in four image tiers. starlow1 covers scores up to 250,
     * starlow2 covers 251 to 10000, starlow3 covers 10001 to 500000, and starlow4 covers anything
     * above that. For example, 120 gives four starlow1 stars and 3000 gives four starlow2 stars.
     * Scores below 11, including negatives, get one star. Stars two to five are cleared first, so
     * stars not set by a branch show no image.
     */
    private void setHornorLevel(int honorScore) {
        imgLevelTwo.setImageDrawable(null);
        imgLevelThree.setImageDrawable(null);
        imgLevelFour.setImageDrawable(null);
        imgLevelFive.setImageDrawable(null);
        // Bounds are strict, so each branch covers a closed range: 45 lands in the 41 to 90 branch
        // and shows three starlow1 stars.
        if (honorScore < 11) {
            imgLevelOne.setImageResource(R.drawable.starlow1);
        } else if (honorScore > 10 && honorScore < 41) {
            imgLevelOne.setImageResource(R.drawable.starlow1);
            imgLevelTwo.setImageResource(R.drawable.starlow1);

        } else if (honorScore > 40 && honorScore < 91) {
            imgLevelOne.setImageResource(R.drawable.starlow1);
            imgLevelTwo.setImageResource(R.drawable.starlow1);
            imgLevelThree.setImageResource(R.drawable.starlow1);

        } else if (honorScore > 90 && honorScore < 151) {
            imgLevelOne.setImageResource(R.drawable.starlow1);
            imgLevelTwo.setImageResource(R.drawable.starlow1);
            imgLevelThree.setImageResource(R.drawable.starlow1);
            imgLevelFour.setImageResource(R.drawable.starlow1);
        } else if (honorScore > 150 && honorScore < 251) {
            imgLevelOne.setImageResource(R.drawable.starlow1);
            imgLevelTwo.setImageResource(R.drawable.starlow1);
            imgLevelThree.setImageResource(R.drawable.starlow1);
            imgLevelFour.setImageResource(R.drawable.starlow1);
            imgLevelFive.setImageResource(R.drawable.starlow1);
        } else if (honorScore > 250 && honorScore < 501) {
            imgLevelOne.setImageResource(R.drawable.starlow2);

        } else if (honorScore > 500 && honorScore < 1001) {
            imgLevelOne.setImageResource(R.drawable.starlow2);
            imgLevelTwo.setImageResource(R.drawable.starlow2);

        } else if (honorScore > 1000 && honorScore < 2001) {
            imgLevelOne.setImageResource(R.drawable.starlow2);
            imgLevelTwo.setImageResource(R.drawable.starlow2);
            imgLevelThree.setImageResource(R.drawable.starlow2);

        } else if (honorScore > 2000 && honorScore < 5001) {
            imgLevelOne.setImageResource(R.drawable.starlow2);
            imgLevelTwo.setImageResource(R.drawable.starlow2);
            imgLevelThree.setImageResource(R.drawable.starlow2);
            imgLevelFour.setImageResource(R.drawable.starlow2);
        } else if (honorScore > 5000 && honorScore < 10001) {
            imgLevelOne.setImageResource(R.drawable.starlow2);
            imgLevelTwo.setImageResource(R.drawable.starlow2);
            imgLevelThree.setImageResource(R.drawable.starlow2);
            imgLevelFour.setImageResource(R.drawable.starlow2);
            imgLevelFive.setImageResource(R.drawable.starlow2);
        } else if (honorScore > 10000 && honorScore < 20001) {

            imgLevelOne.setImageResource(R.drawable.starlow3);

        } else if (honorScore > 20000 && honorScore < 50001) {
            imgLevelOne.setImageResource(R.drawable.starlow3);
            imgLevelTwo.setImageResource(R.drawable.starlow3);
        } else if (honorScore > 50000 && honorScore < 100001) {
            imgLevelOne.setImageResource(R.drawable.starlow3);
            imgLevelTwo.setImageResource(R.drawable.starlow3);
            imgLevelThree.setImageResource(R.drawable.starlow3);

        } else if (honorScore > 100000 && honorScore < 200001) {
            imgLevelOne.setImageResource(R.drawable.starlow3);
            imgLevelTwo.setImageResource(R.drawable.starlow3);
            imgLevelThree.setImageResource(R.drawable.starlow3);
            imgLevelFour.setImageResource(R.drawable.starlow3);

        } else if (honorScore > 200000 && honorScore < 500001) {
            imgLevelOne.setImageResource(R.drawable.starlow3);
            imgLevelTwo.setImageResource(R.drawable.starlow3);
            imgLevelThree.setImageResource(R.drawable.starlow3);
            imgLevelFour.setImageResource(R.drawable.starlow3);
            imgLevelFive.setImageResource(R.drawable.starlow3);

        } else if (honorScore > 500000 && honorScore < 1000001) {
            imgLevelOne.setImageResource(R.drawable.starlow4);

        } else if (honorScore > 1000000 && honorScore < 2000001) {
            imgLevelOne.setImageResource(R.drawable.starlow4);
            imgLevelTwo.setImageResource(R.drawable.starlow4);
        } else if (honorScore > 2000000 && honorScore < 5000001) {
            imgLevelOne.setImageResource(R.drawable.starlow4);
            imgLevelTwo.setImageResource(R.drawable.starlow4);
            imgLevelThree.setImageResource(R.drawable.starlow4);

        } else if (honorScore > 5000000 && honorScore < 10000001) {
            imgLevelOne.setImageResource(R.drawable.starlow4);
            imgLevelTwo.setImageResource(R.drawable.starlow4);
            imgLevelThree.setImageResource(R.drawable.starlow4);
            imgLevelFour.setImageResource(R.drawable.starlow4);
        } else if (honorScore > 10000000) {
            imgLevelOne.setImageResource(R.drawable.starlow4);
            imgLevelTwo.setImageResource(R.drawable.starlow4);
            imgLevelThree.setImageResource(R.drawable.starlow4);
            imgLevelFour.setImageResource(R.drawable.starlow4);
            imgLevelFive.setImageResource(R.drawable.starlow4);
        }
    }
    /**
     * These are static, so they are shared by every instance and outlive this activity. The static
     * TargetViewHolder can read them directly. initView resets both to false, and they stay false
     * until the first sales-target response.
     */
    private static boolean modifyMonthTarget;
    private static boolean modifyYearTarget;



    /**
     * Star slots written by setHornorLevel, which clears slots two to five on each call.
     */
    ImageView imgLevelOne;
    ImageView imgLevelTwo;
    ImageView imgLevelThree;
    ImageView imgLevelFour;
    ImageView imgLevelFive;
    RelativeLayout rlLevel;
    TextView tvHonorLevel;
    RelativeLayout rlHeadImg;
    /**
     * Styled in initView; its text is set from the warning message on each user-data response.
     */
    MarqueeView marqueeView;

    /**
     * Strip whose visibility follows whether a warning message is present.
     */
    LinearLayout llCommision;
}
