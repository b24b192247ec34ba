package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.str;

import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of orders and after-sales,
 * as module.order.api.ModuleOrderApi calls them. Orders live in the table "orders:<memberId>", newest
 * first, as checkout (CartRoutes) stores them: OrderBean.RowsBean rows. The seed's "orders" section
 * adds orders per member (their times may be given as days back from the start: paidDaysAgo for
 * insertedOn and payTime, receivedDaysAgo for receiveTime). Status: pending, payed, posted_out,
 * received, evaluated, canceled, closed.
 * The server's own records ride along on the rows and stay out of the replies: "delivery" {cpCode,
 * mailNo, insertedOn, traces} on a shipped order, "comment" (an OrderEvaluateBean) on an evaluated one,
 * and on each goods its after-sale: refundState (applied, resent, refund_successed, replaced,
 * canceled), defectHandle (refund_only, cancel, replace) and the request's reason, amount and images.
 */
final class OrderRoutes {

    /** The list's status parameter: 0 all, 1..4 these statuses, 5 orders with an after-sale. */
    private static final String[] LIST_STATUS = {"", "pending", "payed", "posted_out", "received"};
    private static final int AFTER_SALE = 5;
    private static final long PAY_TIME_MS = 30 * 60 * 1000;
    /** The fields of OrderBean.RowsBean and of its GoodsListBean, the only ones the list replies carry. */
    private static final String[] ORDER_FIELDS = {"orderId", "orderCode", "status", "price", "expireTime", "delayedOnce",
            "insertedOn", "payTime", "receiverName", "receiverTelephone", "addressProvince", "addressCity", "addressArea", "address"};
    private static final String[] GOODS_FIELDS = {"id", "goodsId", "mainGoodsId", "goodsName", "goodsPic", "specTitle", "price",
            "count", "status", "subStatus", "refundState", "defectHandle"};

    private OrderRoutes() {
    }

