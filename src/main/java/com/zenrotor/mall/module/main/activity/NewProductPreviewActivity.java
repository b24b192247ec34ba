/*
 * Lists upcoming products in pages fetched by presenter.getPreSale(page). Pull-to-refresh restarts
 * at page 1, and reaching the end of the list asks for the next page. Every response arrives in
 * showPreSaleWindow, which replaces the list for page 1 and appends for later pages, treating any
 * page shorter than 20 rows as the last. Tapping a row opens PreSaleDetailsActivity for its preId;
 * the search icon opens GoodsSearchActivity.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.NewProductAdapter;
import com.zenrotor.mall.module.main.contact.NewProductView;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.presenter.NewProductPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class NewProductPreviewActivity extends KBaseActivity<NewProductPresenter> implements NewProductView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rcv_new_product)
    RecyclerView rcvNewProduct;
    @BindView(R.id.swf_new_product)
    SwipeRefreshLayout swfNewProduct;
    private NewProductAdapter newProductAdapter;

    public static void jumpNewProductPreviewActivity(Activity activity) {
        Intent intent = new Intent(activity, NewProductPreviewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_product_previewer;
    }

    @Override
    protected void initView() {
        initToolBar(true, "新品预览");
        swfNewProduct.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swfNewProduct.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvNewProduct.setLayoutManager(linearLayoutManager);
        EmptyView emptyViewBuilder = new EmptyView.Builder(this).
                logo(R.mipmap.ic_empty_data).
                title("对不起，没有找到相关商品~").build();
        newProductAdapter = new NewProductAdapter();
        newProductAdapter.setEmptyView(emptyViewBuilder);
        rcvNewProduct.setAdapter(newProductAdapter);
        // Load-more is tied to rcvNewProduct, so scrolling near its end calls onLoadMoreRequested.
        newProductAdapter.setOnLoadMoreListener(this, rcvNewProduct);
        newProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreSaleBean.RowsBean item = (PreSaleBean.RowsBean) adapter.getItem(position);
                // A null item is ignored, so nothing opens without a preId.
                if (item == null) {
                    return;
                }
                PreSaleDetailsActivity.jumpPreSaleDetailsActivity(NewProductPreviewActivity.this, item.getPreId());
            }
        });
    }

    /**
     * The last requested page, shared by initData, onRefresh, onLoadMoreRequested and
     * showPreSaleWindow; a response is read by the current value of page, not by the page it was
     * requested for.
     */
    private int page = 1;

    @Override
    protected void initData() {
        presenter.getPreSale(page);
    }

    @Override
    public NewProductPresenter initPresenter() {
        return new NewProductPresenter(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getPreSale(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (swfNewProduct.isRefreshing()) {
            newProductAdapter.loadMoreComplete();
            return;
        }
        // page is raised before the request and stays raised even if that page returns no rows.
        page++;
        presenter.getPreSale(page);
    }

    /**
     * 展示新品预览
     */
    @Override
    public void showPreSaleWindow(List<PreSaleBean.RowsBean> rowsBeans) {
        // page 1 means a first load or a refresh, so old rows are dropped rather than appended to.
        if (page == 1) {
            swfNewProduct.setRefreshing(false);
            newProductAdapter.getData().clear();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                // Example: 12 rows are shown with load-more ended and turned off; exactly 20 rows
                // leave load-more on for page 2.
                if (rowsBeans.size() < 20) {
                    newProductAdapter.loadMoreEnd();
                    newProductAdapter.setNewData(rowsBeans);
                    newProductAdapter.setEnableLoadMore(false);
                } else {
                    newProductAdapter.setNewData(rowsBeans);
                    newProductAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty first page leaves the cleared list, so the empty view shows and
                // load-more ends.
                newProductAdapter.loadMoreEnd();
            }
            newProductAdapter.notifyDataSetChanged();
        } else {
            // The pending load-more is finished first, whatever the page returned.
            newProductAdapter.loadMoreComplete();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                // Example: page 3 returning 7 rows marks the end with loadMoreEnd(false), then
                // appends the 7 rows.
                if (rowsBeans.size() < 20) {
                    newProductAdapter.loadMoreEnd(false);
                }
                newProductAdapter.addData(rowsBeans);
                newProductAdapter.notifyDataSetChanged();
            } else {
                // An empty later page ends load-more without changing the rows already shown.
                newProductAdapter.loadMoreEnd();
            }
        }
    }

    @OnClick(R.id.img_search)
    public void onClick() {
        // The value 2 is passed to GoodsSearchActivity as it stands.
        GoodsSearchActivity.jumpGoodsSearchActivity(this,2);
    }
}
