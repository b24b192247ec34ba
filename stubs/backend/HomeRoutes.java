package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.str;

import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the home page, read
 * from the seed's "categories", "goods", "specTitles", "snapUps" (today's snap-up sales, starting
 * startsInMinutes after the server started), "banners", "news" and "preSales" (announced
 * announcedDaysAgo days before the server's start date). Reminders go to the table "remind:<memberId>".
 */
final class HomeRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** How many news the home page's ticker shows. */
    private static final int TICKER_NEWS = 3;
    /** A placeholder video: an MP4 file type box alone. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        long started = System.currentTimeMillis();
        LocalDate startDate = LocalDate.now(ZONE);
        // The presales' videos are served as placeholder files, as the seed's pictures are.
        for (JsonElement pre : s.state.seed.getAsJsonArray("preSales")) {
            for (JsonElement video : pre.getAsJsonObject().getAsJsonArray("video")) {
                String url = str(video.getAsJsonObject(), "imagePath");
                s.state.files.putIfAbsent(url.substring(url.lastIndexOf('/') + 1), MP4);
            }
        }
        // HOME_BASE_INFO: categories, banners, the ticker's news and the milliseconds left of today
        s.route("GET", "/backend/optimized/home/base", r -> {
            JsonObject data = new JsonObject();
            JsonArray cates = new JsonArray();
            for (JsonElement e : r.state.seed.getAsJsonArray("categories")) {
                JsonObject cate = new JsonObject();
                cate.addProperty("categoryId", str(e.getAsJsonObject(), "id"));
                cate.addProperty("categoryName", str(e.getAsJsonObject(), "name"));
                cate.add("pic", e.getAsJsonObject().get("pic"));
                cates.add(cate);
            }
            data.add("cateList", cates);
            ZonedDateTime now = ZonedDateTime.now(ZONE);
            data.addProperty("newToday", now.toLocalDate().plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli()
                    - now.toInstant().toEpochMilli());
            data.add("settings", r.state.seed.getAsJsonArray("banners"));
            List<JsonObject> news = news(r, "");
            data.add("sysNews", BackendServer.GSON.toJsonTree(news.subList(0, Math.min(TICKER_NEWS, news.size()))));
            return data;
        });
        // HOME_GOODE_NEW: today's snap-up goods and one page of the launch list, newest first
        s.route("GET", "/backend/optimized/home/goods", r -> {
            JsonObject data = r.page(rows(launches(r, started)));
            data.add("productLaunch", data.remove("rows"));
            data.add("today", BackendServer.GSON.toJsonTree(rows(today(r, started))));
            return data;
        });
        // HOME_GOODS: homeType 1 (today's snap-ups) and 2 (launches) for the home page's "more";
        // 4 综合 (the seed's order), 5 销量, 6 价格 for the mall: the goods on sale, in the direction
        // sortType (ASC/DESC), in the category goodCategory and through the filter otherType
        // ("inStock" or "price:min-max"); "" for all
        s.route("GET", "/backend/goods", r -> {
            String type = r.p("homeType");
            List<JsonObject> list = "1".equals(type) ? today(r, started) : "2".equals(type) ? launches(r, started) : onSale(r, started);
            list.removeIf(g -> !r.p("goodCategory").isEmpty() && !r.p("goodCategory").equals(str(g, "cateId"))
                    || !passes(g, r.p("otherType")));
            Comparator<JsonObject> order = "5".equals(type) ? Comparator.comparingInt(g -> g.get("payedCount").getAsInt())
                    : "6".equals(type) ? Comparator.comparingDouble(g -> g.get("price").getAsDouble()) : null;
            if (order != null) {
                list.sort("ASC".equalsIgnoreCase(r.p("sortType")) ? order : order.reversed());
            }
            return r.page(rows(list));
        });
        // HOEM_PRESALE: currentDay=1 gives today's presales (the popup); otherwise one page of all
        // presales, newest first, whose name has goodsName
        s.route("GET", "/backend/goods/PreSale", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.state.seed.getAsJsonArray("preSales")) {
                JsonObject pre = e.getAsJsonObject();
                boolean today = startDate.minusDays(pre.get("announcedDaysAgo").getAsLong()).equals(LocalDate.now(ZONE));
                if ("1".equals(r.p("currentDay")) ? today : str(pre, "goodsName").contains(r.p("goodsName"))) {
                    list.add(pre);
                }
            }
            list.sort(Comparator.comparingLong(pre -> pre.get("announcedDaysAgo").getAsLong()));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pre : list) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"preId", "goodsName", "imagePath", "price"}) {
                    row.add(key, pre.get(key));
                }
                rows.add(row);
            }
            return r.page(rows);
        });
        // PRE_SALES_DETAILS
        s.route("GET", "/backend/goods/PreSale/{id}", r -> {
            for (JsonElement e : r.state.seed.getAsJsonArray("preSales")) {
                if (r.v("id").equals(str(e.getAsJsonObject(), "preId"))) {
                    JsonObject details = e.getAsJsonObject().deepCopy();
                    details.remove("announcedDaysAgo");
                    return details;
                }
            }
            throw fail(1, "预售商品不存在");
        });
        // SYSTEM_NEWS: the news whose key starts with keylike, newest first
        s.route("GET", "/backend/system/sysNews", r -> news(r, r.p("keylike")));
        // The specs URL: the goods' spec titles and skus; the id is the goods' or one of its skus'
        s.route("GET", "/backend/optimized/goods/{id}/specs", r -> {
            for (JsonObject g : goods(r)) {
                boolean match = r.v("id").equals(str(g, "mainGoodsId"));
                for (JsonElement spec : g.getAsJsonArray("specs")) {
                    match |= r.v("id").equals(str(spec.getAsJsonObject(), "goodsId"));
                }
                if (match) {
                    return specs(r, g, started);
                }
            }
            throw fail(1, "商品不存在");
        });
        // SNAPUPNOTICE: title (the goods' name), msgContent, msgType, registrationId, dateTime.
        // Only a snap-up that has not started yet can be reminded of, once per member.
        s.route("POST", "/backend/system/remind/{id}", r -> {
            String memberId = str(r.self(), "id");
            JsonObject sale = null;
            for (JsonObject g : today(r, started)) {
                if (str(g, "name").equals(r.p("title"))) {
                    sale = g;
                }
            }
            if (sale == null) {
                throw fail(1, "该商品没有抢购活动");
            }
            if (startOf(sale) <= System.currentTimeMillis()) {
                throw fail(1, "抢购已开始，快去抢购吧");
            }
            List<JsonObject> reminders = r.state.table("remind:" + memberId);
            for (JsonObject old : reminders) {
                if (str(old, "mainGoodsId").equals(str(sale, "mainGoodsId"))) {
                    throw fail(1, "您已设置过该商品的抢购提醒");
                }
            }
            JsonObject reminder = new JsonObject();
            for (String key : new String[]{"title", "msgContent", "msgType", "registrationId", "dateTime"}) {
                reminder.addProperty(key, r.p(key));
            }
            reminder.addProperty("mainGoodsId", str(sale, "mainGoodsId"));
            reminder.addProperty("remindAt", startOf(sale) - 5 * 60 * 1000);
            reminders.add(reminder);
            return ok("设置成功，开抢前5分钟将提醒您", null);
        });
    }

    static List<JsonObject> goods(Req r) {
        List<JsonObject> list = new ArrayList<>();
        r.state.seed.getAsJsonArray("goods").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** Today's snap-up goods in the seed's order, each a copy with startsAt, the sale's start. */
    private static List<JsonObject> today(Req r, long started) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state.seed.getAsJsonArray("snapUps")) {
            for (JsonObject g : goods(r)) {
                if (str(g, "mainGoodsId").equals(str(e.getAsJsonObject(), "mainGoodsId"))) {
                    JsonObject copy = g.deepCopy();
                    copy.addProperty("startsAt", started + e.getAsJsonObject().get("startsInMinutes").getAsLong() * 60 * 1000);
                    list.add(copy);
                }
            }
        }
        return list;
    }

    /** The goods on sale now, in the seed's order: today's snap-ups count from their start. */
    private static List<JsonObject> onSale(Req r, long started) {
        List<JsonObject> list = goods(r);
        List<JsonObject> today = today(r, started);
        list.replaceAll(g -> today.stream().filter(t -> str(t, "mainGoodsId").equals(str(g, "mainGoodsId"))).findFirst().orElse(g));
        list.removeIf(g -> startOf(g) > System.currentTimeMillis());
        return list;
    }

    /** The launch list: the goods on sale, newest first. */
    private static List<JsonObject> launches(Req r, long started) {
        List<JsonObject> list = onSale(r, started);
        list.sort(Comparator.comparingLong(HomeRoutes::startOf).reversed());
        return list;
    }

    /** When the goods went (or goes) on sale, in epoch milliseconds. */
    private static long startOf(JsonObject g) {
        return g.has("startsAt") ? g.get("startsAt").getAsLong()
                : LocalDateTime.parse(str(g, "shiftedOn"), TIME).atZone(ZONE).toInstant().toEpochMilli();
    }

    private static int inventory(JsonObject g) {
        int sum = 0;
        for (JsonElement spec : g.getAsJsonArray("specs")) {
            sum += spec.getAsJsonObject().get("inventory").getAsInt();
        }
        return sum;
    }

    /** List rows (HomeGoodsBean.GoodsBean): goodsId is the mainGoodsId, inventoryAmount the specs' sum. */
    static List<JsonObject> rows(List<JsonObject> goods) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject row = new JsonObject();
            row.add("goodsId", g.get("mainGoodsId"));
            for (String key : new String[]{"mainGoodsId", "name", "title", "pic", "price", "payedCount"}) {
                row.add(key, g.get(key));
            }
            row.addProperty("inventoryAmount", inventory(g));
            row.addProperty("dateTime", System.currentTimeMillis());
            row.addProperty("shiftedOn", startOf(g));
            row.addProperty("unshiftedOn", 0);
            rows.add(row);
        }
        return rows;
    }

    /** A filter value of the mall: "inStock" (some spec in stock) or "price:min-max" (either end may be left out). */
    private static boolean passes(JsonObject g, String filter) {
        if (filter.isEmpty()) {
            return true;
        }
        if ("inStock".equals(filter)) {
            return inventory(g) > 0;
        }
        if (filter.startsWith("price:") && filter.contains("-")) {
            String[] range = filter.substring(6).split("-", 2);
            double price = g.get("price").getAsDouble();
            return (range[0].isEmpty() || price >= Double.parseDouble(range[0]))
                    && (range[1].isEmpty() || price < Double.parseDouble(range[1]));
        }
        throw fail(1, "未知的筛选条件");
    }

    /** SpeceSkuBean: the spec titles, the skus with their goods' id, and today's snap-up if any. */
    private static JsonObject specs(Req r, JsonObject g, long started) {
        String id = str(g, "mainGoodsId");
        JsonObject data = new JsonObject();
        JsonArray titles = new JsonArray();
        JsonElement seedTitles = r.state.seed.getAsJsonObject("specTitles").get(id);
        if (seedTitles != null) {
            for (JsonElement t : seedTitles.getAsJsonArray()) {
                JsonObject title = new JsonObject();
                title.add("title", t);
                titles.add(title);
            }
        }
        data.add("specList", titles);
        JsonArray skus = new JsonArray();
        for (JsonElement spec : g.getAsJsonArray("specs")) {
            JsonObject sku = spec.getAsJsonObject().deepCopy();
            sku.addProperty("mainGoodsId", id);
            skus.add(sku);
        }
        data.add("goodsList", skus);
        boolean snapUp = today(r, started).stream().anyMatch(t -> str(t, "mainGoodsId").equals(id));
        data.addProperty("activityList", snapUp ? "今日上新限时抢购" : "");
        return data;
    }

    /** The seed's news (HomeBaseInfoBean.SysNewsBean, MoreHotSpotBean) whose key starts with the prefix, newest first. */
    private static List<JsonObject> news(Req r, String keyPrefix) {
        List<JsonObject> news = new ArrayList<>();
        r.state.seed.getAsJsonArray("news").forEach(e -> news.add(e.getAsJsonObject()));
        news.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : news) {
            if (str(n, "key").startsWith(keyPrefix)) {
                JsonObject item = new JsonObject();
                item.add("newsTitle", n.get("newsTitle"));
                item.add("newsUrl", n.get("newsUrl"));
                list.add(item);
            }
        }
        return list;
    }
}
