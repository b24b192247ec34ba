/*
 * Static request builders for user account, team, message, address and performance endpoints, all
 * built on OkGo. Each method gathers form params or a JSON body, picks the HTTP verb and a URL
 * from UrlConfig, and calls execute with the caller's callback. The URL is usually formed by
 * String.format with a user id, while the performance endpoints append the id and goodsAttention
 * builds its URL from BASE_URL. The response is parsed as a BQJResponse wrapping the type named in
 * the callback's generic. No state is kept between calls. Paged lists send a fixed page size: 10
 * for invites and 20 for every other paged call.
 */
package com.zenrotor.mall.module.user.api;

import android.content.Context;
import android.text.TextUtils;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.entity.HelpDocBean;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;
import com.zenrotor.mall.module.user.entity.InviteListBean;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.zenrotor.mall.module.user.entity.MemberStaffBean;
import com.zenrotor.mall.module.user.entity.MessageDetailsBean;
import com.zenrotor.mall.module.user.entity.MessageTypeBean;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.module.user.entity.OrderCountBean;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.module.user.entity.UserConditionBean;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Every method returns at once. Results, whether success or failure, reach the caller only through
 * the callback passed in.
 */
public class ModuleUserApi {
    /**
     * The user-entered reason is sent as a single form field. A failed logout comes back as a list
     * of LogoutFailBean entries.
     */
    public static void userLogout(String cancelReason, DialogCallback<BQJResponse<List<LogoutFailBean>>> callback) {
        OkGo.<BQJResponse<List<LogoutFailBean>>>post(UrlConfig.USER_LOG_OUT)
                .params("cancelReason", cancelReason)
                .execute(callback);
    }

