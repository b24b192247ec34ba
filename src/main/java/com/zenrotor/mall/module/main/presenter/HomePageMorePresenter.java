/*
 * Serves the home "more" list: it loads typed goods pages, registers sale-start reminders and
 * fetches spec data before a flash purchase. Each call is asynchronous. Results go back to
 * HomePageMoreView, except reminders, which go straight to a toast.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.HomePageMoreView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class HomePageMorePresenter extends KBasePresenter<HomePageMoreView> {

    @Override
    protected void init() {

    }


    /**
     * 开抢提醒 接口
     * @param snapUpNoticeBean
     */

    public void snapUpNotice(SnapUpNoticeBean snapUpNoticeBean) {
        // The user id comes from the older preferences helper under the key "id", with an empty
        // string when it is absent, and not from BQJSPUtils as in the other calls.
        String userId = (String) SharedPreferencesHelper.
                getInstance(view.getContext()).
                getSharedPreference("id", "");
        // Five reminder fields are copied from the bean as given; a null field goes into the map
        // as null.
        Map<String, String> map = new HashMap<>();

        map.put("title", snapUpNoticeBean.getTitle());
        map.put("msgContent", snapUpNoticeBean.getMsgContent());
        map.put("msgType", snapUpNoticeBean.getMsgType());


        map.put("registrationId", snapUpNoticeBean.getRegistrationId());
        map.put("dateTime", snapUpNoticeBean.getDateTime());

        // The server's answer, set or refused, is shown as a toast.
        ModuleMainApiManager.snapUpNotice(userId, map, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view != null) {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });

    }

    /**
     * 点击立即抢抢购
     */
    public  void snapUp(String pic, double price, String goodId, int type, int totalInventory, String name) {
        ModuleMainApiManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (null == view) {
                    return;
                }
                // Only status 200 with code 0 passes the spec data and the caller's fields to the
                // view.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }

    /**
     * 获取首页更多 的商品数据
     * @param page
     * @param homeType
     * @param pageSize
     */
    public void getListData(int page, int homeType, int pageSize) {
        // This request sends the stored token instead of the member id, and homeType is echoed
        // back to the view with the rows.
        ModuleMainApiManager.getGoodsByType(BQJSPUtils.getToken(view.getContext()), page, homeType, pageSize, new JsonCallback<BQJResponse<HomeGoodsBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (null == view) {
                    return;
                }
                // Only a non-empty page reaches the view. For example, a last page with zero rows
                // makes no call, so the view keeps what it already shows.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                    view.setGoodDataUI(response.body().getData().getRows(), homeType);
                }
            }
        });
    }


    public HomePageMorePresenter(HomePageMoreView view) {
        super(view);
    }

}
