/*
 * Builds and sends the HTTP requests for orders, after-sales and image uploads, one static method
 * per request, each handing the parsed response to the given callback. Parameters go either as
 * query or form params, or, in the JSON-body calls, as a string the caller has already serialized.
 * Several paths take the member or order id directly through String.format or concatenation. The
 * class holds no state and does not check its arguments, so ids and JSON must be prepared by the
 * caller.
 */
package com.zenrotor.mall.module.order.api;

import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.LogisGoodsImgBean;
import com.zenrotor.mall.module.order.entity.LogisticsInfoBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderEvaluateBean;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Static wrappers over OkGo for orders, after-sales and uploads. Each call is asynchronous and
 * reports only through its callback. Calls marked "JSON body" send the given string as
 * application/json.
 */
public class ModuleOrderApi {

    /**
     * 多图上传：每个文件作为 multipart 的一个 "files" 部分，返回的地址与文件顺序一致
     */
    public static void mutilyImageUpload(List<File> files, JsonCallback<BQJResponse<List<UploadFileBean>>> callback) {
        // addFileParams adds one multipart part per file, all under the same "files" name.
        OkGo.<BQJResponse<List<UploadFileBean>>>post(UrlConfig.MUTILY_IMAGE_UPLOAD)
                .addFileParams("files", files)
                .execute(callback);
    }

    /**
     * 单图上传，走多图上传接口，返回一项
     */
    public static void uploadImage(File file, JsonCallback<BQJResponse<List<UploadFileBean>>> callback) {
        // Sends the file as a single "files" part, giving the server the same shape as a one-item
        // batch.
        OkGo.<BQJResponse<List<UploadFileBean>>>post(UrlConfig.MUTILY_IMAGE_UPLOAD)
                .params("files", file)
                .execute(callback);
    }

    /**
     * 根据快递单号查快递公司名称
     */
    public static void getExpressCompany(String code, JsonCallback<BQJResponse<String>> callback) {
        OkGo.<BQJResponse<String>>get(UrlConfig.GET_EXPRESS_COMPANY_NAME)
                .params("code", code)
                .execute(callback);
    }

    /**
     * 按订单 id（空为全部）、关键字和状态查订单。status：0 全部，1 待付款，2 待发货，3 待收货，4 待评价，5 售后
     */
    public static void getOrderByStatus(String orderId, String keyWord, int status, JsonCallback<BQJResponse<OrderBean>> callback) {
        // All three values go as query parameters of a GET; status is sent as text, e.g. 3 becomes
        // "3".
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("keyWord", keyWord);
        params.put("status", String.valueOf(status));
        OkGo.<BQJResponse<OrderBean>>get(UrlConfig.ORDER)
                .params(params)
                .execute(callback);
    }

    /**
     * 提交订单，JSON body；返回新订单的 orderId、price 和 expireTime
     */
    public static void createOrder(String json, JsonCallback<BQJResponse<OrderBean.RowsBean>> callback) {
        // The same ORDER url serves listing by GET and creating by POST.
        OkGo.<BQJResponse<OrderBean.RowsBean>>post(UrlConfig.ORDER)
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(callback);
    }

    /**
     * 收货地址列表第一页（默认地址排在最前）
     */
    public static void getOrderAddressList(String memberId, JsonCallback<BQJResponse<BQJListResponse<OrderAddressBean>>> callback) {
        // Only the first page of up to 20 addresses is requested; later pages are never fetched
        // here.
        OkGo.<BQJResponse<BQJListResponse<OrderAddressBean>>>get(String.format(UrlConfig.ADDRESS_LIST, memberId))
                .params("pageIndex", 1)
                .params("pageSize", 20)
                .execute(callback);
    }

    /**
     * 修改订单（收货地址），JSON body
     */
    public static void orderUpdate(String json, JsonCallback<BQJResponse<Object>> callback) {
        // Sent as PATCH to ORDER_UPDATE, the same url that orderDelete calls with DELETE.
        OkGo.<BQJResponse<Object>>patch(UrlConfig.ORDER_UPDATE)
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(callback);
    }

    /**
     * 删除订单
     */
    public static void orderDelete(String memberId, String orderId, JsonCallback<BQJResponse<Object>> callback) {
        // The ids are concatenated into the query string exactly as given.
        OkGo.<BQJResponse<Object>>delete(UrlConfig.ORDER_UPDATE + "?memberId=" + memberId + "&orderId=" + orderId)
                .execute(callback);
    }

    /**
     * Cancels an order with the given reason, sending the member id, order id and reason as params
     * of a POST.
     */
    public static void orderCancle(String memberId, String orderId, String cancelReason, JsonCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("orderId", orderId);
        params.put("cancelReason", cancelReason);
        OkGo.<BQJResponse<Object>>post(UrlConfig.ORDER_CANCEL)
                .params(params)
                .execute(callback);
    }

    /**
     * 提醒发货
     */
    public static void orderRemind(String memberId, String orderId, JsonCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>post(UrlConfig.ORDER_WARN)
                .params("memberId", memberId)
                .params("orderId", orderId)
                .execute(callback);
    }

