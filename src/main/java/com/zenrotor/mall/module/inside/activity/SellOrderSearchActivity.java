/*
 * Searches sales orders by a typed keyword and shows the results in a paged list with
 * pull-to-refresh. Every new search, from the keyboard action, the search button or a pull, resets
 * the page to 1 and stores the keyword. Load-more then increments the page and reuses that
 * keyword. bindSearchOrderDataToUI uses the page value to choose between replacing the list and
 * appending to it, and treats a reply shorter than 20 rows as the last page.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.adapter.SellOrderListAdapter;
import com.zenrotor.mall.module.inside.contact.SellOrderSearchView;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.module.inside.presenter.SellOrderSearchPresenter;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

public class SellOrderSearchActivity extends KBaseActivity<SellOrderSearchPresenter> implements SellOrderSearchView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    @BindView(R.id.swr_search)
    SwipeRefreshLayout swrSearch;
    @BindView(R.id.ll_order_search_container)
    LinearLayout llOrderSearchContainer;
    @BindView(R.id.img_serach_back)
    ImageView imgSerachBack;

    SellOrderListAdapter sellOrderListAdapter;
    /**
     * A page number that starts at 1. New searches reset it, and each accepted load-more
     * increments it before the request is sent.
     */
    private int page = 1;
    /** Keyword of the last submitted search; later pages are requested for this keyword. */
    private String keyword = "";


    @Override
    public void onRefresh() {
        // A pull restarts paging and takes whatever text is in the field now as the keyword.
        page = 1;
        keyword = etSerachKeyword.getText().toString();
        presenter.searchSellOrder(keyword, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (swrSearch.isRefreshing()) {
            sellOrderListAdapter.loadMoreComplete();
            return;
        }
        page++;
        presenter.searchSellOrder(keyword, page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_search;
    }

    public static void jumpSellOrderSearch(Activity activity) {
        activity.startActivity(new Intent(activity, SellOrderSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding reads the decor view, so it must run after super.onCreate has set the layout, or
        // the required-view lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        swrSearch.setColorSchemeColors(getContext().getResources().getColor(R.color.colormain));
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.baise));
        etSerachKeyword.setHint("请输入搜索订单号或商品名称");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcySeach.setLayoutManager(linearLayoutManager);

        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_search)
                .title("why？搜索不到啊~")
                .build();
        sellOrderListAdapter = new SellOrderListAdapter();
        rcySeach.setAdapter(sellOrderListAdapter);
        // The empty view appears whenever the adapter holds no rows, for example after a search
        // that returns nothing.
        sellOrderListAdapter.setEmptyView(emptyView);
        swrSearch.setOnRefreshListener(this);
        // Tying load-more to the RecyclerView lets the adapter trigger onLoadMoreRequested when
        // the list is scrolled near its end.
        sellOrderListAdapter.setOnLoadMoreListener(this, rcySeach);

        etSerachKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed with true. Other
                // actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field shows a prompt instead of sending a request, and the page and
                    // keyword stay as they were.
                    if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                        ToastUtils.showShortToast(SellOrderSearchActivity.this, "请输入搜索订单号或商品名称");
                    } else {
                        KeyboardUtil.hideSoftInput(SellOrderSearchActivity.this);
                        page = 1;
                        keyword = etSerachKeyword.getText().toString();
                        presenter.searchSellOrder(keyword, page);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public SellOrderSearchPresenter initPresenter() {
        return new SellOrderSearchPresenter(this);
    }

    @OnClick({R.id.img_serach_back, R.id.tv_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_serach_back:
                finish();
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(etSerachKeyword.getText().toString()))
                    ToastUtils.showShortToast(this, "请输入搜索订单号或商品名称");
                else {
                    // Same reset as the keyboard path: a new keyword always starts again from page
                    // 1.
                    page = 1;
                    keyword = etSerachKeyword.getText().toString();
                    presenter.searchSellOrder(keyword, page);
                }
                break;
        }
    }

    @Override
    public void bindSearchOrderDataToUI(List<SellOrderBean.RowsBean> sellOrderLists) {
        // Page 1 means the reply belongs to a new search or a pull, so the old rows are dropped
        // and the refresh spinner is stopped.
        if (page == 1) {
            swrSearch.setRefreshing(false);//结束下拉

            sellOrderListAdapter.getData().clear();
            if (sellOrderLists != null && sellOrderLists.size() > 0) {
                // Fewer than 20 rows means there are no further pages. For example, 12 rows are
                // shown and load-more is disabled, while exactly 20 rows leave load-more enabled
                // for page 2.
                if (sellOrderLists.size() < 20) {
                    sellOrderListAdapter.loadMoreEnd();
                    sellOrderListAdapter.setNewData(sellOrderLists);
                    sellOrderListAdapter.setEnableLoadMore(false);
                } else {
                    sellOrderListAdapter.setNewData(sellOrderLists);
                    sellOrderListAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty first page leaves the cleared adapter empty, so the empty view appears,
                // and load-more is marked finished.
                sellOrderListAdapter.loadMoreEnd();
            }
            sellOrderListAdapter.notifyDataSetChanged();
        } else {
            // A reply for a later page first ends the loading footer, then adds its rows after the
            // existing ones.
            sellOrderListAdapter.loadMoreComplete();
            if (sellOrderLists != null && sellOrderLists.size() > 0) {
                if (sellOrderLists.size() < 20) {
                    // A short later page, such as 7 rows on page 2, is still appended, but no
                    // further load-more is requested after it.
                    sellOrderListAdapter.loadMoreEnd(false);
                }
                sellOrderListAdapter.addData(sellOrderLists);
                sellOrderListAdapter.notifyDataSetChanged();
            } else {
                // An empty later page ends paging without adding rows. The page counter keeps the
                // value it was incremented to.
                sellOrderListAdapter.loadMoreEnd();
            }
        }


    }
}
