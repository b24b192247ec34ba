/*
 * Presenter behind the order details screen: each public method sends one ModuleOrderApi request
 * and, when the reply comes, either calls the matching OrderDetailsView method or shows the server
 * message as a toast. Most calls also send the member id read through BQJSPUtils. Its only state
 * is the last loaded order row, which getOrderInfoByOrderId replaces and the screen reads back
 * through getOrderInfoBean. Every callback first returns when view is null, and a successful
 * delayed receipt calls getOrderInfoByOrderId again to refresh the screen.
 */
package com.zenrotor.mall.module.order.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderDetailsView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情：加载订单，以及改地址、取消、提醒发货、确认/延迟收货、删除、再次购买
 */
public class OrderDetailsPresenter extends KBasePresenter<OrderDetailsView> {
    /**
     * The order as last loaded. Empty until the first load returns, so taps before that find no
     * status and do nothing.
     */
    private OrderBean.RowsBean orderInfoBean = new OrderBean.RowsBean();

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    /**
     * Nothing to prepare; all work starts from the public request methods.
     */
    @Override
    protected void init() {

    }

    /**
     * Returns the held instance itself, so a caller's edits stay visible here until the next
     * successful load replaces it.
     */
    public OrderBean.RowsBean getOrderInfoBean() {
        return orderInfoBean;
    }

    /**
     * Queries orders by passing the id with an empty status and 0, and treats the first returned
     * row as the order.
     */
    public void getOrderInfoByOrderId(String orderId) {
        ModuleOrderApi.getOrderByStatus(orderId, "", 0, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view == null) {
                    return;
                }
                // A non-zero code only shows the server message and keeps the previously loaded
                // order.
                if (response.body().getCode() != 0) {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    return;
                }
                OrderBean orderBean = response.body().getData();
                // With no rows nothing is bound and orderInfoBean keeps its old value, so the
                // screen stays as it was.
                if (orderBean != null && orderBean.getRows() != null && orderBean.getRows().size() > 0) {
                    // Stored first, so a view that calls getOrderInfoBean during the binding calls
                    // below already sees the new row.
                    orderInfoBean = orderBean.getRows().get(0);
                    view.bindOrderInfoDataToUI(orderBean);
                    view.bindBottomInfoDataToUI(constructorInfo(orderInfoBean));
                }
            }
        });
    }

    /**
     * 底部信息：订单编号（可复制）、下单时间、付款时间（已付款才有）、实付款
     */
    private List<OrderInfoBean> constructorInfo(OrderBean.RowsBean rowsBean) {
        // Rows keep a fixed order. For an unpaid order the list is 订单编号, 下单时间, 实付款, three rows;
        // once payTime is set it grows to four, with 付款时间 third.
        List<OrderInfoBean> infoBeans = new ArrayList<>();
        infoBeans.add(new OrderInfoBean("订单编号", rowsBean.getOrderCode(), true));
        infoBeans.add(new OrderInfoBean("下单时间", rowsBean.getInsertedOn(), false));
        // TextUtils.isEmpty treats null and the empty string alike, so both leave the payment row
        // out.
        if (!TextUtils.isEmpty(rowsBean.getPayTime())) {
            infoBeans.add(new OrderInfoBean("付款时间", rowsBean.getPayTime(), false));
        }
        infoBeans.add(new OrderInfoBean("实付款", "¥" + DoubleArith.DF(rowsBean.getPrice()), false));
        return infoBeans;
    }

    /**
     * 最新物流，只取轨迹列表
     */
    public void getDeliveryInfo(String orderId) {
        // Unlike the action calls, this uses JsonCallback and shows no toast on failure.
        ModuleOrderApi.getDeliveryInfo(BQJSPUtils.getMemberId(view.getContext()), orderId, new JsonCallback<BQJResponse<DeliveryInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                if (view == null) {
                    return;
                }
                // A non-zero code or missing data binds null, so the view must handle a null list;
                // the list can also be null when the data has no traceDetailDO.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                } else {
                    view.bindDeliveryInfoDataToUI(null);
                }
            }
        });
    }

    /**
     * 修改收货地址，成功后把新地址显示出来
     */
    public void orderUpdate(PatchOrderBean patchOrderBean) {
        // Sends the whole PatchOrderBean as JSON with no member id; the toast shows the server
        // message on success and on failure.
        ModuleOrderApi.orderUpdate(new Gson().toJson(patchOrderBean), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    // String concatenation turns a null part into the text "null", so replace
                    // removes it; for example "Guangdong" + "Shenzhen" + null + "Road 1" becomes
                    // "GuangdongShenzhennullRoad 1" and then "GuangdongShenzhenRoad 1".
                    String address = (patchOrderBean.getProvince() + patchOrderBean.getCity()
                            + patchOrderBean.getArea() + patchOrderBean.getHouseNumber()).replace("null", "");
                    // The new name, phone and address come from the request bean, not from the
                    // server reply.
                    view.refreshUIData(patchOrderBean.getReceiverName(), patchOrderBean.getReceiverPhone(), address);
                }
            }
        });
    }

    /**
     * The cancel reason is sent as given; on failure only a toast appears and the view is not
     * called.
     */
    public void orderCancle(String orderId, String cancleOrderReason) {
        ModuleOrderApi.orderCancle(BQJSPUtils.getMemberId(view.getContext()), orderId, cancleOrderReason, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.orderCancleSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 提醒发货，结果只提示服务器的消息
     */
    public void orderRemind(String orderId) {
        ModuleOrderApi.orderRemind(BQJSPUtils.getMemberId(view.getContext()), orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });
    }

    /**
     * 确认收货；isDelay 为 true 时是延迟收货，成功后重新加载订单（delayedOnce 随之更新）
     */
    public void orderConfirm(String orderId, boolean isDelay) {
        // One callback serves both endpoints, and isDelay chooses the request below as well as the
        // follow-up here.
        DialogCallback<BQJResponse<Object>> callback = new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    // After a delay the order is fetched again through getOrderInfoByOrderId,
                    // which rebinds the whole screen; after a confirm only orderConfirmSuccess is
                    // called and nothing is reloaded.
                    if (isDelay) {
                        getOrderInfoByOrderId(orderId);
                    } else {
                        view.orderConfirmSuccess();
                    }
                }
            }
        };
        // Read once and used by whichever endpoint isDelay selects.
        String memberId = BQJSPUtils.getMemberId(view.getContext());
        if (isDelay) {
            ModuleOrderApi.delayReceive(memberId, orderId, callback);
        } else {
            ModuleOrderApi.receive(memberId, orderId, callback);
        }
    }

    /**
     * Passes the same orderId back through deleteOrderSuccess, so the caller can tell which order
     * was removed.
     */
    public void orderDelete(String orderId) {
        ModuleOrderApi.orderDelete(BQJSPUtils.getMemberId(view.getContext()), orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.deleteOrderSuccess(orderId);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 再次购买：订单商品加入购物车，结果里有成功和失败的种数
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean) {
        // The request body is the Gson JSON of OrderAddCartBean, and the member id travels as a
        // separate argument.
        ModuleOrderApi.orderAddCart(BQJSPUtils.getMemberId(view.getContext()), new Gson().toJson(orderAddCartBean), new DialogCallback<BQJResponse<AddCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The AddCartBean passed here is the reply data as received and is null if the
                    // server sent none.
                    view.addCartSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
