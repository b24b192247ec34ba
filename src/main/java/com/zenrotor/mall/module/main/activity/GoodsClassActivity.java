/*
 * Shows one category's goods in a two-column grid and fetches them page by page through
 * GoodsClassPresenter. The query state lives in page, type, zType and otherType. Every trigger
 * (first load, filter change, sort tab, pull-to-refresh, load-more) updates these fields and then
 * calls loadGoods, which sends them with the category id from the launching intent. The presenter
 * answers through bindGoodsListDataToUI, which reads page to decide between replacing and
 * appending, so page must be set before each request. A tile's cart button goes to the presenter's
 * snapUp when signed in, and that answer opens a spec-choice dialog in snapUpSuccess.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.GoodsGridAdapter;
import com.zenrotor.mall.module.main.contact.GoodsClassView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.GoodsClassPresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.zenrotor.mall.view.popupwindow.FilterPopupWindow;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * Goods of one category (opened from the home page's category grid), with the mall's sort bar,
 * filter drop-down, pull-to-refresh and paging.
 */
public class GoodsClassActivity extends KBaseActivity<GoodsClassPresenter> implements GoodsClassView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    ImageView imgSearch;
    TextView tvSynthesis;
    TextView tvSales;
    TextView tvPrice;
    ImageView imgPrice;
    LinearLayout llPrice;
    TextView tvFilter;
    ImageView imgFilter;
    LinearLayout llFilter;
    LinearLayout llDropDown;
    RecyclerView rcvGoodsClass;
    SwipeRefreshLayout srfGoodsClass;
    View viewMask;

    private GoodsGridAdapter goodsGridAdapter;
    private FilterPopupWindow filterPopupWindow;
    /**
     * The 1-based page last requested. It is not rolled back when a request returns nothing.
     */
    private int page = 1;
    private String type = "4"; //排序类型(4综合排序,5销量,6价格)
    private String zType = "DESC"; // 价格用 ASC DESC切换
    /**
     * Empty means no extra filter. The filter popup sets it, and whether it is empty decides the
     * filter tab's colour.
     */
    private String otherType = ""; //其它筛选项
    /**
     * Taps on the price tab: odd sorts ascending, even descending.
     */
    private int clickCount = 0;

    /**
     * The category id and name travel as intent extras. The id is read again on every load; the
     * name is read once for the toolbar title.
     */
    public static void jumpGoodsClassActivity(Activity activity, String categoryId, String categoryName) {
        Intent intent = new Intent(activity, GoodsClassActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        activity.startActivity(intent);
    }

    private String getCategoryId() {
        return getIntent().getStringExtra("categoryId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_class;
    }

    @Override
    protected void initView() {
        String categoryName = getIntent().getStringExtra("categoryName");
        // A missing name gives an empty title rather than null.
        initToolBar(true, categoryName == null ? "" : categoryName);

        // A filter change restarts at page 1, keeping the current sort and using the new filter
        // value.
        filterPopupWindow = new FilterPopupWindow(this, new FilterPopupWindow.onFilterChanged() {
            @Override
            public void onChange(String discount) {
                page = 1;
                otherType = discount;
                tvFilter.setTextColor(getResources().getColor(TextUtils.isEmpty(otherType) ? R.color.color656565 : R.color.colormain));
                loadGoods();
            }
        });
        // The mask fades out whenever the popup is dismissed, pairing with the fade-in that
        // onClick runs before showing it.
        filterPopupWindow.setOnDismissListener(() -> {
            viewMask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_out));
            viewMask.setVisibility(View.GONE);
        });

        srfGoodsClass.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfGoodsClass.setOnRefreshListener(this);

        rcvGoodsClass.addItemDecoration(new GridItemDecorationNoHeader(15, true));
        rcvGoodsClass.setLayoutManager(new GridLayoutManager(this, 2));
        goodsGridAdapter = new GoodsGridAdapter(0, false);
        goodsGridAdapter.setEmptyView(new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，没有找到相关商品~")
                .build());
        rcvGoodsClass.setAdapter(goodsGridAdapter);
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the list is scrolled to its end while load-more is enabled.
        goodsGridAdapter.setOnLoadMoreListener(this, rcvGoodsClass);
        goodsGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
            if (item != null) {
                GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, item.getGoodsId(), 2);
            }
        });
        goodsGridAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
            // Child clicks are handled only for the cart button; any other child view does nothing
            // here.
            if (item == null || view.getId() != R.id.list1_gwc) {
                return;
            }
            // The stored "id" stands for a signed-in member.
            if (SharedPreferencesHelper.getInstance(this).contain("id")) {
                // The tile's picture, price, goods id, stock and name go to the presenter, which
                // passes them back with the SKU data to snapUpSuccess.
                presenter.snapUp(item.getPic(), item.getPrice(), item.getGoodsId(), 1, item.getInventoryAmount(), item.getName(), "");
            } else {
                // When signed out, all stored preferences are cleared and "sfno1" is stored as
                // "true" before the login page opens.
                SharedPreferencesHelper.getInstance(this).clear();
                SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
                LoginActivity.jumpLoginActivity(this);
            }
        });
    }

    @Override
    protected void initData() {
        loadGoods();
    }

    @Override
    public GoodsClassPresenter initPresenter() {
        return new GoodsClassPresenter(this);
    }

    private void loadGoods() {
        presenter.getGoodsListByFilter(page, type, zType, otherType, getCategoryId());
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGoods();
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfGoodsClass.isRefreshing()) {
            goodsGridAdapter.loadMoreComplete();
            return;
        }
        // Page is incremented before the request, so the response, read with page above 1, is
        // appended.
        page++;
        loadGoods();
    }

    /**
     * A sort change restarts at page 1 with the current filter.
     */
    public void onClick(View view) {
        // Search and filter return early without reloading. The three sort tabs break out to the
        // shared recolour-and-reload steps, and any other id returns.
        switch (view.getId()) {
            case R.id.img_search:
                GoodsSearchActivity.jumpGoodsSearchActivity(this, 1);
                return;
            case R.id.ll_filter:
                if (!filterPopupWindow.isShowing()) {
                    viewMask.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_mask_in));
                    viewMask.setVisibility(View.VISIBLE);
                    filterPopupWindow.showAsDropDown(llDropDown);
                }
                return;
            case R.id.tv_synthesis:
                type = "4";
                // Synthesis and sales always sort descending and reset the price arrow icon.
                zType = "DESC";
                imgPrice.setImageResource(R.drawable.sanjiao);
                break;
            case R.id.tv_sales:
                type = "5";
                zType = "DESC";
                imgPrice.setImageResource(R.drawable.sanjiao);
                break;
            case R.id.ll_price:
                // clickCount alternates the direction: the first tap gives 1, so ASC with
                // sanjiao2; the second gives 2, so DESC with sanjiao3. The other tabs don't reset
                // it, so after price, sales, then price again, the count is 2 and the order is
                // descending.
                clickCount++;
                zType = clickCount % 2 == 1 ? "ASC" : "DESC";
                imgPrice.setImageResource(clickCount % 2 == 1 ? R.drawable.sanjiao2 : R.drawable.sanjiao3);
                type = "6";
                break;
            default:
                return;
        }
        // Exactly one of the three sort tabs is highlighted: the one matching type.
        tvSynthesis.setTextColor(getResources().getColor("4".equals(type) ? R.color.colormain : R.color.color66));
        tvSales.setTextColor(getResources().getColor("5".equals(type) ? R.color.colormain : R.color.color66));
        tvPrice.setTextColor(getResources().getColor("6".equals(type) ? R.color.colormain : R.color.color66));
        // A new sort starts over at page 1 and keeps otherType.
        page = 1;
        loadGoods();
    }

    /**
     * Page 1 replaces the list, later pages append; fewer than 20 goods is the last page.
     */
    @Override
    public void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> goodsBeanList) {
        if (page == 1) {
            // Page 1 ends the pull-to-refresh spinner and clears the old goods before the new list
            // is set.
            srfGoodsClass.setRefreshing(false);
            goodsGridAdapter.getData().clear();
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                // The page size is taken as 20. For example, 12 goods on page 1 are shown with
                // load-more disabled, while exactly 20 enable it for page 2.
                if (goodsBeanList.size() < 20) {
                    goodsGridAdapter.loadMoreEnd();
                    goodsGridAdapter.setNewData(goodsBeanList);
                    goodsGridAdapter.setEnableLoadMore(false);
                } else {
                    goodsGridAdapter.setNewData(goodsBeanList);
                    goodsGridAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty or null first page leaves the list cleared, so the adapter's empty view
                // shows, and load-more is ended.
                goodsGridAdapter.loadMoreEnd();
            }
            goodsGridAdapter.notifyDataSetChanged();
        } else {
            // Later pages first end the loading footer, then append.
            goodsGridAdapter.loadMoreComplete();
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                // With 45 goods in all, page 2 returns 20 and keeps loading open, while page 3
                // returns 5, so loading ends once they are appended.
                if (goodsBeanList.size() < 20) {
                    goodsGridAdapter.loadMoreEnd(false);
                }
                goodsGridAdapter.addData(goodsBeanList);
                goodsGridAdapter.notifyDataSetChanged();
            } else {
                // An empty later page ends loading, and page keeps its incremented value.
                goodsGridAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void snapUpSuccess(SpeceSkuBean speceSkuBean, String goodsId, String pic, double price, int type, int totalInventory, String goodsName) {
        // The price is carried as a string in the bean, and the dialog is shown through XPopup as
        // a custom popup.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(type, goodsId, String.valueOf(price), pic, totalInventory, goodsName, speceSkuBean, 2);
        new XPopup.Builder(this).asCustom(new MutilSkuChooseDialog(this, chooseSpeceBean)).show();
    }
}
