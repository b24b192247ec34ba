/*
 * Shows a two-column, paged grid of goods. The "type" intent extra (1 or 2, default 1) picks the
 * list, the toolbar title and an adapter flag. initData, onRefresh and onLoadMoreRequested ask the
 * presenter for a page, and the shared page counter tells setGoodDataUI whether to replace the
 * list or append to it. Tapping an item opens its details. Its child buttons either ask the
 * presenter for a snap-up, whose SKU data comes back through snapUpSuccess as a chooser popup, or
 * register a reminder.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.HomeGoodsGridAdapter;
import com.zenrotor.mall.module.main.contact.HomePageMoreView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.HomePageMorePresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 首页今日上新跟新品首发界面
 */
public class HomePageMoreActivity extends KBaseActivity<HomePageMorePresenter> implements HomePageMoreView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  RecyclerView rcyHomePageMore;
  SwipeRefreshLayout swrHomePageMore;
  private HomeGoodsGridAdapter goodsAdapter;
  /**
   * Shared by requests and the response handler: at 1 the next response replaces the list, above 1
   * it is appended.
   */
  private int page=1;
  /**
   * Callers pass 1 or 2; with any other value the list still loads, but initView sets up no
   * toolbar.
   */
  public static void jumpActivity(Activity activity, int type) {
    Intent intent = new Intent(activity, HomePageMoreActivity.class);
    intent.putExtra("type", type);
    activity.startActivity(intent);
  }

  private int getType() {
    // Falls back to 1 when the extra is absent, so a bare launch behaves as type 1.
    return getIntent().getIntExtra("type", 1);
  }

  @Override
  protected void initView() {
    swrHomePageMore.setColorSchemeColors(getResources().getColor(R.color.colormain));
    swrHomePageMore.setOnRefreshListener(this);
    swrHomePageMore.setOnRefreshListener(this);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    GridItemDecorationNoHeader gridItemDecoration = new GridItemDecorationNoHeader(15, true);
    rcyHomePageMore.addItemDecoration(gridItemDecoration);
    rcyHomePageMore.setLayoutManager(gridLayoutManager);
    EmptyView emptyView = new EmptyView.Builder(this)
        .logo(R.mipmap.ic_empty_data)
        .title("对不起，没有找到相关商品~")
        .build();
    // Only type 1 passes true to the adapter.
    goodsAdapter = new HomeGoodsGridAdapter(getType() == 1);
    goodsAdapter.setEmptyView(emptyView);
    if (getType() == 1) {
      initToolBar(true, "今日上新");
    }else if (getType() == 2) {
      initToolBar(true, "新品首发");
    }
    rcyHomePageMore.setAdapter(goodsAdapter);
    goodsAdapter.setOnLoadMoreListener(this,rcyHomePageMore);
    goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds only GoodsBean items.
        HomeGoodsBean.GoodsBean goodsBean= (HomeGoodsBean.GoodsBean) adapter.getItem(position);
        GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext,goodsBean.getGoodsId(),1);
      }
    });
    goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeGoodsBean.GoodsBean goodsBean= (HomeGoodsBean.GoodsBean) adapter.getItem(position);
        switch (view.getId()){
          case R.id.list1_gwc:
            // Passes 1 as the snap-up type; the rush path of the other button passes 2.
            presenter.snapUp(goodsBean.getPic(),goodsBean.getPrice(),
                goodsBean.getGoodsId(),1,goodsBean.getInventoryAmount(),goodsBean.getName());
            break;
          case R.id.list1_tixing:
            // A missing "id" preference counts as logged out: activities are closed, preferences
            // cleared, "sfno1" stored and the login screen opened, and nothing is sent to the
            // presenter.
            if (!SharedPreferencesHelper.getInstance(HomePageMoreActivity.this).contain("id")){
              ActivityManager.getInstance().exit();
              SharedPreferencesHelper.getInstance(HomePageMoreActivity.this).clear();
              SharedPreferencesHelper.getInstance(HomePageMoreActivity.this).put("sfno1","true");
              Intent intent = new Intent(HomePageMoreActivity.this, LoginActivity.class);
              startActivity(intent);
              return;
            }
            TextView textView = (TextView) view.findViewById(R.id.list1_tixing);
            String textToString=textView.getText().toString();
            // The button's current label picks the action, so the adapter must set exactly one of
            // these two strings; any other label does nothing.
            if ("抢购".equals(textToString)){
              presenter.snapUp(goodsBean.getPic(),goodsBean.getPrice(),
                  goodsBean.getGoodsId(),2,goodsBean.getInventoryAmount(),goodsBean.getName());
            }else if ("提醒".equals(textToString)){
              new BQJDialog(getContext())
                  .setTitle("抢购提醒")
                  .setMessage("抢购前5五分钟将受到抢购提醒")
                  .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                      // Reads the same "id" preference checked above, defaulting to an empty
                      // string.
                      String registrationId = (String) SharedPreferencesHelper.getInstance(HomePageMoreActivity.this)
                              .getSharedPreference("id", "");
                      SnapUpNoticeBean snapUpNoticeBean=new SnapUpNoticeBean();
                      snapUpNoticeBean.setTitle(goodsBean.getName());
                      snapUpNoticeBean.setRegistrationId(registrationId);
                      snapUpNoticeBean.setMsgType("rush_buy");
                      // shiftedOn formatted as "HH:mm" goes into the message text, while the full
                      // "yyyy-MM-dd HH:mm:ss" form goes into the date-time field.
                      snapUpNoticeBean.setMsgContent("你喜欢的" + goodsBean.getName() + "将在"
                          + DateUtils.convertToString(goodsBean.getShiftedOn() , "HH:mm")
                          + "准时开抢,少于五分钟开始哦！好机会不要错过哦！");
                      snapUpNoticeBean.setDateTime(DateUtils.convertToString(goodsBean.getShiftedOn(), "yyyy-MM-dd HH:mm:ss"));
                      presenter.snapUpNotice(snapUpNoticeBean);
                    }

                    @Override
                    public void onNoClick() {

                    }
                  }).show();
            }
            break;
        }
      }
    });
  }

  @Override
  protected void initData() {
    presenter.getListData(page,getType(), 1);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_home_page_more;
  }

  @Override
  public HomePageMorePresenter initPresenter() {
    return new HomePageMorePresenter(this);
  }

  @Override
  public void onRefresh() {
    // Resetting to 1 makes setGoodDataUI replace the list instead of appending.
    page=1;
    presenter.getListData(page,getType(), 1);
  }

  @Override
  public void onLoadMoreRequested() {
    // A load-more waits until a pending refresh has answered, so responses never overlap.
    if (swrHomePageMore.isRefreshing()) {
      goodsAdapter.loadMoreComplete();
      return;
    }
    // Advanced before the request so the response is handled as an append.
    page++;
    presenter.getListData(page,getType(), 1);
  }

  @Override
  public void setGoodDataUI(List<HomeGoodsBean.GoodsBean> goodsBeans,int goodsTotalCount) {
    // The response is read against whatever page holds when it arrives, not the page it was
    // requested for.
    if (page==1){
      swrHomePageMore.setRefreshing(false);
      goodsAdapter.getData().clear();
      if (goodsBeans != null && goodsBeans.size() > 0) {
        // Fewer than 20 items, say 12, means there is no next page, so load-more is ended and
        // disabled; 20 or more keeps it enabled.
        if (goodsBeans.size() < 20) {
          goodsAdapter.loadMoreEnd();
          goodsAdapter.setNewData(goodsBeans);
          goodsAdapter.setEnableLoadMore(false);
        } else {
          goodsAdapter.setNewData(goodsBeans);
          goodsAdapter.setEnableLoadMore(true);
        }
      } else {
        // An empty first page ends load-more over the cleared list, so the adapter's empty view
        // appears.
        goodsAdapter.loadMoreEnd();
      }
      goodsAdapter.notifyDataSetChanged();
    }else {
      goodsAdapter.loadMoreComplete();
      if (goodsBeans != null&&goodsBeans.size()>0) {
        if (goodsBeans.size() < 20) {
          // A short later page, say 7 items on page 3, is still appended but ends further loading.
          goodsAdapter.loadMoreEnd(false);
        }
        goodsAdapter.addData(goodsBeans);
        goodsAdapter.notifyDataSetChanged();
      } else {
        // A null or empty later page only ends load-more; page keeps its advanced value.
        goodsAdapter.loadMoreEnd();
      }
    }

  }

  @Override
  public void snapUpSuccess(SpeceSkuBean data, String photoPath, String goodsId,
                            double goodPrice, int spec, int snapUpType, String title) {
    // Wraps the presenter's results, including the SKU data and a trailing constant 1, into a
    // ChooseSpeceBean for the SKU chooser, shown as an XPopup custom popup.
    ChooseSpeceBean chooseSpeceBean=new ChooseSpeceBean(spec,photoPath,String.valueOf(goodPrice),
        goodsId,snapUpType,title,data,1);
    MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(HomePageMoreActivity.this, chooseSpeceBean);
    new XPopup.Builder(HomePageMoreActivity.this).asCustom(mutilSkuChooseDialog).show();
  }
}