    /**
     * 确认收货
     */
    public static void receive(String memberId, String orderId, JsonCallback<BQJResponse<Object>> callback) {
        // receive and delayReceive share orderReceive and differ only in the delay flag.
        orderReceive(memberId, orderId, false, callback);
    }

    /**
     * 延迟收货（每单一次），同一接口带 delay=true
     */
    public static void delayReceive(String memberId, String orderId, JsonCallback<BQJResponse<Object>> callback) {
        orderReceive(memberId, orderId, true, callback);
    }

    private static void orderReceive(String memberId, String orderId, boolean delay, JsonCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("orderId", orderId);
        // delay is sent as the text "true" or "false" next to the two ids, on the same url for
        // both cases.
        params.put("delay", String.valueOf(delay));
        OkGo.<BQJResponse<Object>>post(UrlConfig.ORDER_RECEIVER)
                .params(params)
                .execute(callback);
    }

    /**
     * 已取消/已完成订单的商品再次加入购物车，JSON body
     */
    public static void orderAddCart(String memberId, String json, JsonCallback<BQJResponse<AddCartBean>> callback) {
        OkGo.<BQJResponse<AddCartBean>>post(String.format(UrlConfig.ORDER_ADD_CART, memberId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(callback);
    }

    /**
     * 订单详情里的物流（路径后接 会员id/订单id）
     */
    public static void getDeliveryInfo(String memberId, String orderId, JsonCallback<BQJResponse<DeliveryInfoBean>> callback) {
        // The member id is appended straight after DELIVERYINFO, followed by a slash and the order
        // id.
        OkGo.<BQJResponse<DeliveryInfoBean>>get(UrlConfig.DELIVERYINFO + memberId + "/" + orderId)
                .execute(callback);
    }

    public static void getOrderLogisticsInfo(String memberId, String orderId, JsonCallback<BQJResponse<LogisticsInfoBean>> callback) {
        // The url format receives the member id first and the order id second, the same order as
        // getOrderGoodsInfo.
        OkGo.<BQJResponse<LogisticsInfoBean>>get(String.format(UrlConfig.ORDER_DELIVER_LOGISTICS, memberId, orderId))
                .execute(callback);
    }

    /**
     * 订单已发货的商品
     */
    public static void getOrderGoodsInfo(String memberId, String orderId, JsonCallback<BQJResponse<List<LogisGoodsImgBean>>> callback) {
        OkGo.<BQJResponse<List<LogisGoodsImgBean>>>get(String.format(UrlConfig.ORDER_DELIVERGOODS, memberId, orderId))
                .execute(callback);
    }

    /**
     * 评价订单，JSON body
     */
    public static void orderEvaluate(String memberId, String json, JsonCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.ORDER_EVALUATE, memberId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(callback);
    }

    public static void orderWatchEvaluate(String orderId, JsonCallback<BQJResponse<OrderEvaluateBean>> callback) {
        // Reads back an existing evaluation for the order; unlike orderEvaluate it needs no member
        // id.
        OkGo.<BQJResponse<OrderEvaluateBean>>get(String.format(UrlConfig.ORDER_WATCH_EVALUATE, orderId))
                .execute(callback);
    }

    /**
     * 申请退款/退货/换货，JSON body（PostTuikuan）
     */
    public static void orderChangeGoods(String memberId, String json, JsonCallback<BQJResponse<Object>> callback) {
        // Refund, return and exchange all use this one call; the kind travels inside the JSON.
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.ORDER_CHANGE_GOODS, memberId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(callback);
    }

    /**
     * 订单商品的可退金额
     */
    public static void getPreRefundInfo(String orderGoodsId, JsonCallback<BQJResponse<PreRefundInfoBean>> callback) {
        // The orderGoodsId fills the url format, so the amount is looked up per goods line, not
        // per order.
        OkGo.<BQJResponse<PreRefundInfoBean>>get(String.format(UrlConfig.ORDER_REFUND_GOODS_INFO, orderGoodsId))
                .execute(callback);
    }

    /**
     * 售后寄回商品的快递单号
     */
    public static void writeExpress(String memberId, String orderGoodsId, String expressNo, JsonCallback<BQJResponse<Object>> callback) {
        // APPLY is followed by the member id and an action suffix, the same pattern
        // cancleAfterMarket uses with "cancel".
        OkGo.<BQJResponse<Object>>post(UrlConfig.APPLY + "/" + memberId + "/express")
                .params("orderGoodsId", orderGoodsId)
                .params("expressNo", expressNo)
                .execute(callback);
    }

    /**
     * 取消订单的售后申请
     */
    public static void cancleAfterMarket(String userId, String orderId, JsonCallback<BQJResponse<Object>> callback) {
        // Cancels by order id, whereas writeExpress works on a single goods line.
        OkGo.<BQJResponse<Object>>post(UrlConfig.APPLY + "/" + userId + "/cancel")
                .params("orderId", orderId)
                .execute(callback);
    }
}
