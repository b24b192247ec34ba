/*
 * Shows a centred popup ranking the member for the current day or month. When the popup is
 * created, ButterKnife fills the view fields. initView then sets up the list and requests the
 * daily ranking. Later, the close button and the two tabs reach onClick through the generated
 * binding, and a tab click switches the marker and refetches. Each accepted reply goes through
 * oprationUnrankDesc, which decides the empty-state text, and then replaces the adapter's data
 * with the reply's sort list.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.adapter.RankListAdapter;
import com.zenrotor.mall.view.entity.RankListBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class RankListPopupWindow extends CenterPopupView {


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ranking_list;
    }


    /**
     * Marker under the day tab; onClick shows this one and hides the month marker, or the reverse,
     * so one marker is visible after any tab click.
     */
    ImageView imgRankingToday;
    ImageView imgRankingMonth;
    LinearLayout llRankingTitle;
    RecyclerView rcvRankingList;
    ImageView imgClose;
    /**
     * Message for members who have not made the ranking; oprationUnrankDesc sets both its
     * visibility and its wording from each reply.
     */
    TextView tvRankEmpty;

    RelativeLayout rlRankByDay;
    RelativeLayout rlRankByMonth;
    /**
     * Created once in initView and reused by every later fetch, each of which replaces the whole
     * data set.
     */
    private RankListAdapter rankListAdapter;

    public RankListPopupWindow(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which reads rcvRankingList and whose callback writes
        // tvRankEmpty; the binding also attaches the click handling for the close button and both
        // tabs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Clears the popup's own background to transparent, so only what the layout draws is seen.
        setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()
                , LinearLayoutManager.VERTICAL,
                false);
        rcvRankingList.setLayoutManager(linearLayoutManager);
        rankListAdapter = new RankListAdapter();
        rcvRankingList.setAdapter(rankListAdapter);

        // The daily list is loaded on open. The reply arrives asynchronously and changes the views
        // only when status is 200 and code is 0; any other reply leaves them as they were.
        ModuleInsideCenterApi.getRankListByDay(BQJSPUtils.getMemberId(getContext()), new JsonCallback<BQJResponse<RankListBean>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<RankListBean>> response) {
                if ((response.body().getStatus() == 200) && (response.body().getCode() == 0)) {
                    // The empty-state text is set before the list is replaced, so both come from
                    // the same reply.
                    oprationUnrankDesc(response.body().getData(), tvRankEmpty);
                    rankListAdapter.setNewData(response.body().getData().getSortList());
                    rankListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 处理未入榜情况
     *
     * @param rankListBean
     * @param tvRankEmpty
     */
    private void oprationUnrankDesc(RankListBean rankListBean, TextView tvRankEmpty) {
        // Any exception in this block, such as from a null bean or a failing number conversion, is
        // caught and ignored, leaving the text view as it was set before.
        try {


            if (!rankListBean.isRankFlag()) {
                //未入榜

                tvRankEmpty.setVisibility(View.VISIBLE);

                // Order count is checked before amount. For example, countDiff 3 shows that 3 more
                // orders are needed. Only when countDiff is 0 and amountDiff is above zero is the
                // missing amount shown, formatted to two decimals, so 12.5 prints as 12.50. A
                // negative countDiff, or zero in both, falls through to the plain no-ranking text.
                if (rankListBean.getCountDiff() > 0) {
                    //未入榜，距上榜还差X单
                    tvRankEmpty.setText(String.format("很抱歉，当前下单数还未入榜，暂无排名哦！距上榜还有%d单！" , rankListBean.getCountDiff()));
                } else if (rankListBean.getCountDiff() == 0
                        && new BigDecimal(rankListBean.getAmountDiff()).compareTo(new BigDecimal(0)) > 0) {
                    //未入榜，距上榜还差X元
                    tvRankEmpty.setText(String.format("很抱歉，当前下单数还未入榜，暂无排名哦！距上榜还有%s元！" , new DecimalFormat("0.00").format(rankListBean.getAmountDiff())));
                } else {
                    tvRankEmpty.setText("暂无排行榜");
                }

            } else {
                //已入榜
                tvRankEmpty.setVisibility(View.GONE);

            }
        } catch (Exception e) {
        }
    }


    /**
     * Called by the listeners the generated binding attaches to the close button and both tabs. A
     * tab click moves the marker and requests that tab's list, and the reply goes through the same
     * status check, empty-state text and adapter replacement as in initView.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.rl_rank_by_day:
                //当日榜
                imgRankingToday.setVisibility(View.VISIBLE);
                imgRankingMonth.setVisibility(View.GONE);
                ModuleInsideCenterApi.getRankListByDay(BQJSPUtils.getMemberId(getContext()), new JsonCallback<BQJResponse<RankListBean>>(getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<RankListBean>> response) {
                        if ((response.body().getStatus() == 200) && (response.body().getCode() == 0)) {
                            oprationUnrankDesc(response.body().getData(), tvRankEmpty);
                            rankListAdapter.setNewData(response.body().getData().getSortList());
                            rankListAdapter.notifyDataSetChanged();
                        }
                    }
                });

                break;
            case R.id.rl_rank_by_month:
                //月榜
                imgRankingToday.setVisibility(View.GONE);
                imgRankingMonth.setVisibility(View.VISIBLE);
                // Same handling as the day tab, but the list comes from the monthly request.
                ModuleInsideCenterApi.getRankListByMonth(BQJSPUtils.getMemberId(getContext()), new JsonCallback<BQJResponse<RankListBean>>(getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<RankListBean>> response) {
                        if ((response.body().getStatus() == 200) && (response.body().getCode() == 0)) {
                            oprationUnrankDesc(response.body().getData(), tvRankEmpty);
                            rankListAdapter.setNewData(response.body().getData().getSortList());
                            rankListAdapter.notifyDataSetChanged();
                        }
                    }
                });

                break;
        }
    }
}
