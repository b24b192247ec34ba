/*
 * Shows one team member's avatar, name and a paged list of their records, fetched through
 * TeamDetailsPresenter for the member id passed in the launching intent. jumpTeamDetails packs
 * four extras, and the private getters read them back. buildTitle masks the name when type is 2.
 * Pull-to-refresh resets page to 1 and load-more increments it, and bindTeamDetailsDataToUI reads
 * that same field to decide whether a response replaces the list or is appended to it. The view
 * fields are assigned directly by TeamDetailsActivity_ViewBinding, so they cannot be private.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.TeamDetailsView;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;
import com.zenrotor.mall.module.inside.presenter.TeamDetailsPresenter;
import com.zenrotor.mall.module.user.adapter.TeamDetailsAdapter;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.zenrotor.mall.view.EmptyView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 团队明细
 */
public class TeamDetailsActivity extends KBaseActivity<TeamDetailsPresenter> implements TeamDetailsView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    CircleImageView imgIpUserHeadPic;
    TextView tvUserName;
    RecyclerView rcvTeamDetailsList;
    SwipeRefreshLayout srfTeamDetailsList;
    ImageView imgBack;

    private TeamDetailsAdapter teamDetailsAdapter;
    /**
     * Page number of the latest request. 1 means the first page, and the response handler treats
     * any other value as a page to append.
     */
    private int page = 1;


    /**
     * The extra keys here must match the ones the getters read. Type 2 turns on name masking in
     * buildTitle.
     */
    public static void jumpTeamDetails(Activity activity, String subMemberId, String headImg, String title, int type) {
        Intent intent = new Intent(activity, TeamDetailsActivity.class);
        intent.putExtra("subMemberId", subMemberId);
        intent.putExtra("headImg", headImg);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    //获取到 跳转传过来的数据
    private String getSubMemberId() {
        return getIntent().getStringExtra("subMemberId");
    }

    private String getHeadImg() {
        return getIntent().getStringExtra("headImg");
    }

    private String getTitles() {
        return getIntent().getStringExtra("title");
    }

    private int getType() {
        // Defaults to 0 when no type extra was given, which shows the name unmasked.
        return getIntent().getIntExtra("type", 0);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_team_details;
    }

    @Override
    protected void initView() {
        buildTitle();
        Glide.with(this).load(getHeadImg()).into(imgIpUserHeadPic);

        srfTeamDetailsList.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfTeamDetailsList.setOnRefreshListener(this);

        //初始化RecyclerView布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvTeamDetailsList.setLayoutManager(linearLayoutManager);

        teamDetailsAdapter = new TeamDetailsAdapter();
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，该成员没有任何销售订单~")
                .build();
        teamDetailsAdapter.setEmptyView(emptyView);
        rcvTeamDetailsList.setAdapter(teamDetailsAdapter);


        // Registers this activity as the adapter's load-more listener, so reaching the end of the
        // list calls onLoadMoreRequested.
        teamDetailsAdapter.setOnLoadMoreListener(this, rcvTeamDetailsList);
    }

    // 类型为2时对名字做脱敏显示
    private void buildTitle() {
        // Masks the name by its length: "ab" becomes "a*", "abc" becomes "a*c", "abcd" becomes
        // "a**d" and "abcdef" becomes "ab***ef". A single character is shown as is. When IsEmpty
        // reports the title empty, the text view is left untouched.
        if (getType() == 2) {
            if (!IsEmpty.isEmpty(getTitles())) {
                if (getTitles().length() < 2) {
                    tvUserName.setText(getTitles());
                } else if (getTitles().length() == 2) {
                    String name = getTitles().substring(0, 1);
                    tvUserName.setText(name + "*");
                } else if (getTitles().length() == 3) {
                    String name = getTitles().substring(0, 1) + "*" + getTitles().substring(getTitles().length() - 1);
                    tvUserName.setText(name);
                } else if (getTitles().length() == 4) {
                    String name = getTitles().substring(0, 1) + "**" + getTitles().substring(getTitles().length() - 1);
                    tvUserName.setText(name);
                } else {
                    String name = getTitles().substring(0, 2) + "***" + getTitles().substring(getTitles().length() - 2);
                    tvUserName.setText(name);
                }
            }
        } else {
            tvUserName.setText(getTitles());
        }
    }

    @Override
    protected void initData() {
        // The first load uses page 1 from the field initializer.
        presenter.getMineTeamDetails(getSubMemberId(), page);
    }

    @Override
    public TeamDetailsPresenter initPresenter() {
        return new TeamDetailsPresenter(this);
    }


    @Override
    public void bindTeamDetailsDataToUI(List<MineTeamDetailsBean.RowsBean> rowsBeans) {
        // Page 1 comes from the first load or a refresh, so old rows are dropped and the spinner
        // is stopped. Fewer than 20 rows means there is no next page, so load-more is switched
        // off.
        if (page == 1) {
            srfTeamDetailsList.setRefreshing(false);
            teamDetailsAdapter.getData().clear();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                if (rowsBeans.size() < 20) {
                    teamDetailsAdapter.loadMoreEnd();
                    teamDetailsAdapter.setNewData(rowsBeans);
                    teamDetailsAdapter.setEnableLoadMore(false);
                } else {
                    teamDetailsAdapter.setNewData(rowsBeans);
                    teamDetailsAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty first page ends loading and leaves the list cleared, which lets the
                // empty view set in initView show.
                teamDetailsAdapter.loadMoreEnd();
            }
            teamDetailsAdapter.notifyDataSetChanged();
        } else {
            // For later pages the pending load-more is closed first. A page shorter than 20 rows
            // is appended but also marks the end, and an empty page only marks the end.
            teamDetailsAdapter.loadMoreComplete();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                if (rowsBeans.size() < 20) {
                    teamDetailsAdapter.loadMoreEnd(false);
                }
                teamDetailsAdapter.addData(rowsBeans);
                teamDetailsAdapter.notifyDataSetChanged();
            } else {
                teamDetailsAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void onRefresh() {
        // A refresh waits until a pending load-more has answered, so responses never overlap.
        if (teamDetailsAdapter.isLoading()) {
            srfTeamDetailsList.setRefreshing(false);
            return;
        }
        // Resets to the first page so that the response replaces the list instead of being
        // appended.
        page = 1;
        presenter.getMineTeamDetails(getSubMemberId(), page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfTeamDetailsList.isRefreshing()) {
            teamDetailsAdapter.loadMoreComplete();
            return;
        }
        // Advanced before the request because the response handler reads page to choose append
        // mode.
        page++;
        presenter.getMineTeamDetails(getSubMemberId(), page);
    }

    /**
     * Bound to the back image by the view binding; closes the screen.
     */
    public void onClick() {
        finish();
    }
}
