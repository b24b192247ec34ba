package backend;

import static backend.BackendServer.fail;
import static backend.State.str;

import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the mall tab and goods search
 * (issue 7), read from the seed's "categories", "goods" and "goodsFilters".
 */
final class MallRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private MallRoutes() {
    }

    static void register(BackendServer s) {
        // CATEGORY_LIST, as module.main.entity.CategoryBean
        s.route("GET", "/backend/goods/cates", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.state.seed.getAsJsonArray("categories")) {
                JsonObject bean = new JsonObject();
                bean.addProperty("categoryId", str(e.getAsJsonObject(), "id"));
                bean.addProperty("categoryName", str(e.getAsJsonObject(), "name"));
                list.add(bean);
            }
            return list;
        });
        // GOODS_FILTER, as module.main.entity.GoodsFilterBean; the value comes back as otherType
        s.route("GET", "/backend/goods/public/screen", r -> r.state.seed.getAsJsonArray("goodsFilters"));
        // GOODS_SEARCH: keyWords (part of the name), memberId, pageIndex, pageSize
        s.route("GET", "/backend/goods/Search", r -> r.page(rows(byKeyword(goods(r), "name", r.p("keyWords")))));
        // TEMPORARY, until HomeRoutes serves HOME_GOODS (issue 6): keep one GET /backend/goods,
        // whose mall calls (homeType 4, 5 or 6) are answered by goodsPage.
        s.route("GET", "/backend/goods", MallRoutes::goodsPage);
    }

    /**
     * HOME_GOODS as the mall tab and GoodsClassActivity call it: the goods of the category
     * goodCategory ("" for all) that pass the filter otherType ("" for none), sorted by homeType
     * (4 综合: the seed's order, 5 销量: payedCount, 6 价格: price) in the direction sortType
     * (ASC or DESC; 综合 ignores it), one page of HomeGoodsBean rows.
     */
    static JsonObject goodsPage(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods(r)) {
            if ((r.p("goodCategory").isEmpty() || r.p("goodCategory").equals(str(g, "cateId")))
                    && passes(g, r.p("otherType"))) {
                list.add(g);
            }
        }
        Comparator<JsonObject> order = null;
        if ("5".equals(r.p("homeType"))) {
            order = Comparator.comparingInt(g -> g.get("payedCount").getAsInt());
        } else if ("6".equals(r.p("homeType"))) {
            order = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
        }
        if (order != null) {
            list.sort("ASC".equalsIgnoreCase(r.p("sortType")) ? order : order.reversed());
        }
        return r.page(rows(list));
    }

    /** The objects whose field holds the keyword (any case); an empty keyword keeps all. */
    static List<JsonObject> byKeyword(List<JsonObject> list, String field, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list) {
            if (str(o, field).toLowerCase().contains(keyword.toLowerCase())) {
                found.add(o);
            }
        }
        return found;
    }

    /**
     * The seed's goods as list rows (HomeGoodsBean.GoodsBean): goodsId is the mainGoodsId,
     * inventoryAmount the sum of the specs' inventories, times in epoch milliseconds.
     */
    static List<JsonObject> rows(List<JsonObject> goods) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject row = new JsonObject();
            row.addProperty("goodsId", str(g, "mainGoodsId"));
            for (String key : new String[]{"mainGoodsId", "name", "title", "pic", "price", "payedCount"}) {
                row.add(key, g.get(key));
            }
            row.addProperty("inventoryAmount", inventory(g));
            row.addProperty("dateTime", System.currentTimeMillis());
            row.addProperty("shiftedOn", LocalDateTime.parse(str(g, "shiftedOn"), TIME).atZone(ZONE).toInstant().toEpochMilli());
            row.addProperty("unshiftedOn", 0);
            rows.add(row);
        }
        return rows;
    }

    private static List<JsonObject> goods(Req r) {
        List<JsonObject> list = new ArrayList<>();
        r.state.seed.getAsJsonArray("goods").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static int inventory(JsonObject g) {
        int sum = 0;
        for (JsonElement spec : g.getAsJsonArray("specs")) {
            sum += spec.getAsJsonObject().get("inventory").getAsInt();
        }
        return sum;
    }

    /** A goodsFilters value: "inStock" (some spec in stock) or "price:min-max" (either end may be left out). */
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
}
