/*
 * Shows the mall's goods as a paged grid or list, with sort, price-order, category and filter
 * controls above them. Every control, pull-to-refresh and the first load fill the same five query
 * fields (page, type, zType, otherType, goodsCategory) and pass them to the presenter's
 * getGoodsListByFilter. Results come back through bindGoodsListDataToUI, which picks the grid or
 * list adapter by isGrid and either replaces or appends by the current page; a page shorter than
 * 20 items is taken as the last one. Cart taps ask the presenter for SKU data when a stored id
 * exists, otherwise they open login, and snapUpSuccess opens the spec dialog.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.activity.GoodsSearchActivity;
import com.zenrotor.mall.module.main.adapter.GoodsGridAdapter;
import com.zenrotor.mall.module.main.adapter.GoodsListAdapter;
import com.zenrotor.mall.module.main.contact.MallPageView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.MallPagePresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.zenrotor.mall.view.popupwindow.CategoryPopupwindow;
import com.zenrotor.mall.view.popupwindow.FilterPopupWindow;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as its own refresh and load-more listener, so the SwipeRefreshLayout and both adapters call
 * back into onRefresh and onLoadMoreRequested here.
 */
public class MallPageFragment extends KBaseFragment<MallPagePresenter> implements MallPageView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.img_list_style_change)
    ImageView imgListStyleChange;
    @BindView(R.id.srf_mall_list)
    SwipeRefreshLayout srfMallList;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.ll_drop_down)
    LinearLayout llDropDown;

    @BindView(R.id.tv_synthesis)
    TextView tvSynthesis;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.rcv_mall_grid)
    RecyclerView rcvMallGrid;
    @BindView(R.id.rcv_mall_list)
    RecyclerView rcvMallList;
    @BindView(R.id.img_return_top)
    ImageView imgReturnTop;
    @BindView(R.id.view_mask)
    View viewMask;

    /**
     * bindGoodsListDataToUI shows one of these and hides the other; each keeps its own data, and
     * only the one chosen by isGrid receives a new result.
     */
    private GoodsGridAdapter goodsGridAdapter;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Running vertical scroll offset in pixels, summed from the onScrolled deltas of whichever
     * list is scrolling; the return-to-top button appears once it passes the screen height, and it
     * goes back to 0 on a jump to top and on a style change.
     */
    private int SCROLL_Y = 0;
    /**
     * Starts true, so the first load fills the grid; it is read when results arrive, not when they
     * were requested.
     */
    private boolean isGrid = true;
    private CategoryPopupwindow categoryPopupwindow;

    /**
     * 1-based page index sent with each request; every control that changes the query sets it back
     * to 1, and the bind methods use page == 1 to choose between replacing and appending.
     */
    private int page = 1;
    private String goodsCategory = ""; //商品类型 默认为"" 全部
    private String type = "4"; //销量  排序类型(4综合排序,5最热,6价格)
    private String zType = "DESC"; // 价格用  ASC  DESC切换
    private String otherType = ""; //其它 扩展筛选项
    /**
     * Counts clicks on the price header; odd counts mean ascending. The other sort headers never
     * reset it, so parity carries over: after two price clicks and then sales, the next price
     * click is the third and gives ASC.
     */
    private int clickCount = 0;

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static MallPageFragment getInstance() {
        return new MallPageFragment();
    }

    /**
     * Restarts from page 1 with the current filters; the spinner is stopped later, in the page-1
     * bind step, not here.
     */
    @Override
    public void onRefresh() {
        page = 1;
        presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
    }


    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfMallList.isRefreshing()) {
            (isGrid ? goodsGridAdapter : goodsListAdapter).loadMoreComplete();
            return;
        }
        // Page is raised before the request so the reply, seen with page > 1, is appended instead
        // of replacing the list. Example: after a full page 1 of 20 items, this asks for page 2.
        page++;
        presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
    }


    @Override
    protected void initView() {
        // Popups are built first; both dismiss listeners fade out the shared mask that onClick
        // fades in when a popup opens.
        filterPopupWindow = new FilterPopupWindow(getActivity(), new FilterPopupWindow.onFilterChanged() {
            @Override
            public void onChange(String discount) {
                // Any filter change restarts paging.
                page = 1;
                otherType = discount;
                // An empty value means no extra filter, so the label returns to the gray color;
                // any other value marks it with the main color.
                if (!TextUtils.isEmpty(otherType)) {
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.colormain));
                } else {
                    tvFilter.setTextColor(getActivity().getResources().getColor(R.color.color656565));
                }
                presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
            }
        });
        filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
                viewMask.setVisibility(View.GONE);
            }
        });

        categoryPopupwindow = new CategoryPopupwindow(getActivity(), new CategoryPopupwindow.onCategoryChanged() {
            @Override
            public void onCategoryReset() {
                // Resetting sends an empty category, which the field comment treats as all goods,
                // and restores the default label text and gray color.
                page = 1;
                goodsCategory = "";
                presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
                tvCategory.setTextColor(getActivity().getResources().getColor(R.color.color66));
                tvCategory.setText("分类");
            }

            @Override
            public void onCategoryChanged(String categoryId, String categoryName) {
                // A chosen category restarts paging, and its name replaces the label, shown in the
                // main color.
                page = 1;
                goodsCategory = categoryId;
                presenter.getGoodsListByFilter(page,type, zType, otherType,goodsCategory);
                tvCategory.setTextColor(getActivity().getResources().getColor(R.color.colormain));
                tvCategory.setText(categoryName);
            }
        });
        categoryPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
                viewMask.setVisibility(View.GONE);
            }
        });

        // Both adapters are set up front, so switching style needs only a new fetch and a
        // visibility change when the result is bound.
        initGridAdapter();
        initListAdapter();
        srfMallList.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfMallList.setOnRefreshListener(this);
        // Top padding equal to the status bar height keeps the search bar below it.
        llSearch.setPadding(0, BQJSPUtils.getStatusBarHeight(getActivity()), 0, 0);
    }

    @Override
    protected void initData() {
        // The first load uses the field defaults: page 1, type 4, DESC, no extra filter and all
        // categories.
        presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
    }

    private void initGridAdapter() {
        // Two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        //设置item间距
        GridItemDecorationNoHeader gridItemDecoration = new GridItemDecorationNoHeader(15,true);
        rcvMallGrid.addItemDecoration(gridItemDecoration);
        rcvMallGrid.setLayoutManager(gridLayoutManager);

        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，没有找到相关商品~")
                .build();
        goodsGridAdapter = new GoodsGridAdapter(0, false);
        goodsGridAdapter.setEmptyView(emptyView);
        rcvMallGrid.setAdapter(goodsGridAdapter);
        // Registered against rcvMallGrid, so this adapter calls onLoadMoreRequested when the grid
        // nears its end.
        goodsGridAdapter.setOnLoadMoreListener(this, rcvMallGrid);
        goodsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast item is checked for null before its id is used, so the detail screen
                // opens only for a real item.
                HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (item != null) {
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, item.getGoodsId(),2);

                }
            }
        });
        rcvMallGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The button is decided only when scrolling stops. Example: with a 1920-pixel
                // screen and SCROLL_Y at 2500 it is shown; at 900 it is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (SCROLL_Y > ScreenUtils.getScreenHeight(getActivity())) {
                        if (imgReturnTop != null) {
                            imgReturnTop.setVisibility(View.VISIBLE);
                            // A new click listener is set at each idle stop; it scrolls this grid
                            // back to position 0 and clears the offset so the next check starts
                            // from zero.
                            imgReturnTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    recyclerView.scrollToPosition(0);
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
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive going down and negative going up, so the sum follows the net
                // offset.
                SCROLL_Y += dy;
            }
        });
        goodsGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (item != null) {
                    // Only the cart view in a grid cell reacts; other child clicks do nothing.
                    if (view.getId() == R.id.list1_gwc){
                        // A stored id is taken as logged in; the presenter then fetches SKU data
                        // for one unit of this item and answers in snapUpSuccess.
                        if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {
                            presenter.snapUp(item.getPic(), item.getPrice(), item.getGoodsId(), 1, item.getInventoryAmount(), item.getName());
                        }else {
                            // Without an id, stored preferences are cleared, the sfno1 flag is set
                            // to true and the login screen is opened.
                            SharedPreferencesHelper.getInstance(getActivity()).clear();
                            SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
                            LoginActivity.jumpLoginActivity(getActivity());
                        }
                    }
                }
            }
        });
    }

    private void initListAdapter() {
        // Vertical and not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvMallList.setLayoutManager(linearLayoutManager);
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，没有找到相关商品~")
                .build();
        goodsListAdapter = new GoodsListAdapter(0, false);
        goodsListAdapter.setEmptyView(emptyView);
        rcvMallList.setAdapter(goodsListAdapter);
        // Registered against rcvMallList, so this adapter calls onLoadMoreRequested when the list
        // nears its end.
        goodsListAdapter.setOnLoadMoreListener(this, rcvMallList);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (item != null) {
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, item.getGoodsId(),2);

                }
            }
        });
        // Same return-to-top logic as the grid, writing the same SCROLL_Y, so the offset reflects
        // whichever list is being scrolled.
        rcvMallList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (SCROLL_Y > ScreenUtils.getScreenHeight(getActivity())) {
                        if (imgReturnTop != null) {
                            imgReturnTop.setVisibility(View.VISIBLE);
                            imgReturnTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    recyclerView.scrollToPosition(0);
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
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                SCROLL_Y += dy;
            }
        });

        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                // No item at this position means nothing to act on.
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // The row's cart icon runs the same login check and snapUp call as the grid's
                    // cart view.
                    case R.id.img_shop_cart:
                        if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {
                            presenter.snapUp(item.getPic(), item.getPrice(), item.getGoodsId(), 1, item.getInventoryAmount(), item.getName());
                        }else {
                            SharedPreferencesHelper.getInstance(getActivity()).clear();
                            SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
                            LoginActivity.jumpLoginActivity(getActivity());
                        }
                        break;
                }
            }

        });
    }

    @Override
    public MallPagePresenter initPresenter() {
        // The presenter is given this fragment as its view.
        return new MallPagePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_page_mall;
    }

    /**
     * Created in initView; onClick only opens it when it is not already showing.
     */
    private FilterPopupWindow filterPopupWindow;
    /**
     * Counts style-toggle clicks; odd means list, even means grid, starting from grid.
     */
    private int clickAdapterStyleCount = 0;

    @OnClick({R.id.ll_search, R.id.tv_category, R.id.img_list_style_change,
            R.id.tv_synthesis, R.id.tv_sales, R.id.ll_price, R.id.ll_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_list_style_change:
                // The offset and the return-to-top button are cleared because the list about to be
                // shown has its own scroll position.
                clickAdapterStyleCount++;
                SCROLL_Y = 0;
                imgReturnTop.setVisibility(View.INVISIBLE);
                // Example: the first click gives 1, so list style; the second gives 2, back to
                // grid. The visible RecyclerView only switches when the new page-1 result is
                // bound.
                if (clickAdapterStyleCount % 2 == 1) {
                    isGrid = false;
                    imgListStyleChange.setImageResource(R.drawable.qihuanlb2);
                    page = 1;
                    presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
                } else {
                    isGrid = true;
                    imgListStyleChange.setImageResource(R.drawable.ic_mall_list_style);
                    page = 1;
                    presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
                }
                break;
            case R.id.ll_search:
                GoodsSearchActivity.jumpGoodsSearchActivity(getActivity(), 1);
                break;
            case R.id.tv_category:
                // Opening is skipped while already shown; the mask fades in and the popup drops
                // below llDropDown.
                if (!categoryPopupwindow.isShowing()) {
                    viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    viewMask.setVisibility(View.VISIBLE);
                    categoryPopupwindow.showAsDropDown(llDropDown);
                }
                break;
            case R.id.tv_synthesis:
                // Composite sort resets price order to DESC, puts the price arrow back to its
                // neutral icon and highlights only its own label.
                type = "4";
                zType = "DESC";
                page = 1;
                presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
                tvSynthesis.setTextColor(getActivity().getResources().getColor(R.color.colormain));
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.color66));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.color66));
                imgPrice.setImageResource(R.drawable.sanjiao);
                break;
            case R.id.tv_sales:
                // Sales sort also forces DESC and the neutral price arrow, and highlights only its
                // own label.
                type = "5";
                zType = "DESC";
                page = 1;
                presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.colormain));
                tvSynthesis.setTextColor(getActivity().getResources().getColor(R.color.color66));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.color66));
                imgPrice.setImageResource(R.drawable.sanjiao);
                break;
            case R.id.ll_price:
                // Example: click 1 gives ASC with one arrow, click 2 DESC with the other, click 3
                // ASC again.
                clickCount++;
                if (clickCount % 2 == 1) {
                    zType = "ASC";
                    imgPrice.setImageResource(R.drawable.sanjiao2);
                } else {
                    zType = "DESC";
                    imgPrice.setImageResource(R.drawable.sanjiao3);
                }
                // Unlike the other headers, price keeps whichever direction the toggle just chose.
                type = "6";
                page = 1;
                presenter.getGoodsListByFilter(page, type, zType, otherType,goodsCategory);
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.colormain));
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.color66));
                tvSynthesis.setTextColor(getActivity().getResources().getColor(R.color.color66));
                break;
            case R.id.ll_filter:
                // Same open rule as the category popup: only when not showing, with the mask faded
                // in first.
                if (!filterPopupWindow.isShowing()) {
                    viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    viewMask.setVisibility(View.VISIBLE);
                    filterPopupWindow.showAsDropDown(llDropDown);
                }
                break;
        }
    }

    @Override
    public void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> goodsBeanList) {
        // isGrid is read now, so a style toggle made after a request but before its reply still
        // decides where the reply goes.
        if (!isGrid) {
            rcvMallGrid.setVisibility(View.GONE);
            rcvMallList.setVisibility(View.VISIBLE);
            bindGoodsListToListAdapter(goodsBeanList);
        } else {
            rcvMallGrid.setVisibility(View.VISIBLE);
            rcvMallList.setVisibility(View.GONE);
            bindGoodsListToGridAdapter(goodsBeanList);
        }
    }


    @Override
    public void snapUpSuccess(SpeceSkuBean speceSkuBean, String pic, String title, double goodsPrice, int count, int goodsNum, String goodsName) {
        // The price double is turned into text with String.valueOf, so 12.5 becomes "12.5"; the
        // bean is then shown as a custom XPopup dialog.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(count, pic, String.valueOf(goodsPrice), title, goodsNum, goodsName, speceSkuBean,2);
        MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(getActivity(), chooseSpeceBean);
        new XPopup.Builder(getActivity()).asCustom(mutilSkuChooseDialog).show();
    }

    private void bindGoodsListToListAdapter(List<HomeGoodsBean.GoodsBean> goodsBeanList) {
        // Page 1 replaces the data: the refresh spinner stops, old items are cleared, and fewer
        // than 20 items marks the end. Example: 12 items show with load-more off; 20 items leave
        // load-more on for page 2.
        if (page == 1) {
            srfMallList.setRefreshing(false);
            goodsListAdapter.getData().clear();
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                if (goodsBeanList.size() < 20) {
                    goodsListAdapter.loadMoreEnd();
                    goodsListAdapter.setNewData(goodsBeanList);
                    goodsListAdapter.setEnableLoadMore(false);
                } else {
                    goodsListAdapter.setNewData(goodsBeanList);
                    goodsListAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty or null first page leaves the data cleared, so the adapter's empty view
                // set in initListAdapter can show.
                goodsListAdapter.loadMoreEnd();
            }
            goodsListAdapter.notifyDataSetChanged();
        } else {
            // Later pages end the loading state, then append. Example: 20 items on page 1 plus 7
            // on page 2 gives 27 and ends further loading; an empty page ends loading without
            // adding anything.
            goodsListAdapter.loadMoreComplete();
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                if (goodsBeanList.size() < 20) {
                    goodsListAdapter.loadMoreEnd(false);
                }
                goodsListAdapter.addData(goodsBeanList);
                goodsListAdapter.notifyDataSetChanged();
            } else {
                goodsListAdapter.loadMoreEnd();
            }
        }
    }

    private void bindGoodsListToGridAdapter(List<HomeGoodsBean.GoodsBean> goodsBeanList) {
        // Same replace-or-append rules as bindGoodsListToListAdapter, applied to the grid adapter
        // and its empty view.
        if (page == 1) {
            srfMallList.setRefreshing(false);
            goodsGridAdapter.getData().clear();
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                if (goodsBeanList.size() < 20) {
                    goodsGridAdapter.loadMoreEnd();
                    goodsGridAdapter.setNewData(goodsBeanList);
                    goodsGridAdapter.setEnableLoadMore(false);
                } else {
                    goodsGridAdapter.setNewData(goodsBeanList);
                    goodsGridAdapter.setEnableLoadMore(true);
                }
            } else {
                goodsGridAdapter.loadMoreEnd();
            }
            goodsGridAdapter.notifyDataSetChanged();
        } else {
            goodsGridAdapter.loadMoreComplete();
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                if (goodsBeanList.size() < 20) {
                    goodsGridAdapter.loadMoreEnd(false);
                }
                goodsGridAdapter.addData(goodsBeanList);
                goodsGridAdapter.notifyDataSetChanged();
            } else {
                goodsGridAdapter.loadMoreEnd();
            }
        }
    }
}
