/*
 * Shows the goods of one pre-sale in a two-column grid under a text header, and lets the user tick
 * items and download the ticked ones. The pre-sale id arrives as the "preSaleId" intent extra.
 * initData() and every pull-to-refresh pass that id to the presenter. The presenter calls back
 * bindPreSalesDetailsDataToUI() with the item list and bindGoodsInfoDataToUI() with the header
 * text. Both callbacks use the adapter and header holder that initView() creates, so initView()
 * has to run first.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.PreSaleDetailsAdapter;
import com.zenrotor.mall.module.main.contact.PreSaleDetailsView;
import com.zenrotor.mall.module.main.entity.PreSaleAdapterDataBean;
import com.zenrotor.mall.module.main.presenter.PreSaleDetailsPresenter;
import com.zenrotor.mall.view.decoration.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品预告Activity
 */

public class PreSaleDetailsActivity extends KBaseActivity<PreSaleDetailsPresenter> implements
        PreSaleDetailsView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rcv_pre_sale)
    RecyclerView rcvPreSale;
    @BindView(R.id.srf_pre_sale)
    SwipeRefreshLayout srfPreSale;
    /**
     * Wraps the header view inflated in initView(); bindGoodsInfoDataToUI() writes through it, so
     * it stays null until initView() has run.
     */
    private HeaderViewHolder headerViewHolder;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_pre_sale_source_download)
    TextView tvPreSaleSourceDownload;

    /**
     * Its data, including each item's checked flag, is the list that onClick() reads when deciding
     * what to download.
     */
    private PreSaleDetailsAdapter preSaleDetailsAdapter;


    /**
     * 跳转到预售活动详情页
     */
    public static void jumpPreSaleDetailsActivity(Activity activity, String preSaleId) {
        Intent intent = new Intent(activity, PreSaleDetailsActivity.class);
        // The key has to match the one read back by getPreSaleId().
        intent.putExtra("preSaleId", preSaleId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pre_sale_details;
    }

    private String getPreSaleId() {
        // Returns null when the activity was started without the extra, and that null is then
        // passed on to the presenter.
        return getIntent().getStringExtra("preSaleId");
    }

    @Override
    protected void initView() {
        initToolBar(true, "新品预告");

        srfPreSale.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfPreSale.setOnRefreshListener(this);

        // The header is inflated without a parent and then added to the adapter, so it scrolls as
        // the first row of the grid.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_header_new_product, null);
        headerViewHolder = new HeaderViewHolder(headView);

        // 设置RecyclerView的Adapter样式以及分割线
        rcvPreSale.setLayoutManager(new GridLayoutManager(this, 2));
        GridItemDecoration decoration = new GridItemDecoration(20);
        preSaleDetailsAdapter = new PreSaleDetailsAdapter();
        rcvPreSale.addItemDecoration(decoration);
        preSaleDetailsAdapter.addHeaderView(headView);
        rcvPreSale.setAdapter(preSaleDetailsAdapter);

        // Ticking the check-all box only tells the adapter through setChecked(); the new state b
        // is not passed on to it.
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (preSaleDetailsAdapter != null) {
                    cbCheckAll.setChecked(b);
                    preSaleDetailsAdapter.setChecked();
                }
            }
        });

        preSaleDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 位置加上头布局的数量
                if (preSaleDetailsAdapter != null)
                    preSaleDetailsAdapter.setCheckedChanged(position + adapter.getHeaderLayoutCount());
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getPreSaleDetailsData(getPreSaleId());
    }

    @Override
    public PreSaleDetailsPresenter initPresenter() {
        return new PreSaleDetailsPresenter(this);
    }

    @Override
    public void bindPreSalesDetailsDataToUI(List<PreSaleAdapterDataBean> listData) {
        // Stops a spinner left running by a pull-to-refresh before the new list replaces the old
        // one.
        if (srfPreSale.isRefreshing()) srfPreSale.setRefreshing(false);
        preSaleDetailsAdapter.setNewData(listData);
        preSaleDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindGoodsInfoDataToUI(String goodsName, int stock, double currentPrice, String content) {
        // Concatenating a null goodsName or content produces the text "null", which replace()
        // strips out. For example, goodsName "Tea", stock 5, price 9.9 and content null first give
        // "Tea 库存5件（¥9.9）\nnull" and end as "Tea 库存5件（¥9.9）\n".
        headerViewHolder.productxqTv.setText((goodsName + " 库存" + stock + "件（¥" + currentPrice + "）" + "\n" + content).replace("null", ""));
        // A long press copies the header text as currently shown, under the clip label "Label". It
        // returns true so the press is consumed, and the toast appears before the copy is made.
        headerViewHolder.productxqTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtils.showShortToast(PreSaleDetailsActivity.this, "复制成功");
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData data = ClipData.newPlainText("Label", headerViewHolder.productxqTv.getText());
                cm.setPrimaryClip(data);
                return true;
            }
        });
    }


    /**
     * Holds the header's views; its constructor binds them, so the header view must be inflated
     * before the holder is built.
     */
    class HeaderViewHolder {
        @BindView(R.id.productxq_tv)
        TextView productxqTv;

        public HeaderViewHolder(View headView) {
            ButterKnife.bind(this, headView);
        }
    }

    /**
     * 进行下载文件
     */
    public void onClick() {
        // 进行下载
        if (preSaleDetailsAdapter != null && preSaleDetailsAdapter.getData() != null && preSaleDetailsAdapter.getData().size() > 0) {
            // 图片
            List<String> ListPhoto = new ArrayList<>();
            // 视频
            ArrayList<String> ListVideo = new ArrayList<>();
            // Unchecked items are skipped. A checked item counts as a photo only when its video
            // duration is exactly "0"; any other value, null included, puts it in the video list.
            // For example, checked items with durations "0" and "15" give one photo URL and one
            // video URL.
            for (PreSaleAdapterDataBean item : preSaleDetailsAdapter.getData()) {
                if (item.isChecked() && "0".equals(item.getVideoDuring())) ListPhoto.add(item.getDownLoadSourceUrl());
                else if (item.isChecked() && !"0".equals(item.getVideoDuring())) ListVideo.add(item.getDownLoadSourceUrl());
            }

            // The photo list goes to the presenter even when it is empty, while videos are passed
            // only when there is at least one.
            presenter.downloadImg(ListPhoto);

            if (ListVideo.size() > 0) presenter.downMp4(ListVideo);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the same pre-sale; the spinner is cleared once the data comes back.
        presenter.getPreSaleDetailsData(getPreSaleId());
    }
}
