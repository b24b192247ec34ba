/*
 * Shows a sales order screen with three tabbed pages, a total amount and a date filter that works
 * either by day or by month. When the filter changes, the chosen Calendar is updated, a
 * DateFilterEvent carrying the formatted date is posted on the default EventBus, and the presenter
 * is asked for new amounts. Those amounts come back through bindSellOrderAmountToUI, which
 * rewrites the shared title list so the tabs show the two commission figures. The view fields are
 * filled by SellOrderActivity_ViewBinding, and the three click targets are routed to onClick.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.DateFilterEvent;
import com.zenrotor.mall.module.inside.contact.SellOrderView;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.fragment.SellOrderFragment;
import com.zenrotor.mall.module.inside.presenter.SellOrderPresenter;
import com.zenrotor.mall.old.MyUtils.ColorString;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SellOrderActivity extends KBaseActivity<SellOrderPresenter> implements SellOrderView{

    ImageView imgSearch;
    TextView tvChoosedDate;
    TextView tvFilterDate;
    XTabLayout tabSellOrder;
    ViewPager vpSellOrder;
    LinearLayout llFilterDate, llChoosedDate;
    TextView tvTotalMoney;

    private FragmentAdapter fragmentAdapter;
    /**
     * The same list object is handed to FragmentAdapter, so editing it here also changes what the
     * adapter counts and shows as tab titles.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Selects the current filter mode. False means day mode with "yyyy-MM-dd" strings; true means
     * month mode with "yyyy-MM" strings. Only the two picker callbacks change it.
     */
    private boolean isFilterByMonth = false;
    /**
     * Starts at the current moment. It preselects the value in both pickers and is overwritten
     * with each confirmed pick.
     */
    Calendar selectedDate = Calendar.getInstance();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_sell_order;
    }

    public static void jumpSellOrderActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SellOrderActivity.class));
    }

    @Override
    protected void initView() {
        initToolBar(true, "销售订单");

        //初始化筛选器
        tvFilterDate.setText("按月选择");
        // The screen opens in day mode, so the first date label uses the full day format.
        tvChoosedDate.setText(DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd"));

        //初始化viewpager
        titles.add("直属");
        titles.add("次属");
        titles.add("无效");

        List<Fragment> fragmentList = new ArrayList<>();
        // The type codes 1, 2 and 4 are passed through as strings. Every page starts with the same
        // day-format date that initData sends to the presenter.
        fragmentList.add(SellOrderFragment.getInstance(String.valueOf(1), DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd")));
        fragmentList.add(SellOrderFragment.getInstance(String.valueOf(2), DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd")));
        fragmentList.add(SellOrderFragment.getInstance(String.valueOf(4), DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd")));
        // The adapter keeps the titles reference rather than a copy. Its page count comes from
        // titles.size(), so titles and fragmentList must keep the same length.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragmentList);
        vpSellOrder.setAdapter(fragmentAdapter);
        vpSellOrder.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page alive whichever tab is showing, so no
        // page is torn down and rebuilt while swiping.
        vpSellOrder.setOffscreenPageLimit(2);
        tabSellOrder.setupWithViewPager(vpSellOrder);

    }

    @Override
    protected void initData() {
        // Asks for the first amounts using the same day-format date that the pages were created
        // with, so the header and the lists agree.
        presenter.getSellOrderAmount(DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd"));
    }

    @Override
    public SellOrderPresenter initPresenter() {
        return new SellOrderPresenter(this);
    }

    @OnClick({R.id.ll_choosed_date, R.id.img_search, R.id.ll_filter_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choosed_date:
                // Tapping the shown date reopens the picker for the current mode.
                if (isFilterByMonth) {
                    showFilterByMonth();
                } else {
                    showilterByDay();
                }
                break;
            case R.id.ll_filter_date:
                // Tapping the mode switch opens the other picker. The mode itself only changes
                // once a date is confirmed, and cancelling leaves everything as it was.
                if (isFilterByMonth) {
                    showilterByDay();
                } else {
                    showFilterByMonth();
                }
                break;
            case R.id.img_search:
                SellOrderSearchActivity.jumpSellOrderSearch(this);
                break;
        }
    }

    /**
     * 选择月份
     */
    private void showFilterByMonth() {

        final Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is January here and 11 below is December. Both pickers
        // restrict picks to this span.
        startDate.set(2019,0,1);
        final Calendar endDate = Calendar.getInstance();
        endDate.set(2029,11,31);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Confirming a month switches to month mode, and the switch label then offers day
                // selection.
                isFilterByMonth = true;
                tvFilterDate.setText("按日选择");
                selectedDate.setTime(date);
                tvChoosedDate.setText(DateUtils.dateToString(date, "yyyy-MM"));
                // The event and the amount request both use the "yyyy-MM" string, so the pages and
                // the header are filtered to the same month.
                EventBus.getDefault().post(new DateFilterEvent(DateUtils.dateToString(date,"yyyy-MM")));
                presenter.getSellOrderAmount(DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM"));

            }
        });
        timePickerBuilder.setOutSideCancelable(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleColor(Color.parseColor(ColorString.color1))
                .setSubmitColor(Color.parseColor(ColorString.colormain))
                .setCancelColor(Color.parseColor(ColorString.color1))
                .build()
                .show();

    }

    /**
     * 按日选择
     */
    private void showilterByDay() {

        final Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);

        final Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 31);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Confirming a day switches back to day mode and resets the switch label to offer
                // month selection.
                isFilterByMonth = false;
                tvFilterDate.setText("按月选择");
                selectedDate.setTime(date);
                tvChoosedDate.setText(DateUtils.dateToString(date,"yyyy-MM-dd"));

                EventBus.getDefault().post(new DateFilterEvent(DateUtils.dateToString(date,"yyyy-MM-dd")));
                presenter.getSellOrderAmount(DateUtils.dateToString(selectedDate.getTime(), "yyyy-MM-dd"));
            }
        });
        timePickerBuilder.setOutSideCancelable(true)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleColor(Color.parseColor(ColorString.color1))
                .setSubmitColor(Color.parseColor(ColorString.colormain))
                .setCancelColor(Color.parseColor(ColorString.color1))
                .build()
                .show();
    }

    @Override
    public void bindSellOrderAmountToUI(SellAmountBean sellAmountBean) {
        // Clearing and refilling the shared list rebuilds the titles in place. The third title
        // stays fixed because no amount is shown for it.
        titles.clear();
        tvTotalMoney.setText(DoubleArith.DF(sellAmountBean.getTotalCommission()));
        titles.add("直属"+"(¥ "+sellAmountBean.getCommission1()+")");
        titles.add("次属"+"(¥ "+sellAmountBean.getCommission2()+")");
        titles.add("无效");
        // The same list is passed back in, so setNewData keeps the reference, and its own notify
        // lets the tab layout read the new titles again.
        fragmentAdapter.setNewData(titles);
        fragmentAdapter.notifyDataSetChanged();

    }

    public class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> mTitles;

        /**
         * Stores both lists by reference. The fragments are created up front, and getItem returns
         * them rather than building new ones.
         */
        public FragmentAdapter(FragmentManager fm, List<String> mTitles, List<Fragment> fragmentList) {
            super(fm);
            this.mTitles = mTitles;
            this.fragmentList = fragmentList;
        }

        public void setNewData(List<String> data) {
            // A null list becomes an empty one, which makes getCount return 0 instead of throwing.
            this.mTitles = data == null ? new ArrayList<String>() : data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count follows the titles and not the fragments, so a title list longer than
            // fragmentList would make getItem fail.
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // getItemPosition is not overridden, so notifyDataSetChanged keeps the existing page
            // instances and only refreshes titles.
            return fragmentList.get(position);
        }
    }
}
