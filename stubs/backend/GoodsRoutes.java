package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.str;

import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of goods details.
 * A goods is a seed "goods" record (its specs are the skus); the seed's "goodsDetails" entry with
 * the same mainGoodsId adds what only the details page shows (spec titles, banner, description,
 * labels, activities, comments). Follows live in the table "focus:<memberId>", cart rows in
 * "cart:<memberId>", dwell times in "browse", and comments made later in "comments:<mainGoodsId>",
 * shaped like the seed's (memberId, commentDate, specTitle, content, images, and "stars": the four
 * RATINGS from 1 to 5).
 */
final class GoodsRoutes {

    /** The H5 page a shared goods opens (the app hands it to WeChat and the clipboard). */
    private static final String SHARE_PAGE = "https://h5.mall.example/#/goodDetails?goodsId=";
    /** Star ratings of a comment, in the order of its "stars" array. */
    private static final String[] RATINGS = {"onlineSpeed", "fashionBeauty", "qualityGood", "goodProducts"};

    private GoodsRoutes() {
    }

    static void register(BackendServer s) {
        // GOODS_DETAILS + "/" + goodsId: memberId (whose follow is shown), accessEntrance
        s.route("GET", "/backend/optimized/goods/detail/{goodsId}", r -> details(r, goods(r, r.v("goodsId"))));
        // The member focus URL: mainGoodsId, price, action focus/cancel. FOCUS_LIST GETs the same path.
        s.route("POST", "/backend/member/{id}/focus", r -> {
            String id = str(r.self(), "id");
            JsonObject g = goods(r, r.p("mainGoodsId"));
            if (!"focus".equals(r.p("action")) && !"cancel".equals(r.p("action"))) {
                throw fail(1, "未知的操作");
            }
            List<JsonObject> follows = r.state.table("focus:" + id);
            boolean followed = follows.removeIf(f -> str(f, "mainGoodsId").equals(str(g, "mainGoodsId")));
            if ("focus".equals(r.p("action"))) {
                JsonObject f = new JsonObject();
                f.addProperty("mainGoodsId", str(g, "mainGoodsId"));
                f.addProperty("price", r.p("price").isEmpty() ? str(g, "price") : r.p("price"));
                f.addProperty("focusTime", System.currentTimeMillis());
                follows.add(0, f);
                return ok("关注成功", null);
            }
            if (!followed) {
                throw fail(1, "尚未关注该商品");
            }
            return ok("取消关注成功", null);
        });
        // SHOPPING_CAT + memberId (POST): goodsId (the sku), mainGoodsId, price, total. The same
        // sku again adds to its row's count.
        s.route("POST", "/backend/shoppingCart/{id}", r -> {
            String id = str(r.self(), "id");
            JsonObject g = goods(r, r.p("mainGoodsId"));
            JsonObject sku = sku(g, r.p("goodsId"));
            int total = r.p("total").matches("\\d{1,6}") ? Integer.parseInt(r.p("total")) : 0;
            if (total < 1) {
                throw fail(1, "购买数量有误");
            }
            List<JsonObject> cart = r.state.table("cart:" + id);
            JsonObject row = cart.stream().filter(c -> str(c, "goodsId").equals(str(sku, "goodsId"))).findFirst().orElse(null);
            int count = total + (row == null ? 0 : row.get("count").getAsInt());
            if (count > sku.get("inventory").getAsInt()) {
                throw fail(1, "商品库存不足");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("cartId", UUID.randomUUID().toString());
                row.addProperty("goodsId", str(sku, "goodsId"));
                row.addProperty("mainGoodsId", str(g, "mainGoodsId"));
                row.addProperty("goodsName", str(g, "name"));
                row.addProperty("specTitle", specTitle(sku));
                row.addProperty("pic", str(g, "pic"));
                row.add("price", sku.get("price"));
                cart.add(0, row);
            }
            row.addProperty("count", count);
            return ok("加入购物车成功", null);
        });
        // GOODS_STATISTIC: memberId, stayTime (seconds), goodsId, accessEntrance
        s.route("GET", "/backend/burial/browse/goodsDetail", r -> {
            JsonObject visit = new JsonObject();
            for (String key : new String[]{"memberId", "goodsId", "stayTime", "accessEntrance"}) {
                visit.addProperty(key, r.p(key));
            }
            visit.addProperty("time", System.currentTimeMillis());
            r.state.table("browse").add(visit);
            return ok("记录成功", null);
        });
        // GOODS_EVALUATE: the goods' rating summary and one page of its comments, newest first
        s.route("GET", "/backend/comments/{goodsId}/query", r -> {
            List<JsonObject> comments = comments(r, goods(r, r.v("goodsId")));
            JsonObject data = new JsonObject();
            data.add("brandComment", summary(comments));
            data.add("commentPage", r.page(comments));
            return ok("获取成功", data);
        });
        // The goods QR image in the share sheet
        s.route("GET", "/backend/system/getQRCode", r -> BackendServer.png(160, 160,
                str(goods(r, r.p("goodsId")), "mainGoodsId").hashCode() & 0x7F7F7F));
    }

