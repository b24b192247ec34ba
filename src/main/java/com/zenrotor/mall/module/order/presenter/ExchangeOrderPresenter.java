/*
 * Runs the actions on the after-sale exchange order list: load orders by status, confirm receipt,
 * cancel after-sale, submit a tracking number and look up a carrier. Each method sends one request
 * through ModuleOrderApi. It then refreshes the list, shows a toast or posts an EventBus event,
 * depending on the method. Most calls take the member id from BQJSPUtils, but cancelling reads it
 * from a separate preference store. `view.getContext()` is read before the request starts, so the
 * view must be attached at call time.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.event.ExpressCompanyEvent;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.ExchangeOrderView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import org.simple.eventbus.EventBus;

/**
 * 售后退换货订单列表
 */
public class ExchangeOrderPresenter  extends KBasePresenter <ExchangeOrderView>{
    public ExchangeOrderPresenter(ExchangeOrderView view) {
        super(view);
    }

    /**
     * There is no setup here; each action is started by the view.
     */
    @Override
    protected void init() {

    }

    /**
     * 确认收货，客户确认售后换货
     */
    public void receiver(String orderId){
        // On code 0 the list reloads through refreshDataUI. Any other code is ignored silently,
        // with no toast.
        ModuleOrderApi.receive(BQJSPUtils.getMemberId(view.getContext()), orderId, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() ==0){
                    view.refreshDataUI();
                }
            }
        });
    }

    /**
     * 根据编码获取快递公司，结果通过 EventBus 发出
     */
    public void getExpressCompanyByCode(String expressCode){
        // This callback is built without a context, unlike the others. The carrier name goes to
        // EventBus subscribers as an ExpressCompanyEvent, not to the view, yet a null view still
        // stops the post.
        ModuleOrderApi.getExpressCompany(expressCode, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() ==0){
                    EventBus.getDefault().post(new ExpressCompanyEvent(response.body().getData()));
                }
            }
        });
    }

    /**
     * 顾客填写快递单号
     */
    public void writeExpress(String orderGoodsId, String expressNo){
        // The server message is toasted whatever the code, and the list is not refreshed after the
        // tracking number is written.
        ModuleOrderApi.writeExpress(BQJSPUtils.getMemberId(view.getContext()), orderGoodsId, expressNo, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
            }
        });
    }

    /**
     * 取消售后
     */
    public void cancleAfterMarket(String orderId){
        // The user id here comes from the "baiqiujie" preferences under key "id", not from
        // BQJSPUtils. It defaults to an empty string when the key is absent.
        String userId = (String) SharedPreferencesHelper.getInstance(view.getContext(), "baiqiujie").getValue("id", "");
        ModuleOrderApi.cancleAfterMarket(userId,orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                // Code 0 gives a fixed success toast plus a list refresh. Any other code shows the
                // server message and leaves the list as it is.
                if (response.body().getCode()== 0){
                    ToastUtils.showShortToast(view.getContext(),"取消售后成功");
                    view.refreshDataUI();
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }

    /**
     * 根据状态获取对应的订单列表
     */
    public void getOrderListByStatus(String orderId,int status){
        // The second argument is always an empty string. The returned data is bound whatever the
        // response code.
        ModuleOrderApi.getOrderByStatus(orderId,"",status,new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view != null){
                    view.setDataUI(response.body().getData());
                }
            }
        });
    }
}
