/*
 * Static helpers that each build one HTTP request for the mall's main module and pass the caller's
 * callback to OkGo's execute. Most responses are typed as BQJResponse wrapping an entity, and the
 * given JsonCallback or DialogCallback parses and delivers them. The class keeps no fields, so no
 * call depends on another or on call order, and any method can be called on its own. Paths come
 * from UrlConfig constants, either joined by concatenation or filled in with String.format, and
 * arguments are sent as query or form parameters or as a JSON body. The one exception is
 * checkVersion, which hands the request to AllenVersionChecker instead of OkGo.
 */
package com.zenrotor.mall.module.main.api;

import android.content.Context;
import android.text.TextUtils;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.zenrotor.mall.module.main.entity.DiaryCommentBean;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;
import com.zenrotor.mall.module.main.entity.DiaryShareUrlBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsEvaluateBean;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.IPDiaryAuthBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.module.main.entity.MoreHotSpotBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.PreSaleDetailsBean;
import com.zenrotor.mall.module.main.entity.QiNiuToken;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.zenrotor.mall.old.bean.PutIpFbBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ModuleMainApiManager {
    /**
     * String.format fills the format specifier in PRE_SALES_DETAILS with preSaleId; if the
     * constant had no specifier the id would be dropped silently, and a missing argument would
     * throw MissingFormatArgumentException before any request is sent.
     */
    public static void getPreSalesDetails(String preSaleId, JsonCallback<BQJResponse<PreSaleDetailsBean>> callback) {
        OkGo.<BQJResponse<PreSaleDetailsBean>>get(String.format(UrlConfig.PRE_SALES_DETAILS, preSaleId))
                .execute(callback);
    }

    /**
     * Pages through evaluations for all goods at a fixed 20 per page; pageIndex is turned into
     * text first, while pageSize goes through OkGo's int overload of params.
     */
    public static void getEvaluateSummary(int pageIndex, JsonCallback<BQJResponse<GoodsEvaluateBean>> callback) {
        OkGo.<BQJResponse<GoodsEvaluateBean>>get(UrlConfig.SUMMARY_GOODS_EVALUATE)
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", 20)
                .execute(callback);
    }

    /**
     * Same paging as getEvaluateSummary, but goodsId is formatted into the GOODS_EVALUATE path, so
     * both calls parse into GoodsEvaluateBean.
     */
    public static void getEvaluate(String goodsId, int pageIndex, JsonCallback<BQJResponse<GoodsEvaluateBean>> callback) {
        OkGo.<BQJResponse<GoodsEvaluateBean>>get(String.format(UrlConfig.GOODS_EVALUATE, goodsId))
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", 20)
                .execute(callback);
    }

    /**
     * Uses the same HOEM_PRESALE endpoint as getNewProductByPage, but sends only currentDay=1 and
     * no paging or member parameters.
     */
    public static void getPreSale(JsonCallback<BQJResponse<PreSaleBean>> callback) {
        OkGo.<BQJResponse<PreSaleBean>>get(UrlConfig.HOEM_PRESALE)
                .params("currentDay", 1)
                .execute(callback);
    }

    /**
     * The path is built by concatenation around BASE_URL, so goodsId sits between the goods and
     * specs segments exactly as given; a null id becomes the text "null" in the URL.
     */
    public static void snapUp(String goodsId, JsonCallback<BQJResponse<SpeceSkuBean>> callback) {
        OkGo.<BQJResponse<SpeceSkuBean>>get(UrlConfig.BASE_URL + "/optimized/goods/" + goodsId + "/specs")
                .execute(callback);
    }

    /**
     * noticeId is appended as a path segment after a slash, and every entry of the caller's map is
     * sent as a form parameter of the POST.
     */
    public static void snapUpNotice(String noticeId, Map<String, String> params, JsonCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>post(UrlConfig.SNAPUPNOTICE + "/" + noticeId)
                .params(params)
                .execute(callback);
    }

    public static void getHomePageBaseInfo(JsonCallback<BQJResponse<HomeBaseInfoBean>> callback) {
        OkGo.<BQJResponse<HomeBaseInfoBean>>get(UrlConfig.HOME_BASE_INFO)
                .execute(callback);
    }

    /**
     * memberId and accessEntrance go in as query parameters while goodsId becomes the last path
     * segment; the DialogCallback type means the caller supplies a callback that can show a dialog
     * during the load.
     */
    public static void getGoodsDetails(String goodsId, int accessEntrance, String memberId, DialogCallback<BQJResponse<GoodsDetailsBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("accessEntrance", String.valueOf(accessEntrance));
        OkGo.<BQJResponse<GoodsDetailsBean>>get(UrlConfig.GOODS_DETAILS + "/" + goodsId)
                .params(params)
                .execute(callback);
    }

    /**
     * Pages through the home goods list at 20 per page; the parameters are collected in a HashMap,
     * so their order in the query is not fixed.
     */
    public static void getHomeGoodsByType(int pageIndex, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<HomeGoodsBean>>get(UrlConfig.HOME_GOODE_NEW)
                .params(params)
                .execute(callback);
    }

    /**
     * Sends pageIndex, homeType and sortType as text, so a call with pageIndex 2, homeType 1 and
     * sortType 0 sends "2", "1" and "0"; the goodsType argument is not put into the request.
     */
    public static void getGoodsByType(String goodsType, int pageIndex, int homeType, int sortType, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        // This call sends the same "pageSize" key the other list calls use.
        params.put("pageSize", String.valueOf(20));
        params.put("homeType", String.valueOf(homeType));
        params.put("sortType", String.valueOf(sortType));
        OkGo.<BQJResponse<HomeGoodsBean>>get(UrlConfig.HOME_GOODS)
                .params(params)
                .execute(callback);
    }

    /**
     * Sends a fixed keylike value with no paging, and the result is parsed as a list of
     * MoreHotSpotBean.
     */
    public static void getHotSpot(JsonCallback<BQJResponse<List<MoreHotSpotBean>>> callback) {
        OkGo.<BQJResponse<List<MoreHotSpotBean>>>get(UrlConfig.SYSTEM_NEWS)
                .params("keylike", "baiqiujie1")
                .execute(callback);
    }

    /**
     * Reports how long a goods page was shown; the untyped OkGo.get pairs with a JsonCallback of
     * Object, so the result is not wrapped in BQJResponse here.
     */
    public static void goodsStatistic(String memberId, String goodsId, int stayTime, int accessEntrance, JsonCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("stayTime", String.valueOf(stayTime));
        params.put("goodsId", goodsId);
        params.put("accessEntrance", String.valueOf(accessEntrance));
        OkGo.get(UrlConfig.GOODS_STATISTIC)
                .params(params)
                .execute(callback);
    }

    /**
     * A new Gson serializes the whole bean to JSON, and that text is posted as the raw body with
     * the StringUtils.JSON media type, while memberId is formatted into the path.
     */
    public static void publishDiary(String memberId, PutIpFbBean bean, DialogCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.DIARY_PUBLISH, memberId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                .execute(callback);
    }

    /**
     * cartIds is appended unchanged after cartIdArray=, so the caller must pass the ids already
     * joined in the form the endpoint reads; memberId fills the SHOPPING_CART path as in the other
     * cart calls.
     */
    public static void shoppingCartDelete(String memberId, String cartIds, JsonCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>delete(String.format(UrlConfig.SHOPPING_CART, memberId) + "?cartIdArray=" + cartIds)
                .execute(callback);
    }

    /**
     * The body string is sent as-is with the JSON media type, so the caller builds the JSON; the
     * PUT goes to the same path that getShoppingCart reads.
     */
    public static void modifyShoppingCartGoods(String memberId, String body, JsonCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>put(String.format(UrlConfig.SHOPPING_CART, memberId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, body))
                .execute(callback);
    }

    /**
     * Always asks for page 1 with up to 100 entries, so one request returns at most 100 cart items
     * and any beyond that are not fetched.
     */
    public static void getShoppingCart(String memberId, JsonCallback<BQJResponse<ShoppingCartBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(1));
        params.put("pageSize", String.valueOf(100));
        OkGo.<BQJResponse<ShoppingCartBean>>get(String.format(UrlConfig.SHOPPING_CART, memberId))
                .params(params)
                .execute(callback);
    }

    /**
     * Sends a PUT with no body to the DIARY_READ path, while getdiaryRead sends a GET to the same
     * path; both parse the response into DiaryReadBean.
     */
    public static void diaryRead(String diaryId, JsonCallback<BQJResponse<DiaryReadBean>> callback) {
        OkGo.<BQJResponse<DiaryReadBean>>put(String.format(UrlConfig.DIARY_READ, diaryId))
                .execute(callback);
    }

    public static void getdiaryRead(String diaryId, JsonCallback<BQJResponse<DiaryReadBean>> callback) {
        OkGo.<BQJResponse<DiaryReadBean>>get(String.format(UrlConfig.DIARY_READ, diaryId))
                .execute(callback);
    }

    /**
     * The diary id goes into the path, and commentId and content go as form fields of the POST.
     */
    public static void commentReply(String diaryId, String commentId, String content, JsonCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("content", content);
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.DIARY_COMMENT_REPLY, diaryId))
                .params(params)
                .execute(callback);
    }

    /**
     * action is sent as its decimal text, and the caller picks the value; ipDiaryLike, by
     * contrast, maps a boolean to 1 or 0 itself.
     */
    public static void commentLike(String diaryId, String commentId, int action, JsonCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("action", String.valueOf(action));
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.DIARY_COMMENT_LIKE, diaryId))
                .params(params)
                .execute(callback);
    }

    /**
     * commentId is appended to the query by concatenation rather than through params, because the
     * DELETE is built from the full URL string.
     */
    public static void deleteComment(String diaryId, String commentId, JsonCallback<BQJResponse<Object>> callback) {
        OkGo.<BQJResponse<Object>>delete(String.format(UrlConfig.DIARY_COMMENT_DEL, diaryId) + "?commentId=" + commentId)
                .execute(callback);
    }

    /**
     * Pages comments for one diary at 20 per page; diaryId and memberId are query parameters here
     * rather than path parts.
     */
    public static void getCommentList(String memberId, String diaryId, int pageIndex, JsonCallback<BQJResponse<DiaryCommentBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("diaryId", diaryId);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        params.put("memberId", memberId);
        OkGo.<BQJResponse<DiaryCommentBean>>get(UrlConfig.DIARY_COMMENT_LIST)
                .params(params)
                .execute(callback);
    }

    /**
     * A HashMap accepts null values, so a null keyWords or memberId is put in without error; how
     * OkGo then sends it is left to the library.
     */
    public static void goodsSearch(String keyWords, int pageIndex, String memberId, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("keyWords", keyWords);
        params.put("memberId", memberId);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<HomeGoodsBean>>get(UrlConfig.GOODS_SEARCH)
                .params(params)
                .execute(callback);
    }


    /**
     * Same endpoint as getPreSale, but paged at 20 per page and narrowed by goodsName and
     * memberId, with a DialogCallback for the response.
     */
    public static void getNewProductByPage(int pageIndex, String goodsName, String memberId, DialogCallback<BQJResponse<PreSaleBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        params.put("memberId", memberId);
        params.put("goodsName", goodsName);
        OkGo.<BQJResponse<PreSaleBean>>get(UrlConfig.HOEM_PRESALE)
                .params(params)
                .execute(callback);
    }

    /**
     * memberId fills the DIARY_COMMENT_PUBLISH path, while the diary id and comment text are sent
     * as form fields.
     */
    public static void ipDiaryCommentPublish(String diaryId, String content, String memberId, JsonCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("diaryId", diaryId);
        params.put("content", content);
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.DIARY_COMMENT_PUBLISH, memberId))
                .params(params)
                .execute(callback);
    }

    /**
     * like true sends action "1" and false sends "0", and memberId goes into the DIARY_LIKE path.
     */
    public static void ipDiaryLike(String diaryId, boolean like, String memberId, JsonCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("diaryId", diaryId);
        params.put("action", like ? String.valueOf(1) : String.valueOf(0));
        OkGo.<BQJResponse<Object>>post(String.format(UrlConfig.DIARY_LIKE, memberId))
                .params(params)
                .execute(callback);
    }

    /**
     * shareKey is formatted into the path and diaryId is the only form field, and the result is
     * parsed as DiaryShareUrlBean.
     */
    public static void getIPDiaryShareUrl(String diaryId, String shareKey, JsonCallback<BQJResponse<DiaryShareUrlBean>> callback) {
        OkGo.<BQJResponse<DiaryShareUrlBean>>post(String.format(UrlConfig.DIARY_SHARE_URL, shareKey))
                .params("diaryId", diaryId)
                .execute(callback);
    }

    /**
     * pageIndex arrives as a String and is sent unchanged, unlike the other paged calls, which
     * convert an int.
     */
    public static void getIPDiaryList(String pageIndex, String memberId, String keyWord, JsonCallback<BQJResponse<IPDiaryBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", String.valueOf(20));
        params.put("keyWord", keyWord);
        params.put("memberId", memberId);
        OkGo.<BQJResponse<IPDiaryBean>>get(UrlConfig.DIARY_LIST)
                .params(params)
                .execute(callback);
    }

    /**
     * memberId fills the DIARY_PUBLISH_AUTH path, and the response is parsed as IPDiaryAuthBean.
     */
    public static void getIPDiaryPublishAuth(String memberId, JsonCallback<BQJResponse<IPDiaryAuthBean>> callback) {
        OkGo.<BQJResponse<IPDiaryAuthBean>>get(String.format(UrlConfig.DIARY_PUBLISH_AUTH, memberId))
                .execute(callback);
    }


    /**
     * Uses the same HOME_GOODS endpoint as getGoodsByType but takes the filter values as Strings
     * and adds otherType and goodCategory; a null filter value is put into the map as it is.
     */
    public static void getGoodsListByFilter(int pageIndex, String homeType, String sortType, String otherType, String goodCategory, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        params.put("homeType", homeType);
        params.put("sortType", sortType);
        params.put("otherType", otherType);
        params.put("goodCategory", goodCategory);
        OkGo.<BQJResponse<HomeGoodsBean>>get(UrlConfig.HOME_GOODS)
                .params(params)
                .execute(callback);
    }

    /**
     * Needs no parameters; the response is parsed as a list of CategoryBean.
     */
    public static void getCategoryList(JsonCallback<BQJResponse<List<CategoryBean>>> callback) {

        OkGo.<BQJResponse<List<CategoryBean>>>get(UrlConfig.CATEGORY_LIST)
                .execute(callback);
    }

    /**
     * Needs no parameters; the response is parsed as a list of GoodsFilterBean.
     */
    public static void getGoodsFilter(JsonCallback<BQJResponse<List<GoodsFilterBean>>> callback) {
        OkGo.<BQJResponse<List<GoodsFilterBean>>>get(UrlConfig.GOODS_FILTER)
                .execute(callback);
    }

    /**
     * memberId is appended directly to SHOPPING_CAT, not through String.format as with
     * SHOPPING_CART, and price and total are sent as text exactly as the caller formats them.
     */
    public static void addShoppingCart(String memberId, String goodsId, String mainGoodsId, String price, String total, DialogCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("mainGoodsId", mainGoodsId);
        params.put("price", price);
        params.put("total", total);
        OkGo.<BQJResponse<Object>>post(UrlConfig.SHOPPING_CAT + memberId)
                .params(params)
                .execute(callback);
    }

    /**
     * AllenVersionChecker's builder sets CHECK_VERSION as the request URL and registers the
     * listener to receive the response, and executeMission(context) starts the check.
     */
    public static void checkVersion(Context context, RequestVersionListener requestVersionListener) {
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(UrlConfig.CHECK_VERSION)
                .request(requestVersionListener)
                .executeMission(context);
    }

    /**
     * suffix is the only form field of the POST, and the response is parsed as QiNiuToken.
     */
    public static void getUploadToken(String suffix, JsonCallback<BQJResponse<QiNiuToken>> callback) {
        OkGo.<BQJResponse<QiNiuToken>>post(UrlConfig.SHORT_VIDEO_UPLOAD_TOKEN)
                .params("suffix", suffix)
                .execute(callback);
    }

    /**
     * Always requests page 1 with up to 100 goods for the given video, so one call covers at most
     * 100 entries.
     */
    public static void getShortVideoGoodsList(String videoId, JsonCallback<BQJResponse<ShortVideoGoodsBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("pageIndex", String.valueOf(1));
        params.put("pageSize", String.valueOf(100));
        OkGo.<BQJResponse<ShortVideoGoodsBean>>get(UrlConfig.SHORT_VIDEO_GOODS_LIST)
                .params(params)
                .execute(callback);
    }

    /**
     * title and key are posted as form fields, and the response is parsed as a BQJResponse of
     * Object.
     */
    public static void publishShortVideo(String title, String key, JsonCallback<BQJResponse<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("key", key);
        OkGo.<BQJResponse<Object>>post(UrlConfig.SHORT_VIDEO_PUBLSIH)
                .params(params)
                .execute(callback);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so goodsId is sent only when it has
     * text; otherwise the list is requested with paging alone, 20 per page.
     */
    public static void getShortVideoList(String goodsId, int pageIndex, JsonCallback<BQJResponse<ShortVideoBean>> callback) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(goodsId)) params.put("goodsId", goodsId);
        params.put("pageSize", String.valueOf(20));
        params.put("pageIndex", String.valueOf(pageIndex));
        OkGo.<BQJResponse<ShortVideoBean>>get(UrlConfig.SHORT_VIDEO_LIST)
                .params(params)
                .execute(callback);
    }

    /**
     * Takes no parameters, and the response is parsed as a BQJResponse of Boolean.
     */
    public static void uploadShortVideoAuth(JsonCallback<BQJResponse<Boolean>> callback) {
        OkGo.<BQJResponse<Boolean>>get(UrlConfig.SHORT_VIDEO_UPLOAD_AUTH)
                .execute(callback);
    }
}
