/*
 * Screen that shows a breakdown of distribution commission amounts and links to the withdrawal
 * screens. initData only starts the request through the presenter; the figures appear when the
 * presenter calls back bindDistrubutionCommision with a bean. That callback writes seven amounts
 * and a computed total into the bound text views. onClick sends three views to the withdrawal
 * list, a description popup, or the withdrawal screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.DeclareEnum;
import com.zenrotor.mall.module.inside.contact.DistributionCommisionView;
import com.zenrotor.mall.module.inside.entity.DistrubutionCommisionBean;
import com.zenrotor.mall.module.inside.presenter.DistributionCommisionPresenter;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.view.popupwindow.DeclarePopupWindow;
import com.lxj.xpopup.XPopup;

public class DistributionCommisionActivity extends KBaseActivity<DistributionCommisionPresenter> implements DistributionCommisionView {
    @BindView(R.id.tv_with_draw_details)
    TextView tvWithDrawDetails;
    @BindView(R.id.tv_total_commision)
    TextView tvTotalCommision;
    @BindView(R.id.img_commision_desc)
    ImageView imgCommisionDesc;
    @BindView(R.id.tv_can_with_draw)
    TextView tvCanWithDraw;
    @BindView(R.id.tv_has_apply)
    TextView tvHasApply;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_with_draw_success)
    TextView tvWithDrawSuccess;
    @BindView(R.id.tv_wait_receiver_apply)
    TextView tvWaitReceiverApply;
    @BindView(R.id.tv_not_calculate)
    TextView tvNotCalculate;
    @BindView(R.id.tv_jump_with_draw)
    TextView tvJumpWithDraw;

    /**
     * Starts this screen from the given activity with a plain intent that carries no extras, so
     * everything shown here comes from the presenter's fetch.
     */
    public static void jumpDostributionCommisionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DistributionCommisionActivity.class));
    }

    @Override
    protected void initView() {
        initToolBar(true, "分销提成");
    }

    @Override
    protected void initData() {
        // Starts the asynchronous load only; the text views keep their layout defaults until
        // bindDistrubutionCommision is called.
        presenter.getDistrubutionCommision();
    }

    @Override
    public DistributionCommisionPresenter initPresenter() {
        return new DistributionCommisionPresenter(this);
    }

    /**
     * The ids in the annotation must match the switch cases below; an id listed there with no case
     * would be clicked without any effect.
     */
    @OnClick({R.id.tv_with_draw_details, R.id.img_commision_desc, R.id.tv_jump_with_draw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_with_draw_details:
                WithDrawListActivity.jumpWithDrawListActivity(this);
                break;
            case R.id.img_commision_desc:
                // A new popup is built on every tap and configured by DeclareEnum.PUSH_MONEY, then
                // shown through XPopup.
                DeclarePopupWindow pushMoneyDescPopup = new DeclarePopupWindow(this, DeclareEnum.PUSH_MONEY);
                new XPopup.Builder(this)
                        .asCustom(pushMoneyDescPopup)
                        .show();
                break;
            case R.id.tv_jump_with_draw:
                WithDrawActivity.jumpWithDrawActivity(this);
                break;
        }
    }

    @Override
    public void bindDistrubutionCommision(DistrubutionCommisionBean commisionBean) {
        // Each amount goes through DoubleArith.DF and gets "元" appended; the order of the setText
        // calls does not matter because each one writes a different view.
        tvCanWithDraw.setText(DoubleArith.DF(commisionBean.getCommissionTotal()) + "元");
        tvHasApply.setText(DoubleArith.DF(commisionBean.getAppliedTotal()) + "元");
        tvWaitPay.setText(DoubleArith.DF(commisionBean.getNopayTotal()) + "元");
        tvInvalid.setText(DoubleArith.DF(commisionBean.getNoneTotal()) + "元");
        tvWithDrawSuccess.setText(DoubleArith.DF(commisionBean.getSuccessTotal()) + "元");
        tvWaitReceiverApply.setText(DoubleArith.DF(commisionBean.getPendReceiptTotal()) + "元");
        tvNotCalculate.setText(DoubleArith.DF(commisionBean.getNosettleTotal()) + "元");

        //计算出总提成
        double totalCommision = DoubleArith.add(DoubleArith.add(commisionBean.getCommissionTotal(), commisionBean.getAppliedTotal()), DoubleArith.add(commisionBean.getNopayTotal(), commisionBean.getSuccessTotal()));
        // The total adds four of the seven amounts (commission, applied, nopay, success), paired
        // through DoubleArith.add; for example 10 + 5 and 2 + 3 give 20. Unlike the seven fields
        // above, it is shown without the "元" suffix.
        tvTotalCommision.setText(DoubleArith.DF(totalCommision));
    }

    @Override
    protected int setLayoutId() {
        // Supplies the layout that the @BindView ids above are looked up in.
        return R.layout.activity_distribution_commision;
    }
}
