/*
 * Shows the help documents in one list that is loaded in full, with no paging. Pull-to-refresh and
 * `initData` both call `getHelpDoc`, and the presenter answers through `bindHelpDocDataToUI`,
 * which replaces the whole list.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.HelpDocAdapter;
import com.zenrotor.mall.module.user.contact.HelpDocView;
import com.zenrotor.mall.module.user.entity.HelpDocBean;
import com.zenrotor.mall.module.user.presenter.HelpDocPresenter;

import java.util.List;

public class HelpDocActivity extends KBaseActivity<HelpDocPresenter> implements HelpDocView, SwipeRefreshLayout.OnRefreshListener {
    TextView tvTitle;
    Toolbar toolBar;
    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;

    private HelpDocAdapter helpDocAdapter;

    public static void jumpHelpDocActivity(Activity activity){
        activity.startActivity(new Intent(activity,HelpDocActivity.class));
    }
    @Override
    protected void initView() {
        initToolBar(true,"帮助文档");
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rcvCommon.setLayoutManager(linearLayoutManager);
        helpDocAdapter = new HelpDocAdapter();
        rcvCommon.setAdapter(helpDocAdapter);
    }

    @Override
    protected void initData() {
        presenter.getHelpDoc();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public HelpDocPresenter initPresenter() {
        return new HelpDocPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list; the result replaces the old rows rather than being added to
        // them.
        presenter.getHelpDoc();
    }

    @Override
    public void bindHelpDocDataToUI(List<HelpDocBean> helpDocBeanList) {
        // The new list fully replaces what was shown before.
        helpDocAdapter.setNewData(helpDocBeanList);
        helpDocAdapter.notifyDataSetChanged();
        // The refresh indicator is turned off only when data arrives, so a request that never
        // returns leaves it spinning.
        srfCommon.setRefreshing(false);
    }
}
