/*
 * Loads home-screen data through ModuleMainApiManager and hands each piece to the HomeView this
 * presenter holds. init starts the base-info request. The screen then calls getHomePageGoods for
 * each page, getPreSale for the pre-sale window, and snapUpNotice or snapUp for user actions. Each
 * network call answers asynchronously in a JsonCallback. Every callback that touches the view
 * first checks that it is still non-null, and then passes only the parts of the response that its
 * checks accept.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.HomeView;
import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends KBasePresenter<HomeView> {


    public HomePresenter(HomeView view) {
        super(view);
    }

    @Override
    protected void init() {
        // Runs when the base presenter calls init, so the category, banner, countdown and hot-news
        // sections are requested as soon as the presenter is set up.
        getHomePageBaseInfo();
    }

    public void getHomePageBaseInfo() {
        ModuleMainApiManager.getHomePageBaseInfo(new JsonCallback<BQJResponse<HomeBaseInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeBaseInfoBean>> response) {
                if (view == null)
                    return;
                // Only a response with a non-null data object updates the view. The four setters
                // run together, so a null data object leaves all four sections as they were.
                if (response != null && response.body().getData() != null) {
                    view.setHomePageCategory(response.body().getData().getCateList());
                    view.setHomePageNewsGoodsCountDown(response.body().getData().getNewToday());
                    view.setHomePageBanner(response.body().getData().getSettings());
                    view.setHomePageHotNews(response.body().getData().getSysNews());
                }
            }
        });
    }

    /**
     * 获取主页商品
     *
     * @param pageIndex 页码
     */
    public void getHomePageGoods(int pageIndex) {
        ModuleMainApiManager.getHomeGoodsByType(pageIndex, new JsonCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (view == null)
                    return;
                if (response != null && response.body().getData() != null) {
                    // Page 1 is the first page, and only it carries the today-new list. For
                    // example, pageIndex 1 calls setTodayNewGoods and then setFirstPublishGoods.
                    // pageIndex 2 calls only setFirstPublishGoods, with that page's launch list
                    // and its hasNextPage flag.
                    if (pageIndex == 1) {
                        view.setTodayNewGoods(response.body().getData().getToday());
                        view.setFirstPublishGoods(response.body().getData().getProductLaunch(), response.body().getData().isHasNextPage());
                    } else {
                        view.setFirstPublishGoods(response.body().getData().getProductLaunch(), response.body().getData().isHasNextPage());
                    }
                }
            }
        });
    }


    //获取新品预售数据
    public void getPreSale() {
        ModuleMainApiManager.getPreSale(new JsonCallback<BQJResponse<PreSaleBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<PreSaleBean>> response) {
                // Success needs both status 200 and code 0. The window then opens only when the
                // rows list exists and holds at least one entry, so an empty result shows nothing.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (view != null && response.body().getData() != null && response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                        view.showPreSaleWindow(response.body().getData().getRows());
                    }
                }
            }
        });
    }

    //预售商品抢购通知
    public void snapUpNotice(SnapUpNoticeBean bean) {
        // The member id is read from shared preferences under the key "id". When nothing is stored
        // it falls back to "", and that empty id is sent as is.
        String memberId = (String) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("id", "");
        // Each map key takes the matching value from the bean.
        Map<String, String> map = new HashMap<>();
        map.put("title", bean.getTitle());
        map.put("msgContent", bean.getMsgContent());
        map.put("msgType", bean.getMsgType());
        map.put("registrationId", bean.getRegistrationId());
        map.put("dateTime", bean.getDateTime());
        // The server's answer, set or refused, is shown as a toast.
        ModuleMainApiManager.snapUpNotice(memberId, map, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view != null) {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    //抢购
    public void snapUp(String pic, double price, final String goodId, final int type, final int totalInventory, final String name) {
        // Only goodId goes to the server. pic, price, type, totalInventory and name are held by
        // the callback and passed to snapUpSuccess together with the SKU data the server returns.
        ModuleMainApiManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                // The view hears nothing unless code is 0 and status is 200.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                    }
                }
            }
        });
    }
}
