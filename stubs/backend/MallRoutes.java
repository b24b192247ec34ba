package backend;

import static backend.State.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the mall tab and goods search,
 * read from the seed's "categories", "goods" and "goodsFilters".
 */
final class MallRoutes {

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
        s.route("GET", "/backend/goods/Search", r -> r.page(HomeRoutes.rows(byKeyword(HomeRoutes.goods(r), "name", r.p("keyWords")))));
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
}
