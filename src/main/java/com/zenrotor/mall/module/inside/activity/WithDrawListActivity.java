/*
 * Hosts the withdrawal history as five tabs, each a WithDrawListFragment created with one status
 * key. Titles and fragments are added in the same order, so entry i of one list belongs to entry i
 * of the other when FragmentAdapter pairs them for the ViewPager. The tab strip then takes its
 * labels from that pager. The screen has no presenter and loads no data itself.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.fragment.WithDrawListFragment;
import com.zenrotor.mall.old.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class WithDrawListActivity extends KBaseActivity {

    XTabLayout tabWithDrawList;
    ViewPager vpWithDraw;

    /**
     * Tab labels; their order must match the fragments list.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static void jumpWithDrawListActivity(Activity activity) {
        Intent intent = new Intent(activity, WithDrawListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        initToolBar(true, "提现明细");

        titles.add("所有");
        titles.add("待审核");
        titles.add("待打款");
        titles.add("已打款");
        titles.add("无效");

        // Status keys in tab order: all, applying, nopay, successed, failed.
        fragments.add(WithDrawListFragment.getInstance("all"));
        fragments.add(WithDrawListFragment.getInstance("applying"));
        fragments.add(WithDrawListFragment.getInstance("nopay"));
        fragments.add(WithDrawListFragment.getInstance("successed"));
        fragments.add(WithDrawListFragment.getInstance("failed"));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vpWithDraw.setAdapter(fragmentAdapter);
        vpWithDraw.setCurrentItem(0); //初始化显示第一个页面
        // A limit of 5 covers every other page, so all five tabs stay alive while the user swipes
        // between them.
        vpWithDraw.setOffscreenPageLimit(5);
        tabWithDrawList.setupWithViewPager(vpWithDraw);

    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_list;
    }
}
