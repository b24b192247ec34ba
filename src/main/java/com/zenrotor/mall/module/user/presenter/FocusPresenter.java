/*
 * Backs the followed-goods screen. It loads the member's followed goods one page at a time,
 * follows or unfollows a single goods item, and fetches a flash-sale item's spec data before
 * purchase. Each method sends one async request through the module API classes, adding the member
 * id read from shared preferences where the call needs it. Each callback drops the result if the
 * view has gone, and it forwards data only when the response code is 0, so a non-zero code changes
 * nothing in the UI. Results reach the view through its callback methods, not through return
 * values.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.FocusView;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class FocusPresenter extends KBasePresenter<FocusView> {

    public FocusPresenter(FocusView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 秒杀关注点击商品，获取商品规格
     * @param pic               商品图片
     * @param price             商品价格
     * @param goodId            商品id
     * @param type              秒杀类型
     * @param totalInventory    商品总库存
     */
    public void snapUp(final String pic, final double price, final String goodId, final int type, final int totalInventory, final String name) {
        // Only goodId goes to the server. The pic, price, type, totalInventory and name arguments
        // are captured by the callback and passed back unchanged, so the view gets the fetched
        // specs together with the item it already showed.
        ModuleMainApiManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }

    /**
     * 关注与取消关注商品
     * @param isCancle 是否是取消关注
     */
    public void goodsAttention(final boolean isCancle, final String goodsId, String sku){
        // The server gets isCancle as the direction of the change, and the same captured flag
        // later picks the cancel or success toast. On code 0 the view gets only the goods id, not
        // the new follow state.
        ModuleUserApi.goodsAttention(BQJSPUtils.getMemberId(view.getContext()), goodsId, sku, isCancle, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (isCancle){
                        ToastUtils.showShortToast(view.getContext(),"取消关注");
                    }else {
                        ToastUtils.showShortToast(view.getContext(),"关注成功");
                    }

                    view.attentionStateChanged(goodsId);
                }
            }
        });
    }

    /**
     * 获取关注商品列表
     * @param page 页码
     */
    public void getFocusList(int page){
        // Each call fetches one page by number; joining pages together is left to the view.
        ModuleUserApi.focusList(BQJSPUtils.getMemberId(view.getContext()), page,new JsonCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindFocusListDataToUI(response.body().getData());
                }
            }
        });

    }

}