    /**
     * The id fills the FEEDBACK URL pattern. The content and a fixed source tag of "Android" are
     * always sent.
     */
    public static void feedBack(String id, String content, List<String> urlList, DialogCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("comefrom", "Android");
        // The urlList key is left out entirely when the list is null or empty. Otherwise the list
        // is sent as its toString form, so ["a.png","b.png"] goes out as "[a.png, b.png]".
        if (urlList != null && urlList.size() > 0) {
            params.put("urlList", urlList.toString());
        }

        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.FEEDBACK, id))
                .params(params)
                .execute(callback);
    }

    public static void goodsAttention(String id, String mainGoodsId, String price, boolean isCancel, JsonCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mainGoodsId", mainGoodsId);
        params.put("price", price);
        // One endpoint serves both follow and unfollow. A true isCancel sends "cancel" and a false
        // one sends "focus".
        params.put("action", isCancel ? "cancel" : "focus");
        // This URL is built by hand rather than from a UrlConfig pattern. For example, id "42"
        // gives BASE_URL + "/member/42/focus".
        String string = UrlConfig.BASE_URL + "/member/" + id + "/focus";
        OkGo.<BQJResponse<Object>>post(string)
                .params(params)
                .execute(callback);
    }

    public static void searchAgent(String searchWord, String id, DialogCallback<BQJResponse<MineEvaluateBean>> callback) {
        // This is a GET: the search word goes as a query param, and the user id fills the URL.
        OkGo.<BQJResponse<MineEvaluateBean>>get(String.format(UrlConfig.SEARCH_AGENT, id))
                .params("searchWord", searchWord)
                .execute(callback);
    }

    public static void getHelpDoc(DialogCallback<BQJResponse<List<HelpDocBean>>> callback) {
        // This takes no params and is the same for every user.
        OkGo.<BQJResponse<List<HelpDocBean>>>get(UrlConfig.HELP_DOC).execute(callback);
    }

    /**
     * Registration sends all four fields as form params. The invite code is passed through as
     * given.
     */
    public static void userRegister(String phone, String password, String invitecode, String userName, DialogCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("invitecode", invitecode);
        params.put("userName", userName);
        OkGo.<BQJResponse<Object>>post(UrlConfig.USER_REGISTER)
                .params(params)
                .execute(callback);
    }

    /**
     * Exchanges a one-key login token and a device registration id for a LoginBean.
     */
    public static void oneKeyLogin(String registrationId, String loginToken, DialogCallback<BQJResponse<LoginBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("registrationId", registrationId);
        params.put("loginToken", loginToken);
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.ONE_KEY_LOGIN)
                .params(params)
                .execute(callback);
    }

    public static void login(String username, String password, String registrationId, DialogCallback<BQJResponse<LoginBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("registrationId", registrationId);
        // The login type is always fixed to "member" for this entry point.
        params.put("type", "member");
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.USER_LOGIN)
                .params(params)
                .execute(callback);
    }

    /**
     * Pages the followed goods 20 at a time. pageIndex is passed through unchanged, so the caller
     * decides where paging starts.
     */
    public static void focusList(String userId, int pageIndex, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<HomeGoodsBean>>get(String.format(UrlConfig.FOCUS_LIST, userId))
                .params(params)
                .execute(callback);
    }

    public static void bindWithDrawAccount(String userId, ModifyUserInfoBean bean, DialogCallback<BQJResponse<Object>> callback) {
        // The bean is serialized by Gson and sent as a JSON body in a PUT to the URL formatted
        // with userId.
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.MODIFY_PASSWORD, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                .execute(callback);
    }

    public static void modifyPassword(String userId, ModifyUserInfoBean bean, DialogCallback<BQJResponse<Object>> callback) {
        // modifyPassword sends the ModifyUserInfoBean as a Gson JSON body in a PUT, not as form
        // params.
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.MODIFY_PASSWORD, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                .execute(callback);
    }

    public static void checkAuthCode(String userId, String code, DialogCallback<BQJResponse<Object>> callback) {
        // Checks a verification code for the given user. The code is sent as the only form field.
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.CHECK_AUTH_CODE, userId))
                .params("code", code)
                .execute(callback);
    }

    /**
     * This takes no user id: the account is identified by the mobile number alongside the code and
     * new password.
     */
    public static void forgetPassword(String mobile, String code, String newPassword, DialogCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("newPassword", newPassword);
        OkGo.<BQJResponse<Object>>post(UrlConfig.FORGET_PASSWORD)
                .params(params)
                .execute(callback);
    }

    public static void modifyAgent(String userId, String id, String refusedReason, boolean typeFlag, JsonCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyId", id);
        params.put("refusedReason", refusedReason);
        // The boolean travels as the text "true" or "false". applyId carries the id argument.
        params.put("typeFlag", String.valueOf(typeFlag));
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.APPALY_MODIFY_AGENT, userId))
                .params(params)
                .execute(callback);
    }

    public static void applyModifyAgent(String userId, int pageIndex, JsonCallback<BQJResponse<ApplyAgentBean>> callback) {
        // These params are chained one by one rather than through a map. The result has the same
        // effect as the map form used elsewhere.
        OkGo.<BQJResponse<ApplyAgentBean>>get(String.format(UrlConfig.APPALY_MODIFY_AGENT_LIST, userId))
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(20))
                .execute(callback);
    }

    /**
     * Shares the WXCHAT_LOGIN_BIND_PHONE endpoint with bindPhone. The fixed typeMark "regist"
     * marks this as a new-account request rather than a bind.
     */
    public static void wechatLoginRegister(String phone, String code, String invitecode, String userName, String password, DialogCallback<BQJResponse<LoginBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("invitecode", invitecode);
        params.put("userName", userName);
        params.put("password", password);
        params.put("from", "Android");
        params.put("typeMark", "regist");
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.WXCHAT_LOGIN_BIND_PHONE)
                .params(params)
                .execute(callback);
    }

    public static void bindPhone(String phone, String code, String wxUnionId, String qqUnionId, DialogCallback<BQJResponse<LoginBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // Each union id is sent only when it is non-empty, so a caller can pass just the WeChat id
        // or just the QQ id and leave the other null.
        if (!TextUtils.isEmpty(wxUnionId))
            params.put("wxUnionId", wxUnionId);
        if (!TextUtils.isEmpty(qqUnionId))
            params.put("qqUnionId", qqUnionId);
        params.put("from", "Android");
        // typeMark "bind" is what tells this call apart from wechatLoginRegister on the same URL.
        params.put("typeMark", "bind");
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.WXCHAT_LOGIN_BIND_PHONE)
                .params(params)
                .execute(callback);
    }

    public static void getAuthCode(String userId, DialogCallback<BQJResponse<Object>> callback) {
        // POST with no body or params. Only the user id in the URL identifies who receives the
        // code.
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.GET_AUTH_CODE, userId)).execute(callback);
    }

    /**
     * WeChat login sends the registration id, union id and openid.
     */
    public static void wechatLogin(String registrationId, String unionId, String openid, JsonCallback<BQJResponse<LoginBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("registrationId", registrationId);
        params.put("unionId", unionId);
        params.put("openid", openid);
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.WECHATE_LOGIN).params(params).execute(callback);
    }

    /**
     * QQ login sends only the registration id and union id, with no openid.
     */
    public static void qqLogin(String registrationId, String unionId, JsonCallback<BQJResponse<LoginBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("registrationId", registrationId);
        params.put("unionId", unionId);
        OkGo.<BQJResponse<LoginBean>>post(UrlConfig.QQ_LOGIN).params(params).execute(callback);
    }

    public static void getInviteList(String userId, int pageIndex, JsonCallback<BQJResponse<InviteListBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The from value is fixed to "poster", and this list pages 10 at a time, unlike the 20
        // used elsewhere.
        params.put("from", "poster");
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(10));
        OkGo.<BQJResponse<InviteListBean>>get(String.format(UrlConfig.INVITE_LIST, userId))
                .params(params)
                .execute(callback);
    }

    public static void getJobTypes(String userId, JsonCallback<BQJResponse<List<String>>> callback) {
        // Returns a plain list of strings for the job type choices.
        OkGo.<BQJResponse<List<String>>>get(String.format(UrlConfig.JOB_CLASS, userId)).execute(callback);
    }

    public static void inviteFriendBanner(JsonCallback<BQJResponse<List<InviteFriendBannerBean>>> callback) {
        OkGo.<BQJResponse<List<InviteFriendBannerBean>>>get(UrlConfig.INVITE_FRIEND_BANNER).execute(callback);
    }

    public static void clearMsgByType(String userId, String msgType, DialogCallback<BQJResponse<Object>> callback) {
        // Clears messages of one type. msgType selects which category is removed.
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.CLEAR_MSG_BY_TYPE, userId))
                .params("msgType", msgType)
                .execute(callback);
    }

    /**
     * Pages one message category 20 at a time. msgType is sent with every page.
     */
    public static void getMessageDetailsByMsgType(String userId, String msgType, int pageIndex, DialogCallback<BQJResponse<MessageDetailsBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("msgType", msgType);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<MessageDetailsBean>>get(String.format(UrlConfig.MESSAGE_DETAILS, userId)).params(params).execute(callback);
    }

    public static void messageRead(String userId, String msgType, JsonCallback<BQJResponse<Object>> callback) {
        // Marks a message type as read. This uses a JsonCallback instead of the DialogCallback
        // that clearMsgByType uses.
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.SYSTEM_MSG_READ, userId)).params("msgType", msgType).execute(callback);
    }

    public static void getSystemMessage(String userId, JsonCallback<BQJResponse<List<MessageTypeBean>>> callback) {
        // Returns one MessageTypeBean per message category.
        OkGo.<BQJResponse<List<MessageTypeBean>>>get(String.format(UrlConfig.SYSTEM_MSG_INFO, userId)).execute(callback);
    }

    public static void memberStaff(String userId, JsonCallback<BQJResponse<MemberStaffBean>> callback) {
        OkGo.<BQJResponse<MemberStaffBean>>get(String.format(UrlConfig.MEMBER_STAFF, userId)).execute(callback);
    }

    public static void agentProcess(String userId, JsonCallback<BQJResponse<AgentProcessBean>> callback) {
        OkGo.<BQJResponse<AgentProcessBean>>get(String.format(UrlConfig.AGENT_PROCESS, userId)).execute(callback);
    }

    public static void getOrderCount(String userId, JsonCallback<BQJResponse<OrderCountBean>> callback) {
        OkGo.<BQJResponse<OrderCountBean>>get(String.format(UrlConfig.ORDER_COUNT, userId)).execute(callback);
    }

    public static void getUserCondition(String userId, JsonCallback<BQJResponse<UserConditionBean>> callback) {
        OkGo.<BQJResponse<UserConditionBean>>get(String.format(UrlConfig.USER_CONDITION, userId)).execute(callback);
    }

    /**
     * info must already be a JSON string. It is sent as-is as the PUT body, and the same USER_INFO
     * URL is used for reading in getUserInfo.
     */
    public static void modifyUserInfo(String userId, String info, JsonCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.USER_INFO, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, info))
                .execute(callback);
    }

    public static void getUserInfo(String userId, JsonCallback<BQJResponse<UserInfoBean>> callback) {
        OkGo.<BQJResponse<UserInfoBean>>get(String.format(UrlConfig.USER_INFO, userId)).execute(callback);
    }

    public static void modifyClientService(String userId, String info, JsonCallback<BQJResponse<Object>> callback) {
        // As with modifyUserInfo, the caller supplies ready-made JSON text as the body.
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.MODIFY_CLIENT_SERVICES, userId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, info))
                .execute(callback);
    }

    public static void logout(String userId, DialogCallback<BQJResponse<Object>> callback) {
        // Session logout is a PUT with no params to a user-specific URL. It is separate from the
        // userLogout POST above.
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.LOGOUT, userId)).execute(callback);
    }

    public static void addTeamRemark(MineTeamBean.RowsBean bean, String userId, DialogCallback<BQJResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Copies every remark field from the row bean into form params. level is converted to its
        // decimal string.
        params.put("mid", bean.getMid());
        params.put("level", String.valueOf(bean.getLevel()));
        params.put("remarkname", bean.getRemarkname());
        params.put("remarklabel", bean.getRemarklabel());
        params.put("remarkmobile", bean.getRemarkmobile());
        params.put("remarkaddress", bean.getRemarkaddress());
        params.put("remarkinfo", bean.getRemarkinfo());
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.TEAM_ADD_REMARK, userId)).params(params).execute(callback);
    }

    // level -1 means no type filter
    public static void getMineTeamCount(String userId, int level, String keyWord, int pageIndex, DialogCallback<BQJResponse<MineTeamBean>> callback) {
        // The level argument goes out under the key "type". The keyword is dropped when null or
        // empty, so an unfiltered first page sends only pageIndex and pageSize.
        HashMap<String, String> params = new HashMap<>();
        if (level != -1)
            params.put("type", String.valueOf(level));
        if (!TextUtils.isEmpty(keyWord))
            params.put("keyWord", keyWord);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<MineTeamBean>>get(String.format(UrlConfig.MINE_TEAM, userId)).params(params).execute(callback);
    }

    public static void deleteAddress(String id, String addressId, JsonCallback<BQJResponse<Object>> callback) {
        // addressId is appended as a query string to the formatted address URL. For example,
        // addressId "7" gives ADDRESS_LIST formatted with id, followed by "?addressId=7".
        OkGo.<BQJResponse<Object>>delete(String.format(UrlConfig.ADDRESS_LIST, id) + "?addressId=" + addressId).execute(callback);
    }

    public static void setDefaultAddress(String id, String addressId, boolean isDefault, JsonCallback<BQJResponse<Object>> callback) {
        // The default flag is set through a PutAddressBean serialized by Gson. The PUT goes to the
        // same ADDRESS_LIST URL that the list GET and the delete use.
        PutAddressBean putAddressBean = new PutAddressBean();
        putAddressBean.setAddressId(addressId);
        putAddressBean.setDef(isDefault);
        String json = new Gson().toJson(putAddressBean);

        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.ADDRESS_LIST, id))
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(callback);
    }

    public static void getAddressList(String userId, String keyWord, int pageIndex, JsonCallback<BQJResponse<AddressBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // keyWord is always put here, even when empty, unlike getMineTeamCount, which leaves an
        // empty keyword out.
        params.put("keyWord", keyWord);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<AddressBean>>get(String.format(UrlConfig.ADDRESS_LIST, userId)).params(params).execute(callback);
    }

    public static void getPerformanceTotal(Context context, String memberId, JsonCallback<BQJResponse<PerformanceTotalBean>> callback) {
        // memberId is appended directly to the PERFORMTOTAL prefix instead of formatted in.
        // Tagging with the context lets OkGo cancel this request together with others carrying the
        // same tag.
        OkGo.<BQJResponse<PerformanceTotalBean>>get(UrlConfig.PERFORMTOTAL + memberId).tag(context).execute(callback);
    }

    public static void getPerformanceList(Context context, String memberId, String year, JsonCallback<BQJResponse<List<PerformanceTotalBean>>> callback) {
        // Fetches the performance entries for one year. Like getPerformanceTotal, it appends
        // memberId to the URL and tags the request with the context.
        OkGo.<BQJResponse<List<PerformanceTotalBean>>>get(UrlConfig.PERFORM_LIST + memberId)
                .params("year", year)
                .tag(context)
                .execute(callback);
    }
}