    static void register(BackendServer s) {
        JsonObject seeded = s.state.seed.getAsJsonObject("orders");
        if (seeded != null) {
            for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    JsonObject order = item.getAsJsonObject().deepCopy();
                    if (order.has("paidDaysAgo")) {
                        order.addProperty("insertedOn", daysAgo(order.get("paidDaysAgo").getAsInt()));
                        order.addProperty("payTime", str(order, "insertedOn"));
                    }
                    if (order.has("receivedDaysAgo")) {
                        order.addProperty("receiveTime", daysAgo(order.get("receivedDaysAgo").getAsInt()));
                    }
                    if ("pending".equals(str(order, "status")) && !order.has("expireTime")) {
                        // a seeded order waits for payment as long as one made at checkout
                        order.addProperty("expireTime", System.currentTimeMillis() + PAY_TIME_MS);
                    }
                    s.state.table("orders:" + e.getKey()).add(order);
                }
            }
        }
        // ORDER: orderId (one order), keyWord (goods name), status (see LIST_STATUS)
        s.route("GET", "/backend/order", r -> {
            int status = r.p("status").isEmpty() ? 0 : Integer.parseInt(r.p("status"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(r)) {
                boolean match = (r.p("orderId").isEmpty() || r.p("orderId").equals(str(o, "orderId")))
                        && goods(o).stream().anyMatch(g -> str(g, "goodsName").contains(r.p("keyWord")))
                        && (status == AFTER_SALE ? hasAfterSale(o) : status == 0 || LIST_STATUS[status].equals(str(o, "status")));
                if (match) {
                    rows.add(view(o));
                }
            }
            return r.page(rows);
        });
        // ORDER_COUNT: the badges of the "me" tab
        s.route("GET", "/backend/member/{id}/orderCount", r -> {
            r.self();
            JsonObject count = new JsonObject();
            String[] keys = {"pendingCount", "payedCount", "postedOutCount", "receivedCount"};
            for (int i = 0; i < keys.length; i++) {
                String status = LIST_STATUS[i + 1];
                count.addProperty(keys[i], orders(r).stream().filter(o -> status.equals(str(o, "status"))).count());
            }
            long refunds = 0;
            for (JsonObject o : orders(r)) {
                refunds += goods(o).stream().filter(g -> "applied".equals(str(g, "refundState")) || "resent".equals(str(g, "refundState"))).count();
            }
            count.addProperty("refundCount", refunds);
            return count;
        });
        // ORDER_CANCEL: orderId, cancelReason
        s.route("POST", "/backend/optimized/order/cancel", r -> {
            JsonObject o = order(r, r.p("orderId"), "pending");
            if (r.p("cancelReason").isEmpty()) {
                throw fail(1, "请选择取消原因");
            }
            o.addProperty("status", "canceled");
            o.addProperty("cancelReason", r.p("cancelReason"));
            return ok("订单已取消", null);
        });
        // ORDER_WARN: orderId
        s.route("POST", "/backend/optimized/order/warn", r -> {
            JsonObject o = order(r, r.p("orderId"), "payed");
            o.addProperty("remindCount", (o.has("remindCount") ? o.get("remindCount").getAsInt() : 0) + 1);
            return ok("已提醒商家尽快发货", null);
        });
        // ORDER_RECEIVER: orderId, delay. Receives a shipped order (or delays that once), or the
        // goods an after-sale exchange sent again.
        s.route("POST", "/backend/optimized/order/receive", r -> {
            JsonObject o = order(r, r.p("orderId"), null);
            boolean resent = false;
            for (JsonObject g : goods(o)) {
                if ("resent".equals(str(g, "refundState"))) {
                    g.addProperty("refundState", "replaced");
                    resent = true;
                }
            }
            if (resent) {
                return ok("已确认收到换货", null);
            }
            if (!"posted_out".equals(str(o, "status"))) {
                throw fail(1, "订单状态已变化，请刷新");
            }
            if ("true".equals(r.p("delay"))) {
                if (o.has("delayedOnce") && o.get("delayedOnce").getAsBoolean()) {
                    throw fail(1, "已经延迟收货了！");
                }
                o.addProperty("delayedOnce", true);
                return ok("延迟收货成功", null);
            }
            o.addProperty("status", "received");
            o.addProperty("receiveTime", now());
            return ok("确认收货成功", null);
        });
        // ORDER_UPDATE PATCH: the address of a pending order (old.bean.PatchOrderBean)
        s.route("PATCH", "/backend/optimized/order/update", r -> {
            JsonObject body = r.json();
            JsonObject o = order(r, str(body, "orderId"), "pending");
            if (str(body, "receiverName").isEmpty() || str(body, "houseNumber").isEmpty()) {
                throw fail(1, "请选择收货地址");
            }
            o.addProperty("receiverName", str(body, "receiverName"));
            o.addProperty("receiverTelephone", str(body, "receiverPhone"));
            o.addProperty("addressProvince", str(body, "province"));
            o.addProperty("addressCity", str(body, "city"));
            o.addProperty("addressArea", str(body, "area"));
            o.addProperty("address", str(body, "houseNumber"));
            return ok("修改地址成功", null);
        });
        // ORDER_UPDATE DELETE: orderId; only orders that are over
        s.route("DELETE", "/backend/optimized/order/update", r -> {
            JsonObject o = order(r, r.p("orderId"), null);
            if (!List.of("received", "evaluated", "canceled", "closed").contains(str(o, "status"))) {
                throw fail(1, "该订单不能删除");
            }
            orders(r).remove(o);
            return ok("删除订单成功", null);
        });
        // ORDER_ADD_CART: {orderCartList: [{goodsId, count, price}]} into the cart ("cart:<memberId>" rows
        // {cartId, goodsId, mainGoodsId, count}, as CartRoutes keeps them); goods out of stock fail.
        s.route("POST", "/backend/order/{id}/addCart", r -> {
            String memberId = str(r.self(), "id");
            int success = 0;
            int failed = 0;
            for (JsonElement e : r.json().getAsJsonArray("orderCartList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject[] spec = spec(r.state, str(item, "goodsId"));
                int count = item.get("count").getAsInt();
                if (spec == null || spec[1].get("inventory").getAsInt() < count) {
                    failed++;
                    continue;
                }
                success++;
                JsonObject row = null;
                for (JsonObject c : r.state.table("cart:" + memberId)) {
                    if (str(c, "goodsId").equals(str(item, "goodsId"))) {
                        row = c;
                    }
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("cartId", UUID.randomUUID().toString());
                    row.addProperty("goodsId", str(item, "goodsId"));
                    row.addProperty("mainGoodsId", str(spec[0], "mainGoodsId"));
                    row.addProperty("count", 0);
                    r.state.table("cart:" + memberId).add(row);
                }
                row.addProperty("count", row.get("count").getAsInt() + count);
            }
            JsonObject result = new JsonObject();
            result.addProperty("successCount", success);
            result.addProperty("failCount", failed);
            return result;
        });
        // DELIVERYINFO / ORDER_DELIVER_LOGISTICS: the express company, number and trace of a shipped order
        s.route("GET", "/backend/system/deliveryInfo/{memberId}/{orderId}", r -> {
            JsonObject o = order(r, r.v("orderId"), null);
            JsonObject delivery = o.has("delivery") ? o.getAsJsonObject("delivery") : new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("cpCode", str(delivery, "cpCode"));
            info.addProperty("mailNo", str(delivery, "mailNo"));
            info.addProperty("insertedOn", str(delivery, "insertedOn"));
            info.add("traceDetailDO", delivery.has("traces") ? delivery.get("traces") : new JsonArray());
            return info;
        });
        // ORDER_DELIVERGOODS: pictures and counts of the goods shipped
        s.route("GET", "/backend/order/deliveryGoods/{memberId}/{orderId}", r -> {
            JsonObject o = order(r, r.v("orderId"), null);
            boolean shipped = o.has("delivery");
            JsonArray list = new JsonArray();
            for (JsonObject g : goods(o)) {
                if (shipped || "posted_out".equals(str(g, "subStatus"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("pic", str(g, "goodsPic"));
                    item.addProperty("amount", g.get("count").getAsInt());
                    list.add(item);
                }
            }
            return list;
        });
        // ORDER_EVALUATE: old.bean.PostOrdpjBean for a received order
        s.route("POST", "/backend/comments/{id}/create", r -> {
            JsonObject member = r.self();
            JsonObject body = r.json();
            JsonObject o = order(r, str(body, "orderId"), "received");
            JsonObject brand = body.getAsJsonObject("brandModel");
            JsonObject staff = body.getAsJsonObject("staffModel");
            if (brand == null || staff == null) {
                throw fail(1, "请为商品和客服评分");
            }
            JsonObject orderComment = new JsonObject();
            orderComment.addProperty("content", str(body, "content"));
            orderComment.add("images", body.has("images") ? body.get("images") : new JsonArray());
            orderComment.add("startComment", scores(brand, "onlineSpeed", "fashionBeauty", "qualityGood", "goodProducts"));
            JsonObject agentComment = new JsonObject();
            agentComment.addProperty("content", str(staff, "staffContent"));
            // the member's own customer service, whom the server knows
            agentComment.addProperty("inviteCode", Integer.parseInt(str(member, "staffId")));
            agentComment.add("starComment", scores(staff, "replySpeed", "handleQuestion", "handleManner", "returnVisit"));
            JsonObject comment = new JsonObject();
            comment.add("orderComment", orderComment);
            comment.add("agentComment", agentComment);
            o.add("comment", comment);
            o.addProperty("status", "evaluated");
            return ok("评价成功", null);
        });
        // ORDER_WATCH_EVALUATE: module.order.entity.OrderEvaluateBean
        s.route("GET", "/backend/order/comment/{orderId}", r -> order(r, r.v("orderId"), null).get("comment"));
        // ORDER_REFUND_GOODS_INFO: the most an order goods may get back
        s.route("GET", "/backend/preApplyRefund/orderGoods/{orderGoodsId}", r -> {
            JsonObject value = new JsonObject();
            value.addProperty("value", refundable(orderGoods(r, r.v("orderGoodsId"))[1]));
            return value;
        });
        // ORDER_CHANGE_GOODS: old.bean.PostTuikuan, an after-sale for one order goods
        s.route("POST", "/backend/apply/{id}/returned", r -> {
            r.self();
            JsonObject body = r.json();
            JsonObject[] found = orderGoods(r, str(body, "orderGoodsId"));
            JsonObject o = found[0];
            JsonObject g = found[1];
            String type = str(body, "reFundType");
            List<String> allowed = "refund_only".equals(type) ? List.of("payed", "posted_out", "received")
                    : List.of("cancel", "replace").contains(type) ? List.of("posted_out", "received") : List.of();
            // goods already shipped from a paid order count as shipped
            boolean shipped = "payed".equals(str(o, "status")) && "posted_out".equals(str(g, "subStatus"));
            if (!allowed.contains(shipped ? "posted_out" : str(o, "status"))) {
                throw fail(1, "该订单不能申请此类售后");
            }
            if (List.of("applied", "resent").contains(str(g, "refundState"))) {
                throw fail(1, "该商品已在售后处理中");
            }
            if (str(body, "reason").isEmpty()) {
                throw fail(1, "请选择退款原因");
            }
            double amount = str(body, "amount").isEmpty() ? 0 : Double.parseDouble(str(body, "amount"));
            if (amount < 0 || amount > refundable(g) || "replace".equals(type) != (amount == 0)) {
                throw fail(1, "退款金额不正确");
            }
            g.addProperty("refundState", "applied");
            g.addProperty("defectHandle", type);
            g.addProperty("refundAmount", amount);
            g.addProperty("refundReason", str(body, "reason"));
            g.addProperty("refundDescribe", str(body, "describe"));
            g.add("refundImages", str(body, "imagesJson").isEmpty() ? new JsonArray() : new JsonParser().parse(str(body, "imagesJson")));
            g.addProperty("applyTime", now());
            g.remove("returnExpressNo");
            return ok("申请已提交，请等待审核", null);
        });
        // APPLY + "/{memberId}/express": orderGoodsId, expressNo for that goods' return or exchange being handled
        s.route("POST", "/backend/apply/{id}/express", r -> {
            r.self();
            if (r.p("expressNo").isEmpty()) {
                throw fail(1, "请填写快递单号");
            }
            JsonObject g = orderGoods(r, r.p("orderGoodsId"))[1];
            if (!"applied".equals(str(g, "refundState")) || !List.of("cancel", "replace").contains(str(g, "defectHandle"))) {
                throw fail(1, "没有需要寄回的售后商品");
            }
            g.addProperty("returnExpressNo", r.p("expressNo"));
            return ok("快递单号已提交", null);
        });
        // APPLY + "/{userId}/cancel": orderId; withdraws the order's after-sales still being handled
        s.route("POST", "/backend/apply/{id}/cancel", r -> {
            r.self();
            int canceled = 0;
            for (JsonObject g : goods(order(r, r.p("orderId"), null))) {
                if ("applied".equals(str(g, "refundState"))) {
                    g.addProperty("refundState", "canceled");
                    canceled++;
                }
            }
            if (canceled == 0) {
                throw fail(1, "该订单没有处理中的售后");
            }
            return ok("取消售后成功", null);
        });
        // GET_EXPRESS_COMPANY_NAME: code (an express number), by the seed's number prefixes
        s.route("GET", "/backend/post/companyByCode", r -> {
            for (JsonElement e : r.state.seed.getAsJsonArray("expressCompanies")) {
                JsonObject company = e.getAsJsonObject();
                if (!r.p("code").isEmpty() && r.p("code").toUpperCase().startsWith(str(company, "prefix"))) {
                    return str(company, "name");
                }
            }
            throw fail(1, "未能识别快递公司");
        });
    }

    /** The caller's orders; a pending order whose pay time is over is closed. */
    private static List<JsonObject> orders(Req r) {
        List<JsonObject> orders = r.state.table("orders:" + str(r.member(), "id"));
        for (JsonObject o : orders) {
            if ("pending".equals(str(o, "status")) && o.has("expireTime") && o.get("expireTime").getAsLong() < System.currentTimeMillis()) {
                o.addProperty("status", "closed");
            }
        }
        return orders;
    }

    /** The caller's order; with a status, the order must be in it. */
    private static JsonObject order(Req r, String orderId, String status) {
        for (JsonObject o : orders(r)) {
            if (str(o, "orderId").equals(orderId)) {
                if (status != null && !status.equals(str(o, "status"))) {
                    throw fail(1, "订单状态已变化，请刷新");
                }
                return o;
            }
        }
        throw fail(1, "订单不存在");
    }

    /** The order's goods; each gets its order goods id ("<orderId>-<n>") the first time. */
    private static List<JsonObject> goods(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray goods = order.getAsJsonArray("goodsList");
        for (int i = 0; goods != null && i < goods.size(); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            if (str(g, "id").isEmpty()) {
                g.addProperty("id", str(order, "orderId") + "-" + (i + 1));
            }
            list.add(g);
        }
        return list;
    }

    /** {order, goods} of the caller's order goods id. */
    private static JsonObject[] orderGoods(Req r, String orderGoodsId) {
        for (JsonObject o : orders(r)) {
            for (JsonObject g : goods(o)) {
                if (str(g, "id").equals(orderGoodsId)) {
                    return new JsonObject[]{o, g};
                }
            }
        }
        throw fail(1, "订单商品不存在");
    }

    private static boolean hasAfterSale(JsonObject order) {
        return goods(order).stream().anyMatch(g -> !str(g, "refundState").isEmpty());
    }

    private static double refundable(JsonObject g) {
        return Math.round(g.get("price").getAsDouble() * g.get("count").getAsInt() * 100) / 100.0;
    }

    /** {goods, spec} of the seed's goods spec with this goodsId, or null. */
    private static JsonObject[] spec(State state, String goodsId) {
        for (JsonElement e : state.seed.getAsJsonArray("goods")) {
            for (JsonElement spec : e.getAsJsonObject().getAsJsonArray("specs")) {
                if (goodsId.equals(str(spec.getAsJsonObject(), "goodsId"))) {
                    return new JsonObject[]{e.getAsJsonObject(), spec.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The four scores as numbers, each from 1 to 5. */
    private static JsonObject scores(JsonObject from, String... keys) {
        JsonObject scores = new JsonObject();
        for (String key : keys) {
            double score = str(from, key).isEmpty() ? 0 : Double.parseDouble(str(from, key));
            if (score < 1 || score > 5) {
                throw fail(1, "评分应在1到5之间");
            }
            scores.addProperty(key, score);
        }
        return scores;
    }

    /** The order as module.order.entity.OrderBean.RowsBean reads it; goods carry the shipment's express. */
    private static JsonObject view(JsonObject o) {
        JsonObject v = copy(o, ORDER_FIELDS);
        JsonObject delivery = o.has("delivery") ? o.getAsJsonObject("delivery") : new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject g : goods(o)) {
            JsonObject item = copy(g, GOODS_FIELDS);
            item.addProperty("expressName", str(delivery, "cpCode"));
            item.addProperty("sendCode", str(delivery, "mailNo"));
            list.add(item);
        }
        v.add("goodsList", list);
        return v;
    }

    private static JsonObject copy(JsonObject from, String[] keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    private static String now() {
        return daysAgo(0);
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 24L * 60 * 60 * 1000));
    }
}
