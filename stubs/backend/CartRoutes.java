package backend;

import static backend.BackendServer.fail;
import static backend.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the cart, checkout and payment.
 * Cart rows live in the table "cart:<memberId>" as {cartId, goodsId, mainGoodsId, count}; prices, names and
 * stock are read from the seed's goods at each request. Orders live in "orders:<memberId>" in the shape of
 * the app's OrderBean.RowsBean, plus memberId, addressId and remark. Addresses live in "address:<memberId>",
 * filled from the seed's "addresses" on first use.
 */
final class CartRoutes {

    /** How long a new order waits for its payment. */
    static final long PAY_WINDOW_MS = 30 * 60 * 1000;

    private CartRoutes() {
    }

    static void register(BackendServer s) {
        // SHOPPING_CART GET: the rows grouped by main goods, {mainGoodsId, goodsList}, a page of groups.
        s.route("GET", "/backend/shoppingCart/{id}", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject row : r.state.table("cart:" + str(r.self(), "id"))) {
                JsonObject spec = spec(r.state, str(row, "goodsId"));
                JsonObject group = groups.computeIfAbsent(str(row, "mainGoodsId"), k -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("mainGoodsId", k);
                    g.add("goodsList", new JsonArray());
                    return g;
                });
                JsonObject item = new JsonObject();
                item.addProperty("cartId", str(row, "cartId"));
                item.addProperty("goodsId", str(row, "goodsId"));
                item.addProperty("mainGoodsId", str(row, "mainGoodsId"));
                item.addProperty("goodsName", str(spec, "name"));
                item.addProperty("specTitle", str(spec, "specTitle"));
                item.addProperty("pic", str(spec, "pic"));
                item.add("price", spec.get("price"));
                item.add("count", row.get("count"));
                item.add("inventoryAmount", spec.get("inventory"));
                group.getAsJsonArray("goodsList").add(item);
            }
            return r.page(new ArrayList<>(groups.values()));
        });
        // SHOPPING_CART PUT: JSON {cartId, count}
        s.route("PUT", "/backend/shoppingCart/{id}", r -> {
            JsonObject body = r.json();
            JsonObject row = cartRow(r.state.table("cart:" + str(r.self(), "id")), body.has("cartId") ? body.get("cartId").getAsString() : "");
            int count = body.has("count") ? body.get("count").getAsInt() : 0;
            if (count < 1) {
                throw fail(1, "数量需大于等于1");
            }
            row.addProperty("count", count);
            return null;
        });
        // SHOPPING_CART DELETE ?cartIdArray=a,b
        s.route("DELETE", "/backend/shoppingCart/{id}", r -> {
            List<String> ids = Arrays.asList(r.p("cartIdArray").split(","));
            if (!r.state.table("cart:" + str(r.self(), "id")).removeIf(c -> ids.contains(str(c, "cartId")))) {
                throw fail(1, "请选择要删除的商品");
            }
            return null;
        });
        // GOODS_RECOMMEND: the goods by sales, rows as GoodsRecommendBean.RowsBean (goodsId is the main goods id).
        s.route("GET", "/backend/goods/recommend", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : r.state.seed.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("goodsId", str(g, "mainGoodsId"));
                row.addProperty("name", str(g, "name"));
                row.addProperty("pic", str(g, "pic"));
                row.add("price", g.get("price"));
                row.add("payedCount", g.get("payedCount"));
                row.addProperty("unshiftedOn", 0);
                row.addProperty("dateTime", System.currentTimeMillis());
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt((JsonObject g) -> g.get("payedCount").getAsInt()).reversed());
            return r.page(rows);
        });
        // ADDRESS_LIST GET (the address screen's other methods are ServiceRoutes'): default first.
        s.route("GET", "/backend/member/{id}/address", r -> {
            String keyWord = r.p("keyWord");
            List<JsonObject> rows = addresses(r.state, str(r.self(), "id")).stream()
                    .filter(a -> (str(a, "name") + str(a, "phone") + str(a, "houseNumber")).contains(keyWord))
                    .sorted(Comparator.comparing((JsonObject a) -> !a.get("def").getAsBoolean()))
                    .collect(Collectors.toList());
            return r.page(rows);
        });
        // ORDER POST: JSON {memberId, addressId, receiverName, receiverPhone, province, city, area,
        // houseNumber, remark, accessEntrance, goodsList: [{cartId, goodsId, count, price}]}. The amount
        // comes from the server's prices; the ordered cart rows leave the cart.
        s.route("POST", "/backend/order", r -> {
            String id = str(r.member(), "id");
            JsonObject body = r.json();
            JsonArray posted = body.has("goodsList") ? body.getAsJsonArray("goodsList") : new JsonArray();
            if (posted.size() == 0) {
                throw fail(1, "请选择要购买的商品");
            }
            if (str(body, "receiverName").isEmpty() || str(body, "houseNumber").isEmpty()) {
                throw fail(1, "请选择收货地址");
            }
            BigDecimal amount = BigDecimal.ZERO;
            JsonArray goodsList = new JsonArray();
            List<String> cartIds = new ArrayList<>();
            for (JsonElement e : posted) {
                JsonObject p = e.getAsJsonObject();
                JsonObject spec = spec(r.state, str(p, "goodsId"));
                int count = p.has("count") ? p.get("count").getAsInt() : 0;
                if (count < 1 || count > spec.get("inventory").getAsInt()) {
                    throw fail(1, str(spec, "name") + " 库存不足");
                }
                amount = amount.add(spec.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(count)));
                JsonObject g = new JsonObject();
                g.addProperty("id", UUID.randomUUID().toString());
                g.addProperty("goodsId", str(spec, "goodsId"));
                g.addProperty("mainGoodsId", str(spec, "mainGoodsId"));
                g.addProperty("goodsName", str(spec, "name"));
                g.addProperty("goodsPic", str(spec, "pic"));
                g.addProperty("specTitle", str(spec, "specTitle"));
                g.add("price", spec.get("price"));
                g.addProperty("count", count);
                g.addProperty("status", "on_shift");
                goodsList.add(g);
                cartIds.add(str(p, "cartId"));
            }
            long now = System.currentTimeMillis();
            JsonObject order = new JsonObject();
            order.addProperty("orderId", UUID.randomUUID().toString());
            order.addProperty("orderCode", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(now)));
            order.addProperty("memberId", id);
            order.addProperty("status", "pending");
            order.addProperty("price", amount);
            order.addProperty("expireTime", now + PAY_WINDOW_MS);
            order.addProperty("delayedOnce", false);
            order.addProperty("insertedOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            order.addProperty("payTime", "");
            order.addProperty("addressId", str(body, "addressId"));
            order.addProperty("receiverName", str(body, "receiverName"));
            order.addProperty("receiverTelephone", str(body, "receiverPhone"));
            order.addProperty("addressProvince", str(body, "province"));
            order.addProperty("addressCity", str(body, "city"));
            order.addProperty("addressArea", str(body, "area"));
            order.addProperty("address", str(body, "houseNumber"));
            order.addProperty("remark", str(body, "remark"));
            order.add("goodsList", goodsList);
            r.state.table("orders:" + id).add(0, order);
            r.state.table("cart:" + id).removeIf(c -> cartIds.contains(str(c, "cartId")));
            return order;
        });
        // The two pay URLs (form: orderId): a payment order for a pending order of the member. The
        // order stays unpaid; the prepay records go to "payments:<memberId>".
        s.route("POST", "/backend/WXPay/{id}/pay", r -> {
            JsonObject pay = payment(r, "wxpay");
            JsonObject data = new JsonObject();
            // The app payment data built here has only partnerid, prepayid, noncestr, timestamp
            // and sign. The WeChat Pay SDK's pay request also carries appid and a package value.
            data.addProperty("partnerid", "1900000109");
            data.addProperty("prepayid", str(pay, "payId"));
            data.addProperty("noncestr", str(pay, "nonce"));
            data.addProperty("timestamp", String.valueOf(pay.get("time").getAsLong() / 1000));
            data.addProperty("sign", sign(str(pay, "payId") + str(pay, "nonce") + str(pay, "amount")));
            return data;
        });
        s.route("POST", "/backend/alipay/{id}/pay", r -> {
            JsonObject pay = payment(r, "alipay");
            // Unlike a real Alipay app order string, this one has no sign_type, timestamp or
            // version fields, and its values are not URL-encoded.
            String content = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "{\"out_trade_no\":\"" + str(pay, "payId") + "\",\"total_amount\":\"" + str(pay, "amount")
                    + "\",\"subject\":\"订单" + str(pay, "orderId") + "\"}";
            JsonObject data = new JsonObject();
            data.addProperty("aliPay", content + "&sign=" + sign(content));
            return data;
        });
    }

    /** The goods spec (seed goods' "specs") with its goods' name and pic and its specTitle, or a failure. */
    private static JsonObject spec(State state, String goodsId) {
        for (JsonElement e : state.seed.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            for (JsonElement s : goods.getAsJsonArray("specs")) {
                JsonObject spec = s.getAsJsonObject();
                if (str(spec, "goodsId").equals(goodsId)) {
                    JsonObject found = spec.deepCopy();
                    found.addProperty("mainGoodsId", str(goods, "mainGoodsId"));
                    found.addProperty("name", str(goods, "name"));
                    found.addProperty("pic", str(goods, "pic"));
                    found.addProperty("specTitle", String.join(" ", Arrays.stream(new String[]{str(spec, "spec1"), str(spec, "spec2"), str(spec, "spec3")})
                            .filter(t -> !t.isEmpty()).toArray(String[]::new)));
                    return found;
                }
            }
        }
        throw fail(1, "商品不存在或已下架");
    }

    private static JsonObject cartRow(List<JsonObject> cart, String cartId) {
        return cart.stream().filter(c -> str(c, "cartId").equals(cartId)).findFirst()
                .orElseThrow(() -> fail(1, "购物车中没有该商品"));
    }

    /** The member's addresses; the first read fills them from the seed. */
    static List<JsonObject> addresses(State state, String memberId) {
        String name = "address:" + memberId;
        if (!state.tables.containsKey(name)) {
            List<JsonObject> list = state.table(name);
            JsonArray seeded = state.seed.has("addresses") ? state.seed.getAsJsonArray("addresses") : new JsonArray();
            for (JsonElement e : seeded) {
                if (memberId.equals(str(e.getAsJsonObject(), "memberId"))) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.remove("memberId");
                    list.add(a);
                }
            }
        }
        return state.table(name);
    }

    /** Records a payment order for the member's pending order named by the form's orderId. */
    private static JsonObject payment(BackendServer.Req r, String channel) {
        String id = str(r.self(), "id");
        JsonObject order = r.state.table("orders:" + id).stream()
                .filter(o -> str(o, "orderId").equals(r.p("orderId"))).findFirst()
                .orElseThrow(() -> fail(1, "订单不存在"));
        if (!"pending".equals(str(order, "status")) || order.get("expireTime").getAsLong() < System.currentTimeMillis()) {
            throw fail(1, "订单不是待付款状态");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("payId", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("orderId", str(order, "orderId"));
        pay.addProperty("channel", channel);
        pay.addProperty("amount", order.get("price").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
        pay.addProperty("nonce", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.addProperty("time", System.currentTimeMillis());
        pay.addProperty("status", "unpaid");
        r.state.table("payments:" + id).add(pay);
        return pay;
    }

    /**
     * Returns the lowercase hex SHA-256 of the text, with no key. That makes the "sign" values
     * here plain digests, unlike real payments: Alipay signs its app order string with the
     * merchant's RSA private key, and WeChat Pay signs app payment parameters with the merchant's
     * key.
     */
    private static String sign(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
