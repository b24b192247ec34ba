/*
 * Pages through the agent's team via TeamProxySearchPresenter.getMineTeamData, passing the level
 * filter and page number, and receives rows in bindTeamDataToUI. Switching the radio filter sets
 * level and refreshes from page 1, while load-more raises page. The activity is registered on the
 * simple EventBus from initView to onDestroy, so remark edits made on the editor screen replace
 * the matching rows in place.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.MineTeamRearkEvent;
import com.zenrotor.mall.module.inside.activity.TeamDetailsActivity;
import com.zenrotor.mall.module.user.adapter.MineTeamadpter;
import com.zenrotor.mall.module.user.contact.TeamProxySearchView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.TeamProxySearchPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent's team: all, direct or indirect members, 20 a page. A row opens the member's orders,
 * its remark area the remark editor; the toolbar action opens the team search.
 */
public class MineTeamActivity extends KBaseActivity<TeamProxySearchPresenter> implements TeamProxySearchView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RadioGroup rgLevel;
    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;

    private MineTeamadpter mineTeamadpter;
    /**
     * This is a 1-based page shared by requests and bindTeamDataToUI, which reads it when rows
     * arrive: page 1 replaces the list and later pages append.
     */
    private int page = 1;
    /**
     * -1 all, 1 direct, 2 indirect members.
     */
    private int level = -1;

    public static void jumpMineTeamActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MineTeamActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_team;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的团队");
        // This registration is paired with the unregister in onDestroy; without it,
        // updateMineTeamData never receives remark events.
        EventBus.getDefault().register(this);
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mineTeamadpter = new MineTeamadpter();
        mineTeamadpter.setEmptyView(new EmptyView.Builder(this).logo(R.mipmap.ic_empty_data).title("暂无团队成员").build());
        mineTeamadpter.setOnLoadMoreListener(this, rcvCommon);
        rcvCommon.setAdapter(mineTeamadpter);
        mineTeamadpter.setOnItemChildClickListener((adapter, view, position) -> {
            MineTeamBean.RowsBean item = mineTeamadpter.getItem(position);
            if (item == null) {
                return;
            }
            // The remark area opens the editor with the member's level and row. The whole-row area
            // opens TeamDetailsActivity for the member's id, avatar and nickname.
            if (view.getId() == R.id.ll_remark_edit) {
                ProxyInfoActivity.jumpProxyInfoActivity(this, item.getLevel(), item);
            } else if (view.getId() == R.id.teamitem_all) {
                TeamDetailsActivity.jumpTeamDetails(this, item.getMid(), item.getHeadimage(), item.getNickname(), 0);
            }
        });
        rgLevel.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked button to a level: for example, rb_indirect gives 2, and any other
            // id, including the all button, gives -1.
            level = checkedId == R.id.rb_direct ? 1 : checkedId == R.id.rb_indirect ? 2 : -1;
            // Refreshing resets page to 1, so the new filter starts from the first page.
            onRefresh();
        });
    }

    @Override
    protected void initData() {
        presenter.getMineTeamData(level, page, "");
    }

    @Override
    public TeamProxySearchPresenter initPresenter() {
        return new TeamProxySearchPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("搜索").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        TeamProxySearchActivity.jumpTeamProxySearchActivity(this);
        return true;
    }

    /**
     * A remark saved in ProxyInfoActivity replaces the member's row.
     */
    @Subscriber(mode = ThreadMode.POST)
    private void updateMineTeamData(MineTeamRearkEvent event) {
        if (event == null || event.getMineTeamBean() == null) {
            return;
        }
        // The adapter's own list is edited in place, and every row whose member id matches is
        // replaced, not only the first.
        List<MineTeamBean.RowsBean> data = mineTeamadpter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (event.getMineTeamBean().getMid().equals(data.get(i).getMid())) {
                data.set(i, event.getMineTeamBean());
            }
        }
        mineTeamadpter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getMineTeamData(level, page, "");
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfCommon.isRefreshing()) {
            mineTeamadpter.loadMoreComplete();
            return;
        }
        page++;
        presenter.getMineTeamData(level, page, "");
    }

    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> mineTeamBeans) {
        srfCommon.setRefreshing(false);
        // For example, 20 rows may have more while 19 rows or null end paging. A last page of
        // exactly 20 leaves load-more on; the next request then returns fewer rows and ends it.
        boolean more = mineTeamBeans != null && mineTeamBeans.size() >= 20;
        if (page == 1) {
            mineTeamadpter.setNewData(mineTeamBeans == null ? new ArrayList<>() : mineTeamBeans);
        } else {
            // The footer is reset before the rows are appended, so a later scroll can request the
            // next page.
            mineTeamadpter.loadMoreComplete();
            if (mineTeamBeans != null) {
                mineTeamadpter.addData(mineTeamBeans);
            }
        }
        // A page shorter than 20 rows is the last one.
        if (!more) {
            mineTeamadpter.loadMoreEnd();
        }
        mineTeamadpter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters the subscriber that initView registered, so no event reaches the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
