/*
 * Static helpers that queue OkGo HTTP requests for the inside-center screens: agent applications,
 * ratings, rankings, sales targets, sales orders, goods recommendations and withdrawals. Every
 * method except goodsRecommend puts the caller's token into a UrlConfig template with
 * String.format. A request sends either a Gson-built JSON body (PUT and PATCH), a map of params,
 * or nothing. Each request runs asynchronously through execute, and the caller's typed callback
 * parses the reply into BQJResponse. The paged calls send pageIndex as given and fix pageSize at
 * 20.
 */
package com.zenrotor.mall.module.inside.api;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.inside.entity.DistrubutionCommisionBean;
import com.zenrotor.mall.module.inside.entity.FireworksCelebrateBean;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.inside.entity.InsideCenterBean;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;
import com.zenrotor.mall.module.inside.entity.SalesTargetBean;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.zenrotor.mall.view.entity.RankListBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields. Each method returns as soon as its request is queued, so results arrive only
 * through the callback passed in.
 */
public class ModuleInsideCenterApi {
    /**
     * 取消代理申请
     *
     * @param accessToken
     * @param applyId
     * @param callback
     */
    public static void cancelApplyAgent(String accessToken, String applyId, DialogCallback<BQJResponse<Object>> callback) {
        // Only applyId is set on the fresh bean, and Gson leaves null fields out by default, so
        // unset reference fields do not appear in the JSON body.
        ApplyAgentSubmitInfoBean bean=new ApplyAgentSubmitInfoBean();
        bean.setApplyId(applyId);
        // The cancel request is a PUT with a JSON body, not form params.
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.APPLY_AGENT_CANCEL, accessToken))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                .execute(callback);
    }

    /**
     * 提交申请
     *
     * @param accessToken
     * @param bean
     * @param callback
     */
    public static void applyAgentSubmitInfo(String accessToken, ApplyAgentSubmitInfoBean bean, DialogCallback<BQJResponse<Object>> callback) {
        // The application goes out as form params, one string per field. The flag is turned into
        // text with String.valueOf.
        Map<String, String> map = new HashMap<>();
        map.put("realName", bean.getRealName());
        map.put("gender", bean.getGender());
        map.put("idCard", bean.getIdCard());
        map.put("mobile", bean.getMobile());
        map.put("isMarry", String.valueOf(bean.isMarry()));
        map.put("education", bean.getEducation());
        map.put("job", bean.getJob());
        map.put("location", bean.getLocation());
        // The nested picture value is serialised to a JSON string so it fits in a single form
        // field. Gson gives the text "null" when it is absent.
        map.put("idCardPic", new Gson().toJson(bean.getIdCardPic()));
        // This URL template is shared with getApplyAgentInfo, which uses GET, and
        // applyAgentModifyInfo, which uses PUT, so the HTTP method selects the operation.
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.APPLY_AGENT_SUBMIT_INFO, accessToken))
                .params(map)
                .execute(callback);
    }

    /**
     * 获取保存的个人信息
     *
     * @param accessToken
     * @param callback
     */
    public static void getApplyAgentInfo(String accessToken, DialogCallback<BQJResponse<ApplyAgentSubmitInfoBean>> callback) {
        // No params are sent; the token in the URL is all the request carries.
        OkGo.<BQJResponse<ApplyAgentSubmitInfoBean>>get(String.format(UrlConfig.APPLY_AGENT_SUBMIT_INFO, accessToken))
                .execute(callback);
    }

    /**
     * 修改申请
     *
     * @param accessToken
     * @param bean
     * @param callback
     */
    public static void applyAgentModifyInfo(String accessToken, ApplyAgentSubmitInfoBean bean, DialogCallback<BQJResponse<Object>> callback) {
        // The whole bean is serialised and then rebuilt as a JSONObject, so that the five keys
        // below can be removed before the PUT.
        String jsonString = new Gson().toJson(bean);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // isNull is true both for a missing key and for a JSON null, so remove runs only when
            // the key holds a value.
            if (!jsonObject.isNull("idCardPic")) {
                jsonObject.remove("idCardPic");
            }
            if (!jsonObject.isNull("agentFlag")) {
                jsonObject.remove("agentFlag");
            }
            if (!jsonObject.isNull("failedTime")) {
                jsonObject.remove("failedTime");
            }
            if (!jsonObject.isNull("applyTime")) {
                jsonObject.remove("applyTime");
            }
            if (!jsonObject.isNull("status")) {
                jsonObject.remove("status");
            }
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The PUT goes to the same URL the first submission was POSTed to.
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.APPLY_AGENT_SUBMIT_INFO, accessToken))
                .upRequestBody(RequestBody.create(StringUtils.JSON, jsonString))
                .execute(callback);
    }

    /**
     * 申请代理条件
     *
     * @param accessToken
     * @param callback
     */
    public static void applyAgent(String accessToken, DialogCallback<BQJResponse<ApplyAgentConditionBean>> callback) {
        // A GET with no params; the reply is parsed as ApplyAgentConditionBean.
        OkGo.<BQJResponse<ApplyAgentConditionBean>>get(String.format(UrlConfig.APPLY_AGENT, accessToken))
                .execute(callback);
    }

    /**
     * 获取我的评级
     *
     * @param token
     * @param callback
     */
    public static void getMineEvaluate(String token, JsonCallback<BQJResponse<MineEvaluateBean>> callback) {
        OkGo.<BQJResponse<MineEvaluateBean>>get(String.format(UrlConfig.MINE_EALUATE, token))
                .execute(callback);
    }

    /**
     * 获取每月排行榜
     *
     * @param token
     * @param jsonCallback
     */
    public static void getRankListByMonth(String token, JsonCallback<BQJResponse<RankListBean>> jsonCallback) {
        // The monthly and daily rankings share RankListBean and differ only in their URL template.
        OkGo.<BQJResponse<RankListBean>>get(String.format(UrlConfig.INSIDE_RANKLIST_BY_MONTH, token))
                .execute(jsonCallback);
    }

    /**
     * 获取每日排行榜
     *
     * @param token
     * @param jsonCallback
     */
    public static void getRankListByDay(String token, JsonCallback<BQJResponse<RankListBean>> jsonCallback) {
        OkGo.<BQJResponse<RankListBean>>get(String.format(UrlConfig.INSIDE_RANKLIST_BY_DAY, token))
                .execute(jsonCallback);
    }

    /**
     * 更新销售目标
     *
     * @param token
     * @param bean
     * @param callback
     */
    public static void modifySalesTarget(String token, FireworksCelebrateBean bean, JsonCallback<BQJResponse<Object>> callback) {
        // The same URL backs three calls. This PUT and the PATCH in fireworksCelebrate send the
        // same bean type, and getSalesTarget reads with GET, so only the method tells the server
        // which action is meant.
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.INSIDE_CENTER_SALES_TARGET, token))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                .execute(callback);
    }

    /**
     * 表是业绩，尽请期待
     *
     * @param token
     * @param bean
     * @param callback
     */
    public static void fireworksCelebrate(String token, FireworksCelebrateBean bean, JsonCallback<BQJResponse<Object>> callback) {
        // Same URL and body as modifySalesTarget, but sent as PATCH.
        OkGo.<BQJResponse<Object>>patch(String.format(UrlConfig.INSIDE_CENTER_SALES_TARGET, token))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                .execute(callback);
    }


    /**
     * 获取销售目标
     *
     * @param token
     * @param callback
     */
    public static void getSalesTarget(String token, JsonCallback<BQJResponse<SalesTargetBean>> callback) {
        // GET on the sales-target URL; the reply is parsed as SalesTargetBean.
        OkGo.<BQJResponse<SalesTargetBean>>get(String.format(UrlConfig.INSIDE_CENTER_SALES_TARGET, token))
                .execute(callback);
    }


    /**
     * 获取内推中心
     *
     * @param token
     * @param callback
     */
    public static void getInsideCenterUserData(String token, JsonCallback<BQJResponse<InsideCenterBean>> callback) {
        OkGo.<BQJResponse<InsideCenterBean>>get(String.format(UrlConfig.INSIDE_CENTER, token))
                .execute(callback);
    }

    /**
     * 代理商达人详情
     *
     * @param token
     * @param subMemberId
     * @param pageIndex
     * @param callback
     */
    public static void mineTeamDetails(String token, String subMemberId, int pageIndex, JsonCallback<BQJResponse<MineTeamDetailsBean>> callback) {
        // On a GET, OkGo sends the map as query params. For example, page 2 of a member gives
        // subMemberId=…&pageIndex=2&pageSize=20.
        Map<String, String> map = new HashMap<>();
        map.put("subMemberId", subMemberId);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<MineTeamDetailsBean>>get(String.format(UrlConfig.AGENT_SUBSALES, token))
                .params(map)
                .execute(callback);
    }

    /**
     * 提成获取
     *
     * @param token
     * @param callback
     */
    public static void distrubutionCommision(String token, JsonCallback<BQJResponse<DistrubutionCommisionBean>> callback) {
        // No params; the reply is parsed as DistrubutionCommisionBean.
        OkGo.<BQJResponse<DistrubutionCommisionBean>>get(String.format(UrlConfig.DISTRUBUTION_COMMISION, token))
                .execute(callback);
    }


    /**
     * 搜索销售订单
     *
     * @param token
     * @param keyWord
     * @param pageIndex
     * @param callback
     */
    public static void sellOrderSearch(String token,
                                       String keyWord,
                                       int pageIndex,
                                       JsonCallback<BQJResponse<SellOrderBean>> callback) {
        // Search sends commissionLevel fixed at 3, unlike getSellOrderList, which passes through
        // the level the caller chooses. Both hit the same SELL_ORDER URL.
        Map<String, String> map = new HashMap<>();
        map.put("keyWord", keyWord);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(20));
        map.put("commissionLevel", String.valueOf(3));
        OkGo.<BQJResponse<SellOrderBean>>get(String.format(UrlConfig.SELL_ORDER, token))
                .params(map)
                .execute(callback);
    }


    /**
     * 销售订单
     *
     * @param token
     * @param pageIndex
     * @param commissionLevel
     * @param saleDate
     * @param callback
     */
    public static void getSellOrderList(String token,
                                        int pageIndex,
                                        String commissionLevel,
                                        String saleDate,
                                        JsonCallback<BQJResponse<SellOrderBean>> callback) {
        // commissionLevel and saleDate are passed on exactly as given. Their format is not checked
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("commissionLevel", commissionLevel);
        map.put("pageSize", String.valueOf(20));
        map.put("saleDate", saleDate);
        OkGo.<BQJResponse<SellOrderBean>>get(String.format(UrlConfig.SELL_ORDER, token))
                .params(map)
                .execute(callback);
    }

    /**
     * 月销售额
     *
     * @param token
     * @param saleDate
     * @param callback
     */
    public static void getSellAmounts(String token, String saleDate, JsonCallback<BQJResponse<SellAmountBean>> callback) {
        // Sends only saleDate, as a single query param.
        OkGo.<BQJResponse<SellAmountBean>>get(String.format(UrlConfig.SELL_ORDER_AMOUNT, token))
                .params("saleDate", saleDate)
                .execute(callback);
    }

    /**
     * 推荐商品
     *
     * @param pageIndex
     * @param callback
     */
    public static void goodsRecommend(int pageIndex, JsonCallback<BQJResponse<GoodsRecommendBean>> callback) {
        // This is the only request without a token. The URL constant is used as it stands, with no
        // String.format.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<GoodsRecommendBean>>get(UrlConfig.GOODS_RECOMMEND)
                .params(map)
                .execute(callback);
    }

    /**
     * 申请提现
     *
     * @param token
     * @param amount
     * @param pwd
     * @param transferedAmount
     * @param callback
     */
    public static void withDraw(String token, String amount, String pwd, String transferedAmount, DialogCallback<BQJResponse<Object>> callback) {
        // cashWay is always "wechat" here. The amount, the cash password and transferedAmount come
        // from the caller as strings and go out as POST form params.
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("cashWay", "wechat");
        map.put("cashPwd", pwd);
        map.put("transferedAmount", transferedAmount);
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.WITH_DRAW, token)).params(map)
                .execute(callback);
    }


    /**
     * 检测提现账号
     *
     * @param token
     * @param callback
     */
    public static void checkWithDrawAccount(String token, DialogCallback<BQJResponse<WithDrawAccountBean>> callback) {
        // A POST with neither params nor body; only the token in the URL identifies the user.
        OkGo.<BQJResponse<WithDrawAccountBean>>post(String.format(UrlConfig.CHECK_WITH_DRAW_ACCOUNT, token))
                .execute(callback);
    }

    /**
     * 提现列表
     *
     * @param token
     * @param cashStatus
     * @param pageIndex
     * @param jsonCallback
     */
    public static void getWithDrawList(String token, String cashStatus, int pageIndex, JsonCallback<BQJResponse<WithDrawListBean>> jsonCallback) {
        // cashStatus is passed through as given, alongside the fixed page size.
        Map<String, String> map = new HashMap<>();
        map.put("cashStatus", cashStatus);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<WithDrawListBean>>get(String.format(UrlConfig.WITHDRAW_LIST, token))
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * 提现对应的订单详情
     *
     * @param exchangeId
     * @param token
     * @param pageIndex
     * @param callback
     */
    public static void getWithDrawDetails(String exchangeId, String token, int pageIndex, DialogCallback<BQJResponse<WithDrawDetailsBean>> callback) {
        // Unlike every other method here, exchangeId comes before the token in the parameters.
        // Callers must keep that order, because both are Strings and a swap would still compile.
        Map<String, String> map = new HashMap<>();
        map.put("exchangeId", exchangeId);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<WithDrawDetailsBean>>get(String.format(UrlConfig.WITHDRAW_DETAILS, token))
                .params(map).execute(callback);
    }
}
