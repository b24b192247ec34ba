/*
 * Search screen for goods that runs in one of two modes, chosen by the int "type" extra: 1 for
 * regular goods, anything else for pre-sale goods. A keyword typed and submitted from the
 * keyboard, the search button or a history tag goes through doSarch. doSarch saves it with
 * SearchHistoryDao, rebuilds the history tags, resets page to 1 and asks the presenter for
 * results. The presenter answers through goodsSearchSuccess or showPreSaleWindow. These swap the
 * history panel for the refreshable list, then replace the list when page is 1 or append to it
 * otherwise. Pull-to-refresh and load-more reuse the stored keywords and page fields. Back returns
 * from the results to the history panel before it closes the screen.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.dblite.SearchHistoryDao;
import com.zenrotor.mall.dblite.entity.SearchHistoryBean;
import com.zenrotor.mall.module.main.adapter.GoodsListAdapter;
import com.zenrotor.mall.module.main.adapter.NewProductAdapter;
import com.zenrotor.mall.module.main.contact.GoodsSearchView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.GoodsSearchPresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Describe : 商品搜索页面
 */
public class GoodsSearchActivity extends KBaseActivity<GoodsSearchPresenter> implements GoodsSearchView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created only in regular mode (type 1), so it stays null in pre-sale mode; newProductAdapter
     * is the reverse and is created only in pre-sale mode.
     */
    GoodsListAdapter goodsListAdapter;
    /**
     * These view fields are assigned from the layout by GoodsSearchActivity_ViewBinding and set
     * back to null by its unbind.
     */
    ImageView imgSerachBack;
    EditText etSerachKeyword;
    TextView tvSearch;
    Toolbar searchToolbar;
    RecyclerView rcySeach;
    SwipeRefreshLayout swrSearch;
    ImageView imgClearHistory;
    TagFlowLayout flowlayout;
    LinearLayout llHistoryRecord;

    /**
     * Page sent to the presenter. It is reset to 1 by each new search and refresh, and incremented
     * by load-more. The result callbacks read it when a response arrives to choose between
     * replacing and appending.
     */
    private int page = 1;
    private NewProductAdapter newProductAdapter;   //预售的适配器
    /**
     * Last submitted keyword, reused by refresh and load-more. It is empty until the first search,
     * so a refresh before then sends an empty keyword.
     */
    private String keywords = "";
    /**
     * True while the history panel is the visible state. The result callbacks set it to false, and
     * back sets it to true again before it will close the screen.
     */
    private boolean isShowHistoryRecord = true;

    /**
     * The type is read back by getType: 1 opens regular-goods search and any other value opens
     * pre-sale search.
     */
    public static void jumpGoodsSearchActivity(Activity mActivity, int type) {
        Intent intent = new Intent(mActivity, GoodsSearchActivity.class);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_search;
    }

    /**
     * 类型1-普通商品，其他-预售商品
     */
    private int getType() {
        // When the extra is missing, the default of 1 puts the screen in regular-goods mode.
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        swrSearch.setColorSchemeColors(getContext().getResources().getColor(R.color.colormain));
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.baise));
        // Returns true only when the keyword is empty, which consumes the action after the toast.
        // Other cases return false and leave the keyboard's default handling in place. Unlike the
        // search button, this path does not hide the keyboard.
        etSerachKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String goodsName = etSerachKeyword.getText().toString();
                if (TextUtils.isEmpty(goodsName)) {
                    ToastUtils.showShortToast(this, "请输入商品搜索关键字");
                    return true;
                } else {
                    doSarch(goodsName);
                }
            }
            return false;
        });
        // The mode picked here decides which adapter exists. Every later presenter call passes
        // getType() again, so requests always match that adapter.
        if (getType() == 1) {
            //普通商品
            initGoodsSearch();
            etSerachKeyword.setHint("请输入商品关键字");
        } else {
            //预售商品
            initPreViewSearch();
            etSerachKeyword.setHint("请输入预览商品关键字");
        }
        // Both modes read and write the same history, because the DAO calls take no type.
        queryHistoryData();
    }

    /**
     * 预览商品
     */
    private void initPreViewSearch() {
        // Pre-sale mode uses the same list layout, empty view, refresh and load-more wiring as
        // regular mode. Its items are cast to PreSaleBean.RowsBean, the type that
        // showPreSaleWindow feeds in.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcySeach.setLayoutManager(linearLayoutManager);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_search)
                .title("why？搜索不到啊~")
                .build();
        newProductAdapter = new NewProductAdapter();
        newProductAdapter.setEmptyView(emptyView);
        rcySeach.setAdapter(newProductAdapter);
        swrSearch.setOnRefreshListener(this);
        newProductAdapter.setOnLoadMoreListener(this, rcySeach);
        newProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreSaleBean.RowsBean commodity = (PreSaleBean.RowsBean) adapter.getItem(position);
                if (commodity == null) {
                    return;
                }
                // Opens the pre-sale detail by preId; a null item at that position is ignored.
                PreSaleDetailsActivity.jumpPreSaleDetailsActivity(GoodsSearchActivity.this, commodity.getPreId());
            }
        });

    }

    /**
     * 普通商品
     */
    private void initGoodsSearch() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcySeach.setLayoutManager(linearLayoutManager);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_search)
                .title("why？搜索不到啊~")
                .build();
        goodsListAdapter = new GoodsListAdapter(0, false);
        goodsListAdapter.setEmptyView(emptyView);
        rcySeach.setAdapter(goodsListAdapter);
        swrSearch.setOnRefreshListener(this);
        goodsListAdapter.setOnLoadMoreListener(this, rcySeach);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean commodity = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (commodity != null) {
                    //进入商品详情
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, commodity.getGoodsId(), 6);
                }
            }
        });
        // The cart icon in a row adds nothing directly. It asks the presenter for the goods'
        // specification with a quantity of 1, and snapUpSuccess then opens the SKU dialog.
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean commodity = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (commodity == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.img_shop_cart:
                        // The presence of an "id" preference counts as logged in. Otherwise all
                        // preferences are cleared, "sfno1" is set to "true" and the login screen
                        // opens.
                        if (SharedPreferencesHelper.getInstance(GoodsSearchActivity.this).contain("id")) {
                            presenter.snapUp(commodity.getPic(), commodity.getPrice(), commodity.getGoodsId(), 1
                                    , commodity.getInventoryAmount(), commodity.getName());
                        } else {
                            SharedPreferencesHelper.getInstance(GoodsSearchActivity.this).clear();
                            SharedPreferencesHelper.getInstance(GoodsSearchActivity.this).put("sfno1", "true");
                            LoginActivity.jumpLoginActivity(GoodsSearchActivity.this);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 进行搜索
     */
    private void doSarch(String goodsName) {
        // The history is saved and the tags rebuilt before the request, so the new keyword shows
        // up right away. Setting page to 1 makes the answer replace the current list.
        keywords = goodsName;
        page = 1;
        SearchHistoryDao dao = new SearchHistoryDao(this);
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setName(goodsName);
        dao.addSearchHistory(bean);
        queryHistoryData();
        presenter.goodsSearch(goodsName, page, getType());
    }

    @Override
    public GoodsSearchPresenter initPresenter() {
        return new GoodsSearchPresenter(this);
    }

    /**
     * Bound to the back image and the search text by the view binding. The back branch mirrors
     * onBackPressed.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                // When results are showing, the first back only brings the history panel back; the
                // result list keeps its data while hidden.
                if (!isShowHistoryRecord) {
                    llHistoryRecord.setVisibility(View.VISIBLE);
                    swrSearch.setVisibility(View.GONE);
                    isShowHistoryRecord = true;
                } else {
                    if (KeyboardUtil.isShowSoftInput(this)) {
                        KeyboardUtil.hideSoftInput(this);
                    }
                    finish();
                }
                break;
            case R.id.tv_search:
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }
                String goodsName = etSerachKeyword.getText().toString();
                if (TextUtils.isEmpty(goodsName)) {
                    ToastUtils.showShortToast(this, "请输入搜索关键字");
                } else {
                    doSarch(goodsName);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. Leaving goes through finish() only once the history panel is
        // already showing, and the keyboard is hidden first.
        if (!isShowHistoryRecord) {
            llHistoryRecord.setVisibility(View.VISIBLE);
            swrSearch.setVisibility(View.GONE);
            isShowHistoryRecord = true;
        } else {
            if (KeyboardUtil.isShowSoftInput(this)) {
                KeyboardUtil.hideSoftInput(this);
            }
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Starts over from page 1 with the stored keyword, so the answer replaces the list.
        page = 1;
        presenter.goodsSearch(keywords, page, getType());
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (swrSearch.isRefreshing()) {
            (getType() == 1 ? goodsListAdapter : newProductAdapter).loadMoreComplete();
            return;
        }
        // The page moves forward before the request. For example, after the first page of 20
        // items, page becomes 2 and that answer is appended.
        page++;
        presenter.goodsSearch(keywords, page, getType());
    }

    /**
     * 普通商品搜索数据
     */
    @Override
    public void goodsSearchSuccess(List<HomeGoodsBean.GoodsBean> goodsList) {
        // Every answer switches to the result view and rebuilds the history tags, whichever path
        // started the search.
        llHistoryRecord.setVisibility(View.GONE);
        swrSearch.setVisibility(View.VISIBLE);
        queryHistoryData();
        isShowHistoryRecord = false;
        // The first page replaces the list. Fewer than 20 items is treated as the last page, so 15
        // items end load-more and disable it, while 20 items keep it enabled. An empty answer
        // leaves the cleared list, so the adapter's empty view can show.
        if (page == 1) {
            swrSearch.setRefreshing(false);
            goodsListAdapter.getData().clear();
            if (goodsList != null && goodsList.size() > 0) {
                if (goodsList.size() < 20) {
                    goodsListAdapter.loadMoreEnd();
                    goodsListAdapter.setNewData(goodsList);
                    goodsListAdapter.setEnableLoadMore(false);
                } else {
                    goodsListAdapter.setNewData(goodsList);
                    goodsListAdapter.setEnableLoadMore(true);
                }
            } else {
                goodsListAdapter.loadMoreEnd();
            }
            goodsListAdapter.notifyDataSetChanged();
        } else {
            // Later pages end the loading state and then append. A short page, say 7 items, is
            // appended with loadMoreEnd(false), and an empty page just ends loading.
            goodsListAdapter.loadMoreComplete();
            if (goodsList != null && goodsList.size() > 0) {
                if (goodsList.size() < 20) {
                    goodsListAdapter.loadMoreEnd(false);
                }
                goodsListAdapter.addData(goodsList);
                goodsListAdapter.notifyDataSetChanged();
            } else {
                goodsListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 弹出普通商品规格选择框
     */
    @Override
    public void snapUpSuccess(SpeceSkuBean goodsSpecification, String goodsPic, String goodsName,
                              double goodsPrice, int goodsId, int goodsOrderCount, String kuCun) {
        // Price is passed as a string, and the bean is shown in a MutilSkuChooseDialog through
        // XPopup.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(goodsId, goodsPic, String.valueOf(goodsPrice), goodsName
                , goodsOrderCount, kuCun, goodsSpecification, 6);
        MutilSkuChooseDialog apply = new MutilSkuChooseDialog(this, chooseSpeceBean);
        new XPopup.Builder(this).asCustom(apply).show();
    }

    /**
     * 预售商品搜索数据
     */
    @Override
    public void showPreSaleWindow(List<PreSaleBean.RowsBean> data) {
        // Same replace-or-append rules as goodsSearchSuccess, with the same page size of 20,
        // applied to the pre-sale adapter.
        llHistoryRecord.setVisibility(View.GONE);
        swrSearch.setVisibility(View.VISIBLE);
        queryHistoryData();
        isShowHistoryRecord = false;
        if (page == 1) {
            swrSearch.setRefreshing(false);
            newProductAdapter.getData().clear();
            if (data != null && data.size() > 0) {
                if (data.size() < 20) {
                    newProductAdapter.loadMoreEnd();
                    newProductAdapter.setNewData(data);
                    newProductAdapter.setEnableLoadMore(false);
                } else {
                    newProductAdapter.setNewData(data);
                    newProductAdapter.setEnableLoadMore(true);
                }
            } else {
                newProductAdapter.loadMoreEnd();
            }
            newProductAdapter.notifyDataSetChanged();
        } else {
            newProductAdapter.loadMoreComplete();
            if (data != null && data.size() > 0) {
                if (data.size() < 20) {
                    newProductAdapter.loadMoreEnd(false);
                }
                newProductAdapter.addData(data);
                newProductAdapter.notifyDataSetChanged();
            } else {
                newProductAdapter.loadMoreEnd();
            }
        }
    }


    /**
     * 查询历史记录
     */
    private void queryHistoryData() {
        // The tag adapter and click listener are built again on every call from a fresh query. The
        // click listener captures the same list the adapter shows, so a tag's position always
        // indexes its own entry. A null or empty result hides the tag area.
        SearchHistoryDao dao = new SearchHistoryDao(this);
        final List<SearchHistoryBean> searchHistoryBeanList = dao.queryHistoryBeanListByPage();
        if (searchHistoryBeanList != null && searchHistoryBeanList.size() > 0) {
            flowlayout.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new TagAdapter<SearchHistoryBean>(searchHistoryBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHistoryBean bean) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
                    tv.setText(bean.getName());
                    return tv;
                }
            });
            // A tag click fills the field, puts the cursor at the end and searches. That search
            // calls this method again, which replaces the adapter.
            flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String name = searchHistoryBeanList.get(position).getName();
                    etSerachKeyword.setText(name);
                    etSerachKeyword.setSelection(etSerachKeyword.getText().length());
                    doSarch(name);
                    return false;
                }
            });
        } else {
            flowlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the clear-history image. Confirming deletes all history and reloads it, which hides
     * the tag area; cancelling does nothing.
     */
    public void onClick() {
        new BQJDialog(this).setTitle("删除记录").setMessage("确定删除全部历史记录")
                .setYes("删除").setNo("取消")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        SearchHistoryDao dao = new SearchHistoryDao(GoodsSearchActivity.this);
                        dao.clearAll();
                        queryHistoryData();
                    }

                    @Override
                    public void onNoClick() {

                    }
                })
                .show();
    }
}
