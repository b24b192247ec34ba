/*
 * Drives the shop home screen: a pull-to-refresh, two-column paged goods list whose header holds a
 * banner carousel, a news ticker, a category grid, a countdown and a second goods grid. initView
 * builds the list and header and wires the click and scroll handlers. initData and onRefresh ask
 * the presenter for data, and the HomeView callbacks fill the header and list. The page field is
 * shared by the request side and setFirstPublishGoods, which replaces the list on page 1 and
 * appends on any later page. Buy and reminder taps go to the presenter when a stored login id is
 * found, and otherwise lead to the login screen.
 */
package com.zenrotor.mall.module.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.main.activity.GoodsClassActivity;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.activity.GoodsSearchActivity;
import com.zenrotor.mall.module.main.activity.HomePageMoreActivity;
import com.zenrotor.mall.module.main.activity.MoreHotSpotActivity;
import com.zenrotor.mall.module.main.activity.NewProductPreviewActivity;
import com.zenrotor.mall.module.main.activity.PreSaleDetailsActivity;
import com.zenrotor.mall.module.main.activity.ShortVideoActivity;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.module.main.adapter.CategoryAdapter;
import com.zenrotor.mall.module.main.adapter.HomeGoodsGridAdapter;
import com.zenrotor.mall.module.main.contact.HomeView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.HomePresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.GridSpacingItemDecoration;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.zenrotor.mall.old.MyUtils.RoundImageView;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.zenrotor.mall.old.MyUtils.TimeTools;
import com.zenrotor.mall.old.adapter.CarousellayoutAdapter;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.decoration.GridItemDecoration;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import ezy.ui.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends KBaseFragment<HomePresenter> implements HomeView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.home_cf)
    SwipeRefreshLayout homeCf;
    @BindView(R.id.home_yulanxpyg)
    ImageView homeYulanxpyg;
    @BindView(R.id.img_goods_evaluate)
    ImageView imgGoodsEvaluate;
    @BindView(R.id.ll_goods_search)
    LinearLayout llGoodsSearch;
    @BindView(R.id.home_rv2)
    RecyclerView homeRv2;

    /**
     * Wraps the inflated header. It is created in initView and used by every callback that fills
     * header content, so those callbacks depend on initView having run first.
     */
    private HeaderViewHolder headerViewHolder;

    /**
     * Next goods page to request. onRefresh resets it to 1, load-more increments it, and
     * setFirstPublishGoods reads it to choose between replacing and appending.
     */
    private int page = 1;
    private boolean isShow = false;//首次判断进入的时候，如果已经显示过预售商品了，后续不再显示了

    private HomeGoodsGridAdapter bottomGoodListAdapter;

    private int SCROLL_Y = 0;//列表累计滚动距离，用于控制回到顶部按钮的显示隐藏
    @BindView(R.id.img_return_top)
    ImageView imgReturnTop;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView() {

        // The refresh spinner takes the app's main color, and pulls are delivered to this
        // fragment's onRefresh.
        homeCf.setColorSchemeColors(getActivity().getResources().getColor(R.color.colormain));
        homeCf.setOnRefreshListener(this);

        // Top padding is the status bar height plus 10, which keeps the search bar clear of that
        // strip.
        llSearch.setPadding(0, BQJSPUtils.getStatusBarHeight(getActivity()) + 10, 0, 0);

        GridItemDecoration divider = new GridItemDecoration(20);

        // The header is inflated without a parent and handed to the adapter as its header row, so
        // it scrolls with the goods grid. The holder binds its child views immediately.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_header, null);
        headerViewHolder = new HeaderViewHolder(header, getActivity());
        homeRv2.addItemDecoration(divider);

        bottomGoodListAdapter = new HomeGoodsGridAdapter(false);
        bottomGoodListAdapter.addHeaderView(header);
        // The goods grid has two columns. Load-more is tied to this RecyclerView, so
        // onLoadMoreRequested fires as the end of the list is reached.
        homeRv2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        homeRv2.setAdapter(bottomGoodListAdapter);
        bottomGoodListAdapter.setOnLoadMoreListener(this, homeRv2);

        bottomGoodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem maps the clicked position to its goods entry, and the details screen
                // opens in mode 1.
                HomeGoodsBean.GoodsBean bean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, bean.getGoodsId(), 1);
            }
        });

        bottomGoodListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean bean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);

                // Each goods cell has two buttons: the cart button starts a purchase, while the
                // reminder button's action depends on its current label.
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.list1_gwc: {
                        // A stored 'id' is taken as the logged-in mark. Without it, stored
                        // preferences are wiped, 'sfno1' is set to 'true' and the login screen
                        // opens.
                        if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {
                            presenter.snapUp(bean.getPic(), bean.getPrice(), bean.getGoodsId(), 1, bean.getInventoryAmount(), bean.getName());
                        } else {
                            SharedPreferencesHelper.getInstance(getActivity()).clear();
                            SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
                            LoginActivity.jumpLoginActivity(getActivity());
                        }
                        break;
                    }
                    case R.id.list1_tixing: {
                        if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {
                            // The button's own label decides the action: '抢购' starts a purchase
                            // and returns at once, '提醒' asks for confirmation of a reminder, and
                            // any other label does nothing.
                            TextView textView = (TextView) view.findViewById(R.id.list1_tixing);
                            String str = textView.getText().toString();
                            if ("抢购".equals(str)) {
                                presenter.snapUp(bean.getPic(), bean.getPrice(), bean.getGoodsId(), 1, bean.getInventoryAmount(), bean.getName());
                                return;
                            } else if ("提醒".equals(str)) {
                                BQJDialog bqjDialog = new BQJDialog(getContext());
                                bqjDialog.setTitle("抢购提醒")
                                        .setMessage("抢购前5五分钟将受到抢购提醒")
                                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                            @Override
                                            public void onYesClick() {
                                                // The reminder is keyed to the stored login id. Both
                                                // the message and the send time come from the goods'
                                                // shiftedOn value, formatted as hour and minute for
                                                // the text and in full for the schedule.
                                                String id = (String) SharedPreferencesHelper.getInstance(getActivity()).getSharedPreference("id", "");
                                                SnapUpNoticeBean noticeBean = new SnapUpNoticeBean();
                                                noticeBean.setTitle(bean.getName());
                                                noticeBean.setRegistrationId(id);
                                                noticeBean.setMsgType("rush_buy");
                                                noticeBean.setMsgContent("你喜欢的" + bean.getName() + "将在" + DateUtils.convertToString(bean.getShiftedOn(), "HH:mm") + "准时开抢,少于五分钟开始哦！好机会不要错过哦！");
                                                noticeBean.setDateTime(DateUtils.convertToString(bean.getShiftedOn(), "yyyy-MM-dd HH:mm:ss"));
                                                presenter.snapUpNotice(noticeBean);
                                            }

                                            @Override
                                            public void onNoClick() {

                                            }
                                        })
                                        .show();
                            }
                        } else {
                            // Unlike the cart path, this path also calls ActivityManager.exit
                            // before clearing preferences and starting login with a plain Intent.
                            ActivityManager.getInstance().exit();
                            SharedPreferencesHelper.getInstance(getActivity()).clear();
                            SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                        }
                        break;
                    }
                }
            }
        });

        GridItemDecorationNoHeader divider1 = new GridItemDecorationNoHeader(20);

        // The header's own goods grid also uses two columns; its adapter is created later, in
        // setTodayNewGoods.
        headerViewHolder.homeRv1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        headerViewHolder.homeRv1.addItemDecoration(divider1);

        //分类栏
        headerViewHolder.rvCategory.setHasFixedSize(true);
        // Nested scrolling is off so the category grid inside the header does not take scroll
        // gestures from the outer list.
        headerViewHolder.rvCategory.setNestedScrollingEnabled(false);
        // Spacing is set for four columns, matching the four-column layout manager that
        // setHomePageCategory installs.
        headerViewHolder.rvCategory.addItemDecoration(new GridSpacingItemDecoration(4, 120, false));

        //回到顶部
        homeRv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //第一个参数为RecyclerView本身，第二个是它的滑动状态
                // RecyclerView.SCROLL_STATE_IDLE (0)静止,没有滚动, RecyclerView. SCROLL_STATE_DRAGGING（1）正在被外部拖拽,一般为用户正由触摸屏幕移动滚动条RecyclerView. SCROLL_STATE_SETTLING（2）
                //自动滚动开始
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                // Checked only once scrolling has stopped: the button shows when the summed
                // distance exceeds one screen height. For example, 2000 px scrolled on a 1920 px
                // screen shows it, and 1500 px hides it.
                if (SCROLL_Y > ScreenUtils.getScreenHeight(getActivity())) {
                    if (imgReturnTop != null) {
                        imgReturnTop.setVisibility(View.VISIBLE);
                        imgReturnTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //设置RecyclerView的滑动位置为头，即显示第一个Item条目的内容
                                recyclerView.scrollToPosition(0);
                                // Resetting the sum keeps it in step with the jump to the top, so
                                // the button stays hidden until the user scrolls past a full
                                // screen again.
                                SCROLL_Y = 0;
                                imgReturnTop.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                } else {
                    if (imgReturnTop != null) {
                        imgReturnTop.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // follows the net distance moved since the last reset.
                SCROLL_Y += dy;
            }
        });


    }

    @Override
    protected void initData() {
        // The pre-sale query is skipped once showPreSaleWindow has run, so a later initData does
        // not pop the window again. The current goods page is requested either way.
        if (!isShow) {
            presenter.getPreSale();
        }
        presenter.getHomePageGoods(page);
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the goods reply replace the list instead of appending. Base
        // info is fetched again for the header, but the pre-sale query is not repeated.
        page = 1;
        presenter.getHomePageBaseInfo();
        presenter.getHomePageGoods(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (homeCf.isRefreshing()) {
            bottomGoodListAdapter.loadMoreComplete();
            return;
        }
        // The page is incremented before the request, so the reply arrives with page above 1 and
        // is appended.
        page++;
        presenter.getHomePageGoods(page);
    }

    @Override
    public void setTodayNewGoods(List<HomeGoodsBean.GoodsBean> mData) {
        // Either goods reply may end a pull-to-refresh, so each of these callbacks clears the
        // spinner.
        if (homeCf.isRefreshing()) {
            homeCf.setRefreshing(false);
        }

        // A new adapter is attached on every call, so the click listeners are set again below.
        // When the list is null or empty, the grid simply shows no rows.
        HomeGoodsGridAdapter topGoodsListAdapter = new HomeGoodsGridAdapter(true);
        headerViewHolder.homeRv1.setAdapter(topGoodsListAdapter);

        if (mData != null && mData.size() > 0) {
            topGoodsListAdapter.setNewData(mData);
            topGoodsListAdapter.notifyDataSetChanged();
        }

        topGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean bean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, bean.getGoodsId(), 1);
            }
        });

        topGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean bean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);

                int viewId = view.getId();
                switch (viewId) {
                    case R.id.list1_gwc: {
                        // In this header grid, the cart button calls snapUp with mode 1 and no
                        // login check, and the '抢购' label below passes mode 2.
                        presenter.snapUp(bean.getPic(), bean.getPrice(), bean.getGoodsId(), 1, bean.getInventoryAmount(), bean.getName());
                        break;
                    }
                    case R.id.list1_tixing: {
                        if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {
                            TextView textView = (TextView) view.findViewById(R.id.list1_tixing);
                            String str = textView.getText().toString();
                            if ("抢购".equals(str)) {
                                presenter.snapUp(bean.getPic(), bean.getPrice(), bean.getGoodsId(), 2, bean.getInventoryAmount(), bean.getName());
                                return;
                            } else if ("提醒".equals(str)) {
                                BQJDialog bqjDialog = new BQJDialog(getContext());
                                bqjDialog.setTitle("抢购提醒")
                                        .setMessage("抢购前5五分钟将受到抢购提醒")
                                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                            @Override
                                            public void onYesClick() {
                                                String id = (String) SharedPreferencesHelper.getInstance(getActivity()).getSharedPreference("id", "");
                                                SnapUpNoticeBean noticeBean = new SnapUpNoticeBean();
                                                noticeBean.setTitle(bean.getName());
                                                noticeBean.setRegistrationId(id);
                                                noticeBean.setMsgType("rush_buy");
                                                noticeBean.setMsgContent("你喜欢的" + bean.getName() + "将在" + DateUtils.convertToString(bean.getShiftedOn(), "HH:mm") + "准时开抢,少于五分钟开始哦！好机会不要错过哦！");
                                                noticeBean.setDateTime(DateUtils.convertToString(bean.getShiftedOn(), "yyyy-MM-dd HH:mm:ss"));
                                                presenter.snapUpNotice(noticeBean);
                                            }

                                            @Override
                                            public void onNoClick() {

                                            }
                                        })
                                        .show();
                            }
                        } else {
                            ActivityManager.getInstance().exit();
                            SharedPreferencesHelper.getInstance(getActivity()).clear();
                            SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                        }
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void setFirstPublishGoods(List<HomeGoodsBean.GoodsBean> mData, boolean hasNext) {
        if (homeCf.isRefreshing()) {
            homeCf.setRefreshing(false);
        }

        // Page 1 replaces the data and a later page appends it. In both cases load-more stays
        // enabled only while hasNext is true, and loadMoreEnd marks the list as finished when
        // there is no next page.
        if (page == 1) {
            bottomGoodListAdapter.setNewData(mData);
            bottomGoodListAdapter.setEnableLoadMore(hasNext);
            if (!hasNext) {
                bottomGoodListAdapter.loadMoreEnd();
            }
            bottomGoodListAdapter.notifyDataSetChanged();
        } else {
            // The pending load-more is completed before appending, so the adapter can request
            // again while more pages exist.
            bottomGoodListAdapter.loadMoreComplete();
            bottomGoodListAdapter.addData(mData);
            bottomGoodListAdapter.setEnableLoadMore(hasNext);
            if (!hasNext) {
                bottomGoodListAdapter.loadMoreEnd();
            }
            bottomGoodListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setHomePageBanner(final List<HomeBaseInfoBean.BannerBean> banners) {
        // A null or empty list hides the banner instead of starting an empty carousel.
        if (banners != null && banners.size() > 0) {
            headerViewHolder.banner.setVisibility(View.VISIBLE);
            headerViewHolder.banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {

                }
            });
            // Gives 12 px rounded corners: the outline is a round rect matching the view's size,
            // and clipToOutline trims the images to it.
            headerViewHolder.banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);
                }
            });
            headerViewHolder.banner.setClipToOutline(true);
            headerViewHolder.banner.setIndicatorGravity(BannerConfig.CENTER);
            // Images rotate every 5000 ms. Each entry of banners reaches MyImageLoader as its path
            // object.
            MyImageLoader loader = new MyImageLoader();
            headerViewHolder.banner.setDelayTime(5000);
            headerViewHolder.banner.setImageLoader(loader);
            headerViewHolder.banner.setImages(banners);
            headerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes the same banners list that was given to setImages.
                    HomeBaseInfoBean.BannerBean bean = banners.get(position);

                    if (bean != null) {
                        // The type is read from the name prefix; a web link opens the name.
                        if (bean.getName().startsWith("http://") || bean.getName().startsWith("https://")) {
                            WebActivity.jumpWebActivity(getActivity(), bean.getTitle(), bean.getName());
                        } else if (bean.getName().startsWith("goodsId=")) {
                            // For example, 'goodsId=123' splits into 'goodsId' and '123', and the
                            // details screen opens for goods 123.
                            String goodsId = bean.getName().split("=")[1];
                            GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, goodsId, 1);
                        } else {
                            // Any other prefix shows a short notice that the link type is unknown
                            // and opens nothing.
                            Toast.makeText(getActivity(), "未知类型，无法跳转", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
            headerViewHolder.banner.start();
        } else {
            headerViewHolder.banner.setVisibility(View.GONE);
        }

    }

    @Override
    public void setHomePageHotNews(final List<HomeBaseInfoBean.SysNewsBean> sysNews) {
        if (sysNews != null && sysNews.size() > 0) {
            // Titles and URLs are gathered into two lists in the same order, so on a click the
            // ticker's current index picks the matching URL and title.
            List<String> SUBTITLE = new ArrayList<>();
            List<String> newCode = new ArrayList<>();
            for (int i = 0; i < sysNews.size(); i++) {
                newCode.add(sysNews.get(i).getNewsUrl());
                SUBTITLE.add(sysNews.get(i).getNewsTitle());
            }
            headerViewHolder.noticeHotNew.setVisibility(View.VISIBLE);
            headerViewHolder.noticeHotNew.start(SUBTITLE);
            headerViewHolder.noticeHotNew.setOnClickListener(view -> {
                // An empty URL makes the click do nothing. Otherwise the web screen opens the
                // hot-news page under StringUtils.urlFine, with the item's URL appended as newUrl.
                if (newCode.get(headerViewHolder.noticeHotNew.getIndex()).equals("")) {

                } else {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", StringUtils.urlFine + "#/hotDetail?fromName=App&newUrl=" + newCode.get(headerViewHolder.noticeHotNew.getIndex()));
                    intent.putExtra("title", SUBTITLE.get(headerViewHolder.noticeHotNew.getIndex()));
                    startActivity(intent);
                }
            });
        } else {
            headerViewHolder.noticeHotNew.setVisibility(View.GONE);
        }

    }

    @Override
    public void setHomePageNewsGoodsCountDown(long endTime) {
        // Any running timer is cancelled first, so two timers never write the same labels after a
        // second call.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // endTime is used as the remaining duration in milliseconds, ticking once a second. Zero
        // or less shows 00 in all three fields at once.
        if (endTime > 0) {
            countDownTimer = new CountDownTimer(endTime, 1000) { // 参数依次为总时长,和计时的时间间隔
                @Override
                public void onTick(long millisUntilFinished) {
                    // Reads fixed positions, so the formatted text must be two-digit hour,
                    // separator, minute, separator, second. For example, '01:23:45' gives 01, 23
                    // and 45.
                    headerViewHolder.tvTimeHour.setText(("" + TimeTools.getCountTimeByLong(millisUntilFinished)).substring(0, 2));
                    headerViewHolder.tvTimeMin.setText(("" + TimeTools.getCountTimeByLong(millisUntilFinished)).substring(3, 5));
                    headerViewHolder.tvTimeSecond.setText(("" + TimeTools.getCountTimeByLong(millisUntilFinished)).substring(6, 8));
                }

                @Override
                public void onFinish() {    //计时完毕时触发
                    // The labels are forced to 00 at the end, since the last tick can arrive up to
                    // a second before zero.
                    headerViewHolder.tvTimeHour.setText("00");
                    headerViewHolder.tvTimeMin.setText("00");
                    headerViewHolder.tvTimeSecond.setText("00");
                }
            };
            countDownTimer.start();
        } else {
            headerViewHolder.tvTimeHour.setText("00");
            headerViewHolder.tvTimeMin.setText("00");
            headerViewHolder.tvTimeSecond.setText("00");
        }
    }

    @Override
    public void setHomePageCategory(List<HomeBaseInfoBean.CateListBean> rvCategoryData) {
        // A fresh adapter and four-column grid are set on each call. A tap opens the category
        // screen only when the category id is non-empty.
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        headerViewHolder.rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        headerViewHolder.rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setNewData(rvCategoryData);
        categoryAdapter.notifyDataSetChanged();

        categoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeBaseInfoBean.CateListBean cateListBean = (HomeBaseInfoBean.CateListBean) adapter.getItem(position);
            if (cateListBean != null && !IsEmpty.isEmpty(cateListBean.getCategoryId())) {
                GoodsClassActivity.jumpGoodsClassActivity(getActivity(), cateListBean.getCategoryId(), cateListBean.getCategoryName());
            }
        });
    }

    @Override
    public void snapUpSuccess(SpeceSkuBean skuBean, String pic, String goodsName, double price, int shopId, int num, String goodsId) {
        // The price is passed as its decimal string, so 19.9 becomes '19.9'. The last argument is
        // always 1 here.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(shopId, pic, String.valueOf(price), goodsName, num, goodsId, skuBean, 1);
        MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(getActivity(), chooseSpeceBean);
        // The sku choice dialog is shown as a custom XPopup over the host activity.
        new XPopup.Builder(getActivity())
                .asCustom(mutilSkuChooseDialog)
                .show();
    }

    /**
     * Sets the window alpha in the range 0.0 to 1.0 and turns on dimming behind it. The popup uses
     * 0.5 while open and 1 to restore the screen.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void showPreSaleWindow(List<PreSaleBean.RowsBean> mDatas) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.xpyg_pp, null);
        // The screen is dimmed to half before the popup appears. Both the close button and the
        // dismiss listener restore it to 1.
        backgroundAlpha(0.5f);
        //弹窗位置设置
        PopupWindow popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//布局文件，宽度，高度
        // A transparent background lets touches outside the focusable popup dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);//点击外部区域 弹窗关闭
        popupWindow.setTouchable(true);


        RecyclerView mRecyclerview = (RecyclerView) rootView.findViewById(R.id.xpyg_pp_rv);
        ImageView xpyg_pp_x = (ImageView) rootView.findViewById(R.id.xpyg_pp_x);
        //创建适配器
        CarousellayoutAdapter mAdapter = new CarousellayoutAdapter(R.layout.fragment_buide, mDatas);

        // Horizontal carousel with a zoom effect and at most 2 visible items.
        final CarouselLayoutManager layoutManger = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManger);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setAdapter(mAdapter);
        // setting 3d and center
        layoutManger.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManger.setMaxVisibleItems(2);

        // enable center post scrolling预览点击居中
        mRecyclerview.addOnScrollListener(new CenterScrollListener());

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.frbuide_img:
                        // The position indexes mDatas, the same list given to the adapter, to get
                        // the pre-sale id for the details screen.
                        PreSaleDetailsActivity.jumpPreSaleDetailsActivity(getActivity(), mDatas.get(position).getPreId());
                        break;
                    case R.id.xpyg_moretv:
                        NewProductPreviewActivity.jumpNewProductPreviewActivity(getActivity());
                        break;
                }
            }
        });
        xpyg_pp_x.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // The goods list serves only as the anchor for the window; the popup appears at the top at
        // full width.
        popupWindow.showAtLocation(homeRv2, Gravity.TOP, 0, 0);//父控件
        // Marking the popup as shown stops initData from requesting the pre-sale list again for
        // this fragment instance.
        isShow = true;
    }

    /**
     * Shared by setHomePageNewsGoodsCountDown, which replaces it, and onDestroyView, which cancels
     * it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing to the header labels after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Serves the banner for each entry: the path object is the BannerBean itself, and Glide loads
     * its URL with the application context, so the request is not tied to this fragment's
     * lifecycle.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            HomeBaseInfoBean.BannerBean urlImage = (HomeBaseInfoBean.BannerBean) path;

            RequestOptions options = new RequestOptions();
            options.bitmapTransform(new RoundedCorners(1));
            Glide.with(context.getApplicationContext())
                    .load(urlImage.getUrl())
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each banner page is a RoundImageView.
            return new RoundImageView(context);
        }
    }

    /**
     * Opens the new-product preview list, the same screen as the popup's 'more' button.
     */
    public void onClick() {
        NewProductPreviewActivity.jumpNewProductPreviewActivity(getActivity());
    }

    /**
     * Targets the evaluate image and the search bar: the image opens the short-video screen, and
     * search opens in mode 1.
     */
    @OnClick({R.id.img_goods_evaluate, R.id.ll_goods_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_goods_evaluate:
                ShortVideoActivity.jumpActivity(getActivity());
                break;
            case R.id.ll_goods_search:
                GoodsSearchActivity.jumpGoodsSearchActivity(getActivity(), 1);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the header's views so the HomeView callbacks can fill them. The activity is kept for
     * starting screens from header clicks.
     */
    static class HeaderViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.notice_hot_new)
        NoticeView noticeHotNew;
        @BindView(R.id.img_hot_news_more)
        ImageView imgHotNewsMore;
        @BindView(R.id.tv_hot_news_more)
        TextView tvHotNewsMore;
        @BindView(R.id.rv_category)
        RecyclerView rvCategory;
        @BindView(R.id.tv_time_hour)
        TextView tvTimeHour;
        @BindView(R.id.home_wytv9)
        TextView homeWytv9;
        @BindView(R.id.tv_time_min)
        TextView tvTimeMin;
        @BindView(R.id.tv_time_second)
        TextView tvTimeSecond;
        @BindView(R.id.home_rv1)
        RecyclerView homeRv1;
        @BindView(R.id.home_wytv2)
        TextView homeWytv2;
        @BindView(R.id.home_wyimgback2)
        ImageView homeWyimgback2;
        @BindView(R.id.home_more2)
        LinearLayout homeMore2;
        @BindView(R.id.ll_more_goods)
        LinearLayout llMoreGoods;
        @BindView(R.id.ll_more_goods_new)
        LinearLayout llMoreGoodsNew;

        Activity activity;

        /**
         * Binding happens in the constructor, so every field is set as soon as the holder exists.
         * A missing id in the header layout throws here.
         */
        public HeaderViewHolder(View v, Activity activity) {
            this.activity = activity;
            ButterKnife.bind(this, v);
        }

        @OnClick({R.id.img_hot_news_more, R.id.tv_hot_news_more, R.id.ll_more_goods, R.id.ll_more_goods_new})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_goods_search:
                    GoodsSearchActivity.jumpGoodsSearchActivity(activity, 1);
                    break;
                case R.id.img_hot_news_more:
                case R.id.tv_hot_news_more:
                    MoreHotSpotActivity.jumpMoreHotSpotActivity(activity);
                    break;
                case R.id.img_goods_evaluate:
                    ShortVideoActivity.jumpActivity(activity);
                    break;
                case R.id.ll_more_goods:
                    HomePageMoreActivity.jumpActivity(activity, 1);
                    break;
                case R.id.ll_more_goods_new:
                    HomePageMoreActivity.jumpActivity(activity, 2);
                    break;
                default:
                    break;
            }
        }
    }
}
