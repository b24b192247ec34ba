/*
 * Bottom popup shown after goods are added to the cart. Its header reflects the success and
 * failure counts in an AddCartBean, and below it a two-column grid shows recommended goods fetched
 * page by page. onCreate binds the views, then initView sets up the grid and header, then page 1
 * is requested. The adapter's load-more callback increments the shared page field and requests the
 * next page. Tapping an item dismisses the popup and opens goods details; the close and cart views
 * are handled in onClick.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.bean.Event_Easy;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;

import org.simple.eventbus.EventBus;

/**
 * 加购之后的推荐
 */
public class CartRecommendPopupWindow extends BottomPopupView {

    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.tv_jump_shop_cart)
    TextView tvJumpShopCart;
    @BindView(R.id.img_status_flag)
    ImageView imgStatusFlag;
    @BindView(R.id.tv_faild_desc)
    TextView tvFaildDesc;
    @BindView(R.id.tv_add_cart_success)
    TextView tvAddCartSuccess;

    /**
     * May be null, in which case initView leaves the header as inflated.
     */
    private AddCartBean addCartBean;
    RecommendGoodsAdapter recommendGoodsAdapter;

    /**
     * One-based page number shared with the load-more listener. It is incremented before each
     * further request and never reset or decremented, even if a request fails.
     */
    private int page = 1;


    public CartRecommendPopupWindow(Activity activity, AddCartBean addCartBean) {
        super(activity);
        this.addCartBean = addCartBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // bind must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initData(page);
    }

    /**
     * The parameter shadows the page field, so the callback tests the page that was actually
     * requested.
     */
    private void initData(int page) {
        ModuleInsideCenterApi.goodsRecommend(page, new JsonCallback<BQJResponse<GoodsRecommendBean>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsRecommendBean>> response) {
                // Only a response with code 0 and status 200 changes the list; any other response
                // leaves it untouched.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (page == 1) {
                        if (response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                            // Fewer than 20 rows counts as the last page. For example, 12 rows on
                            // page 1 are shown and load-more is turned off, while exactly 20 rows
                            // keep it on, so reaching the end asks for page 2.
                            if (response.body().getData().getRows().size() < 20) {
                                recommendGoodsAdapter.loadMoreEnd();
                                recommendGoodsAdapter.setNewData(response.body().getData().getRows());
                                recommendGoodsAdapter.setEnableLoadMore(false);
                            } else {
                                recommendGoodsAdapter.setNewData(response.body().getData().getRows());
                                recommendGoodsAdapter.setEnableLoadMore(true);
                            }
                        } else {
                            // An empty first page sets no data and only marks the end of loading.
                            recommendGoodsAdapter.loadMoreEnd();
                        }
                        recommendGoodsAdapter.notifyDataSetChanged();
                    } else {
                        // For later pages, the loading state is cleared first, and then rows are
                        // appended or the end is marked.
                        recommendGoodsAdapter.loadMoreComplete();
                        if (response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                            // For example, if page 3 returns 7 rows, they are appended and no
                            // further page is requested.
                            if (response.body().getData().getRows().size() < 20) {
                                recommendGoodsAdapter.loadMoreEnd();
                            }
                            recommendGoodsAdapter.addData(response.body().getData().getRows());
                            recommendGoodsAdapter.notifyDataSetChanged();
                        } else {
                            recommendGoodsAdapter.loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        GridItemDecorationNoHeader gridItemDecoration = new GridItemDecorationNoHeader(20, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rcvRecommend.addItemDecoration(gridItemDecoration);
        rcvRecommend.setLayoutManager(gridLayoutManager);
        rcvRecommend.setAdapter(recommendGoodsAdapter);

        // Passing rcvRecommend attaches load-more to this list; each trigger fetches the page
        // after the current one.
        recommendGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData(page);
            }
        }, rcvRecommend);

        //商品详情
        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRecommendBean.RowsBean rowsBean = (GoodsRecommendBean.RowsBean) adapter.getItem(position);
                // A null item, for example from a position outside the data, is ignored.
                if (rowsBean == null) {
                    return;
                }
                // The popup closes before goods details are opened.
                dismiss();
                GoodsDetailsActivity.jumpGoodsDetailsActivity(getContext(), rowsBean.getGoodsId(), 4);
            }
        });

        if (addCartBean != null) {
            // The four branches depend on the counts. Success 2 and fail 1 shows "2种加购成功、1种加购失败"
            // and the cart link. Success only hides the description but keeps the link. Fail only,
            // or both counts zero, shows "加购失败" and hides the link. Every branch sets the same
            // icon.
            if (addCartBean.getSuccessCount() != 0 && addCartBean.getFailCount() != 0) {
                tvFaildDesc.setVisibility(View.VISIBLE);
                tvFaildDesc.setText(addCartBean.getSuccessCount() + "种加购成功、" + addCartBean.getFailCount() + "种加购失败");
                imgStatusFlag.setImageResource(R.drawable.ic_unchoosed);
                tvJumpShopCart.setVisibility(View.VISIBLE);
                tvAddCartSuccess.setText("加购成功");

            } else if (addCartBean.getSuccessCount() != 0 && addCartBean.getFailCount() == 0) {
                tvFaildDesc.setVisibility(View.GONE);
                imgStatusFlag.setImageResource(R.drawable.ic_unchoosed);
                tvJumpShopCart.setVisibility(View.VISIBLE);
                tvAddCartSuccess.setText("加购成功");
            } else if (addCartBean.getSuccessCount() == 0 && addCartBean.getFailCount() != 0) {
                tvFaildDesc.setVisibility(View.GONE);
                imgStatusFlag.setImageResource(R.drawable.ic_unchoosed);
                tvAddCartSuccess.setText("加购失败");
                tvJumpShopCart.setVisibility(View.GONE);
            } else {
                tvFaildDesc.setVisibility(View.GONE);
                imgStatusFlag.setImageResource(R.drawable.ic_unchoosed);
                tvAddCartSuccess.setText("加购失败");
                tvJumpShopCart.setVisibility(View.GONE);
            }
        }


    }

    @OnClick({R.id.img_close, R.id.tv_jump_shop_cart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_jump_shop_cart:
                // Which path runs depends only on whether the preferences contain an "id" entry.
                if (SharedPreferencesHelper.getInstance(getContext()).contain("id")) {
                    EventBus.getDefault().register(this);
                    // Posts Event_Easy(3) under the tag "my_tag", then finishes every activity
                    // except the main page and calls exit2.
                    EventBus.getDefault().post(new Event_Easy(3), "my_tag");
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                    ActivityManager.getInstance2().exit2();
                } else {
                    // Otherwise all preferences are cleared, "sfno1" is set to "true", and login
                    // opens. The cast assumes getContext returns the Activity passed to the
                    // constructor.
                    SharedPreferencesHelper.getInstance(getContext()).clear();
                    SharedPreferencesHelper.getInstance(getContext()).put("sfno1", "true");

                    LoginActivity.jumpLoginActivity(((Activity) getContext()));
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shopping_cart_recommend;
    }

    @Override
    protected int getMaxHeight() {
        return DisplayUtils.dip2px(getContext(), 500);
    }

    @Override
    protected int getPopupHeight() {
        return DisplayUtils.dip2px(getContext(), 500);
    }
}