    /** The seed goods with the mainGoodsId, else code 1. */
    private static JsonObject goods(Req r, String mainGoodsId) {
        for (JsonElement e : r.state.seed.getAsJsonArray("goods")) {
            if (str(e.getAsJsonObject(), "mainGoodsId").equals(mainGoodsId)) {
                return e.getAsJsonObject();
            }
        }
        throw fail(1, "商品不存在");
    }

    private static JsonObject sku(JsonObject g, String goodsId) {
        for (JsonElement e : g.getAsJsonArray("specs")) {
            if (str(e.getAsJsonObject(), "goodsId").equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        throw fail(1, "商品规格不存在");
    }

    /** The goods' "goodsDetails" entry, or {} (then the page shows the goods' own picture and fields). */
    private static JsonObject extra(Req r, JsonObject g) {
        JsonElement all = r.state.seed.get("goodsDetails");
        for (JsonElement e : all == null ? new JsonArray() : all.getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "mainGoodsId").equals(str(g, "mainGoodsId"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key)) {
            o.getAsJsonArray(key).forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    private static String specTitle(JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"spec1", "spec2", "spec3"}) {
            if (!str(sku, key).isEmpty()) {
                sb.append(sb.length() == 0 ? "" : " ").append(str(sku, key));
            }
        }
        return sb.toString();
    }

    /** GoodsDetailsBean. */
    private static JsonObject details(Req r, JsonObject g) {
        JsonObject extra = extra(r, g);
        String mainGoodsId = str(g, "mainGoodsId");
        int inventory = 0;
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject sku = e.getAsJsonObject();
            inventory += sku.get("inventory").getAsInt();
            min = Math.min(min, sku.get("price").getAsDouble());
            max = Math.max(max, sku.get("price").getAsDouble());
        }
        List<JsonObject> comments = comments(r, g);
        JsonObject d = new JsonObject();
        d.addProperty("goodsId", mainGoodsId);
        d.addProperty("name", str(g, "name"));
        d.addProperty("goodsStatus", extra.has("status") ? str(extra, "status") : "on_shift");
        d.add("price", g.get("price"));
        d.addProperty("minPrice", min == Double.MAX_VALUE ? 0 : min);
        d.addProperty("maxPrice", max);
        d.add("mkPrice", extra.get("mkPrice"));
        d.addProperty("postFee", extra.has("postFee") ? extra.get("postFee").getAsDouble() : 0);
        d.addProperty("inventory", inventory);
        d.add("soldOut", g.get("payedCount"));
        d.addProperty("ctotal", comments.size());
        d.addProperty("countdown", 0);
        d.addProperty("focusGoods", r.state.table("focus:" + r.p("memberId")).stream().anyMatch(f -> str(f, "mainGoodsId").equals(mainGoodsId)));
        d.addProperty("videoUrl", str(extra, "videoUrl"));
        d.addProperty("shareUrlWx", SHARE_PAGE + mainGoodsId);
        d.addProperty("shareUrlBrowse", SHARE_PAGE + mainGoodsId + "&from=browse");
        d.add("goodsLabel", BackendServer.GSON.toJsonTree(strings(extra, "labels")));
        JsonArray banner = new JsonArray();
        List<String> images = strings(extra, "banner");
        for (String image : images.isEmpty() ? List.of(str(g, "pic")) : images) {
            JsonObject b = new JsonObject();
            b.addProperty("imagePath", image);
            b.addProperty("imagePathMiddle", image);
            banner.add(b);
        }
        d.add("banner", banner);
        d.add("goodsDescList", extra.has("desc") ? extra.get("desc") : new JsonArray());
        if (!comments.isEmpty()) {
            JsonObject newest = new JsonObject();
            newest.add("nickName", comments.get(0).get("nickName"));
            newest.add("avatarImgUrl", comments.get(0).get("avatarImgUrl"));
            newest.add("content", comments.get(0).get("content"));
            d.add("commentResult", newest);
        }

        JsonObject data = new JsonObject();
        data.add("goodsDetailResult", d);
        JsonArray activities = new JsonArray();
        for (String a : strings(extra, "activities")) {
            JsonObject activity = new JsonObject();
            activity.addProperty("content", a);
            activities.add(activity);
        }
        data.add("activityList", activities);
        List<JsonObject> circles = circles(r, mainGoodsId);
        if (!circles.isEmpty()) {
            data.add("circleList", circles.get(0));
        }
        data.addProperty("circleTotal", circles.size());
        data.add("recommendList", recommend(r, g));
        data.addProperty("contactFlag", !extra.has("contact") || extra.get("contact").getAsBoolean());
        return data;
    }

    /** The goods' comments as GoodsEvaluateBean rows (plus "stars"), newest first. */
    private static List<JsonObject> comments(Req r, JsonObject g) {
        List<JsonObject> all = new ArrayList<>();
        JsonObject extra = extra(r, g);
        if (extra.has("comments")) {
            extra.getAsJsonArray("comments").forEach(e -> all.add(e.getAsJsonObject()));
        }
        all.addAll(r.state.table("comments:" + str(g, "mainGoodsId")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all) {
            JsonObject row = c.deepCopy();
            JsonObject member = r.state.members.get(str(c, "memberId"));
            if (member != null) {
                row.add("nickName", member.get("nickName"));
                row.add("avatarImgUrl", member.get("avatarUrl"));
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject c) -> str(c, "commentDate")).reversed());
        return rows;
    }

    /** GoodsEvaluateBean.BrandCommentBean: the mean of each rating and the share of good comments. */
    private static JsonObject summary(List<JsonObject> comments) {
        JsonObject summary = new JsonObject();
        int good = 0;
        double[] sums = new double[RATINGS.length];
        for (JsonObject c : comments) {
            double sum = 0;
            for (int i = 0; i < RATINGS.length; i++) {
                double star = c.getAsJsonArray("stars").get(i).getAsDouble();
                sums[i] += star;
                sum += star;
            }
            good += sum / RATINGS.length >= 4 ? 1 : 0;
        }
        summary.addProperty("goodComment", comments.isEmpty() ? 100 : Math.round(100f * good / comments.size()));
        for (int i = 0; i < RATINGS.length; i++) {
            summary.addProperty(RATINGS[i], comments.isEmpty() ? 5 : Math.round(10 * sums[i] / comments.size()) / 10.0);
        }
        return summary;
    }

    /** The diaries about the goods as friend-circle materials, newest first. */
    private static List<JsonObject> circles(Req r, String mainGoodsId) {
        List<JsonObject> circles = new ArrayList<>();
        for (JsonElement e : r.state.seed.getAsJsonArray("diary")) {
            JsonObject diary = e.getAsJsonObject();
            JsonObject member = r.state.members.get(str(diary, "memberId"));
            if (str(diary, "goodsId").equals(mainGoodsId) && member != null) {
                JsonObject c = new JsonObject();
                c.add("avatarImg", member.get("avatarUrl"));
                c.add("nickName", member.get("nickName"));
                c.add("content", diary.get("content"));
                c.add("createTime", diary.get("createTime"));
                circles.add(c);
            }
        }
        circles.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed());
        return circles;
    }

    /** Up to 6 other goods, those of the same category first. */
    private static JsonArray recommend(Req r, JsonObject g) {
        List<JsonObject> others = new ArrayList<>();
        r.state.seed.getAsJsonArray("goods").forEach(e -> {
            if (!str(e.getAsJsonObject(), "mainGoodsId").equals(str(g, "mainGoodsId"))) {
                others.add(e.getAsJsonObject());
            }
        });
        others.sort(Comparator.comparing((JsonObject o) -> !str(o, "cateId").equals(str(g, "cateId"))));
        JsonArray list = new JsonArray();
        for (JsonObject o : others.subList(0, Math.min(6, others.size()))) {
            JsonObject item = new JsonObject();
            item.add("goodsId", o.get("mainGoodsId"));
            item.add("name", o.get("name"));
            item.add("pic", o.get("pic"));
            item.add("price", o.get("price"));
            list.add(item);
        }
        return list;
    }
}
