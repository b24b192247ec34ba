package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.str;

import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of sales orders, the team and
 * performance, computed from the orders the team's members made. The team, its sales and
 * the commission on them are shared with the inside center (InsideRoutes).
 * <ul>
 * <li>An agent's team: the other members who carry the agent's staffId (a new member takes its
 * inviter's). Level 1 (直属) when the agent invited the member, else 2 (次属).</li>
 * <li>Orders: the members' tables "orders:&lt;memberId&gt;" (OrderRoutes; made at checkout or seeded).
 * Paid orders (payed, posted_out, received, evaluated) are sales, with the commission of the
 * member's level (seed "commissionRates") on each goods; canceled and closed ones are invalid (level
 * 4); pending ones are no sales yet. A goods refunded after sale (refundState refund_successed)
 * voids its commission and leaves the sales amount. The commission waits for the receipt (payed,
 * posted_out), then for settlement (received, evaluated); it is settled SETTLE_DAYS after the
 * receipt (receiveTime), when the after-sale time is over.</li>
 * <li>Remarks on members: "teamRemark:&lt;agentId&gt;". Requests to change to an agent:
 * "staffApply:&lt;agentId&gt;" {applyId, memberId, staffId, oldStaffId, applyTime, status: applying,
 * agreed or refused}; agreeing gives the member the agent's staffId.</li>
 * </ul>
 * The seed's "staffApplies" and "agentComments" (comments on an agent, by staffId) feed the tables
 * above.
 */
final class TeamRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The server keeps times in the zone of the machine it runs on, as the app reads them. */
    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final List<String> SOLD = Arrays.asList("payed", "posted_out", "received", "evaluated");
    private static final List<String> RECEIVED = Arrays.asList("received", "evaluated");
    private static final List<String> INVALID = Arrays.asList("canceled", "closed");
    private static final int SETTLE_DAYS = 7;

    private TeamRoutes() {
    }

    /** One order of a team member, as the agent sees it. */
    static final class Sale {
        final JsonObject member;
        final int level;
        final JsonObject order;
        final boolean valid;

        Sale(JsonObject member, int level, JsonObject order) {
            this.member = member;
            this.level = level;
            this.order = order;
            this.valid = SOLD.contains(str(order, "status"));
        }

        String time() {
            return str(order, "insertedOn");
        }

        LocalDate day() {
            return LocalDateTime.parse(time(), TIME).toLocalDate();
        }

        List<JsonObject> goods() {
            List<JsonObject> list = new ArrayList<>();
            order.getAsJsonArray("goodsList").forEach(g -> list.add(g.getAsJsonObject()));
            return list;
        }

        /** Received: the commission waits for settlement, no more for the receipt. */
        boolean received() {
            return RECEIVED.contains(str(order, "status"));
        }

        boolean settled() {
            String receiveTime = str(order, "receiveTime");
            return received() && !receiveTime.isEmpty()
                    && receiveTime.compareTo(LocalDateTime.now(ZONE).minusDays(SETTLE_DAYS).format(TIME)) <= 0;
        }

        /** The sales amount: price times count of the goods not refunded. */
        BigDecimal amount() {
            return goods().stream().filter(g -> !refunded(g))
                    .map(g -> g.get("price").getAsBigDecimal().multiply(g.get("count").getAsBigDecimal()))
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        /** The goods' commission: its price times count at the member's level rate; none for an invalid order. */
        BigDecimal commission(State st, JsonObject g) {
            if (!valid) {
                return BigDecimal.ZERO.setScale(2);
            }
            BigDecimal rate = st.seed.getAsJsonObject("commissionRates").get(String.valueOf(level)).getAsBigDecimal();
            return g.get("price").getAsBigDecimal().multiply(g.get("count").getAsBigDecimal())
                    .multiply(rate).setScale(2, RoundingMode.HALF_UP);
        }

        /** What the goods earns the agent: its commission, which a refund voids. */
        BigDecimal earned(State st, JsonObject g) {
            return refunded(g) ? BigDecimal.ZERO.setScale(2) : commission(st, g);
        }

        static boolean refunded(JsonObject g) {
            return "refund_successed".equals(str(g, "refundState"));
        }
    }

    static void register(BackendServer s) {
        State st = s.state;
        for (JsonElement e : st.seed.getAsJsonArray("staffApplies")) {
            JsonObject apply = e.getAsJsonObject().deepCopy();
            apply.addProperty("oldStaffId", str(st.members.get(str(apply, "memberId")), "staffId"));
            st.table("staffApply:" + str(agentByStaff(st, str(apply, "staffId")), "id")).add(apply);
        }

        // SELL_ORDER: commissionLevel (1 直属, 2 次属, 4 无效, 3 all), saleDate ("yyyy-MM" or
        // "yyyy-MM-dd", "" for all), keyWord (order code or goods name), pageIndex, pageSize
        s.route("GET", "/backend/agent/{id}/sales", r -> {
            String level = r.p("commissionLevel");
            String keyWord = r.p("keyWord").toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (Sale sale : sales(r.state, agent(r), r.p("saleDate"))) {
                boolean ofLevel = "3".equals(level) || level.isEmpty()
                        || ("4".equals(level) ? !sale.valid : sale.valid && level.equals(String.valueOf(sale.level)));
                if (ofLevel && (keyWord.isEmpty() || matches(sale, keyWord))) {
                    rows.add(sellRow(r.state, sale));
                }
            }
            return r.page(rows);
        });
        // SELL_ORDER_AMOUNT: saleDate; the commissions of that day or month
        s.route("GET", "/backend/agent/{id}/sales/amount", r -> {
            BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (Sale sale : sales(r.state, agent(r), r.p("saleDate"))) {
                for (JsonObject g : sale.goods()) {
                    sum[sale.level] = sum[sale.level].add(sale.earned(r.state, g));
                }
            }
            JsonObject amount = new JsonObject();
            amount.addProperty("commission1", sum[1]);
            amount.addProperty("commission2", sum[2]);
            amount.addProperty("totalCommission", sum[1].add(sum[2]));
            return amount;
        });
        // MINE_TEAM: type (1 or 2, absent for all), keyWord (name, phone or remark name), paging
        s.route("GET", "/backend/agent/{id}/agentTeam", r -> {
            JsonObject agent = agent(r);
            String keyWord = r.p("keyWord").toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : team(r.state, agent)) {
                JsonObject row = teamRow(r.state, agent, m);
                boolean found = keyWord.isEmpty() || str(m, "nickName").toLowerCase().contains(keyWord)
                        || str(m, "userName").contains(keyWord) || str(row, "remarkname").toLowerCase().contains(keyWord);
                if ((r.p("type").isEmpty() || r.p("type").equals(str(row, "level"))) && found) {
                    rows.add(row);
                }
            }
            return r.page(rows);
        });
        // TEAM_ADD_REMARK: mid, level, remarkname, remarklabel, remarkmobile, remarkaddress, remarkinfo
        s.route("POST", "/backend/agent/{id}/agentRemark", r -> {
            JsonObject agent = agent(r);
            teamMember(r.state, agent, r.p("mid"));
            List<JsonObject> remarks = r.state.table("teamRemark:" + str(agent, "id"));
            remarks.removeIf(x -> r.p("mid").equals(str(x, "mid")));
            JsonObject remark = new JsonObject();
            for (String key : new String[]{"mid", "remarkname", "remarklabel", "remarkmobile", "remarkaddress", "remarkinfo"}) {
                remark.addProperty(key, r.p(key));
            }
            remarks.add(remark);
            return ok("备注设置成功", null);
        });
        // AGENT_SUBSALES: subMemberId, paging; the member's orders that are sales or invalid
        s.route("GET", "/backend/agent/{id}/subsales", r -> {
            JsonObject member = teamMember(r.state, agent(r), r.p("subMemberId"));
            List<JsonObject> rows = new ArrayList<>();
            for (Sale sale : memberSales(r.state, member, 0, "")) {
                JsonObject row = new JsonObject();
                row.addProperty("orderCode", str(sale.order, "orderCode"));
                row.addProperty("orderStatus", str(sale.order, "status"));
                row.addProperty("orderTime", millis(sale.time()));
                JsonArray goods = new JsonArray();
                for (JsonObject g : sale.goods()) {
                    JsonObject info = new JsonObject();
                    info.addProperty("goodsname", str(g, "goodsName"));
                    info.addProperty("spectitle", str(g, "specTitle"));
                    info.add("realprice", g.get("price"));
                    info.add("amount", g.get("count"));
                    info.add("thumb", thumb(g));
                    goods.add(info);
                }
                row.add("goodsInfo", goods);
                rows.add(row);
            }
            return r.page(rows);
        });
        // PERFORMTOTAL: this month's sales of the team (type 1), the direct (2) or indirect (3) members
        s.route("GET", "/backend/PerformTotal/{type}/{id}", r -> {
            int type = Integer.parseInt(r.v("type"));
            if (type < 1 || type > 3) {
                throw fail(1, "未知的业绩类型");
            }
            return performance(sales(r.state, agent(r), YearMonth.now(ZONE).toString()), type - 1, YearMonth.now(ZONE).toString());
        });
        // PERFORM_LIST: year; the team's sales month by month, newest first, up to this month
        s.route("GET", "/backend/Perform/{id}", r -> {
            JsonObject agent = agent(r);
            YearMonth now = YearMonth.now(ZONE);
            int year = Integer.parseInt(r.p("year"));
            List<JsonObject> months = new ArrayList<>();
            for (int month = year < now.getYear() ? 12 : now.getMonthValue(); month >= 1 && year <= now.getYear(); month--) {
                String ym = YearMonth.of(year, month).toString();
                months.add(performance(sales(r.state, agent, ym), 0, ym));
            }
            return months;
        });
        // MINE_EALUATE: the agent's card and the comments on it; 10 honour points a star
        s.route("GET", "/backend/agent/{id}/comments", r -> {
            JsonObject agent = agent(r);
            JsonObject card = new JsonObject();
            for (String key : new String[]{"staffId", "nickName", "avatarUrl", "inviteCode", "level"}) {
                card.addProperty(key, str(agent, key));
            }
            JsonArray comments = new JsonArray();
            for (JsonObject c : comments(r.state, agent)) {
                JsonObject by = r.state.members.get(str(c, "memberId"));
                JsonObject comment = new JsonObject();
                comment.addProperty("nickName", str(by, "nickName"));
                comment.addProperty("avatarUrl", str(by, "avatarUrl"));
                comment.addProperty("content", str(c, "content"));
                comment.add("score", c.get("score"));
                comment.addProperty("createTime", str(c, "createTime"));
                comments.add(comment);
            }
            card.addProperty("honorScore", honor(r.state, agent));
            card.add("comments", comments);
            return card;
        });
        // APPALY_MODIFY_AGENT_LIST: the requests to change to this agent, newest first, paging
        s.route("GET", "/backend/agent/{id}/applyList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject apply : r.state.table("staffApply:" + str(agent(r), "id"))) {
                JsonObject m = r.state.members.get(str(apply, "memberId"));
                JsonObject row = new JsonObject();
                row.addProperty("applyId", str(apply, "applyId"));
                row.addProperty("nickName", str(m, "nickName"));
                row.addProperty("mobile", str(m, "userName"));
                row.addProperty("avatarUrl", str(m, "avatarUrl"));
                row.addProperty("oldStaffId", str(apply, "oldStaffId"));
                row.addProperty("applyTime", millis(str(apply, "applyTime")));
                row.addProperty("status", str(apply, "status"));
                rows.add(row);
            }
            rows.sort((a, b) -> Long.compare(b.get("applyTime").getAsLong(), a.get("applyTime").getAsLong()));
            return r.page(rows);
        });
        // APPALY_MODIFY_AGENT: applyId, typeFlag ("true" agrees), refusedReason (needed to refuse)
        s.route("POST", "/backend/agent/{id}/processApply", r -> {
            JsonObject agent = agent(r);
            JsonObject apply = r.state.table("staffApply:" + str(agent, "id")).stream()
                    .filter(a -> str(a, "applyId").equals(r.p("applyId"))).findFirst()
                    .orElseThrow(() -> fail(1, "申请不存在"));
            if (!"applying".equals(str(apply, "status"))) {
                throw fail(1, "该申请已处理");
            }
            if ("true".equals(r.p("typeFlag"))) {
                r.state.members.get(str(apply, "memberId")).addProperty("staffId", str(agent, "staffId"));
                apply.addProperty("status", "agreed");
            } else {
                if (r.p("refusedReason").isEmpty()) {
                    throw fail(1, "请输入拒绝原因");
                }
                apply.addProperty("status", "refused");
                apply.addProperty("refusedReason", r.p("refusedReason"));
            }
            return ok("处理成功", null);
        });
    }

    /** A request of the member to have the agent with that staffId as its agent (for MODIFY_CLIENT_SERVICES). */
    static JsonObject addStaffApply(State st, JsonObject member, JsonObject agent) {
        JsonObject apply = new JsonObject();
        apply.addProperty("applyId", UUID.randomUUID().toString());
        apply.addProperty("memberId", str(member, "id"));
        apply.addProperty("staffId", str(agent, "staffId"));
        apply.addProperty("oldStaffId", str(member, "staffId"));
        apply.addProperty("applyTime", LocalDateTime.now(ZONE).format(TIME));
        apply.addProperty("status", "applying");
        st.table("staffApply:" + str(agent, "id")).add(apply);
        return apply;
    }

    static JsonObject agentByStaff(State st, String staffId) {
        return st.members.values().stream()
                .filter(m -> "true".equals(str(m, "agent")) && staffId.equals(str(m, "staffId")))
                .findFirst().orElse(null);
    }

    /** The caller, who must be the {id} of the path and an agent. */
    static JsonObject agent(Req r) {
        JsonObject m = r.self();
        if (!"true".equals(str(m, "agent"))) {
            throw fail(1, "您还不是客服");
        }
        return m;
    }

    /** The seed's comments on the agent. */
    static List<JsonObject> comments(State st, JsonObject agent) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("agentComments")) {
            if (str(e.getAsJsonObject(), "staffId").equals(str(agent, "staffId"))) {
                comments.add(e.getAsJsonObject());
            }
        }
        return comments;
    }

    /** The agent's honour: 10 points a star of the comments on it. */
    static int honor(State st, JsonObject agent) {
        return comments(st, agent).stream().mapToInt(c -> c.get("score").getAsInt() * 10).sum();
    }

    static List<JsonObject> team(State st, JsonObject agent) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonObject m : st.members.values()) {
            if (m != agent && !str(agent, "staffId").isEmpty() && str(agent, "staffId").equals(str(m, "staffId"))) {
                team.add(m);
            }
        }
        return team;
    }

    private static int level(JsonObject agent, JsonObject member) {
        return str(agent, "id").equals(str(member, "inviterId")) ? 1 : 2;
    }

    private static JsonObject teamMember(State st, JsonObject agent, String memberId) {
        JsonObject m = st.members.get(memberId);
        if (m == null || !team(st, agent).contains(m)) {
            throw fail(1, "该会员不是您的团队成员");
        }
        return m;
    }

    /** The team's sales and invalid orders of the day, month or year ("" for all), newest first. */
    static List<Sale> sales(State st, JsonObject agent, String date) {
        List<Sale> sales = new ArrayList<>();
        for (JsonObject m : team(st, agent)) {
            sales.addAll(memberSales(st, m, level(agent, m), date));
        }
        sales.sort((a, b) -> b.time().compareTo(a.time()));
        return sales;
    }

    static List<Sale> memberSales(State st, JsonObject member, int level, String date) {
        List<Sale> sales = new ArrayList<>();
        for (JsonObject o : st.table("orders:" + str(member, "id"))) {
            String status = str(o, "status");
            if ((SOLD.contains(status) || INVALID.contains(status)) && str(o, "insertedOn").startsWith(date)) {
                sales.add(new Sale(member, level, o));
            }
        }
        sales.sort((a, b) -> b.time().compareTo(a.time()));
        return sales;
    }

    private static boolean matches(Sale sale, String keyWord) {
        return str(sale.order, "orderCode").toLowerCase().contains(keyWord)
                || sale.goods().stream().anyMatch(g -> str(g, "goodsName").toLowerCase().contains(keyWord));
    }

    /** A row of SellOrderBean. */
    private static JsonObject sellRow(State st, Sale sale) {
        JsonObject row = new JsonObject();
        row.addProperty("nickName", str(sale.member, "nickName"));
        row.addProperty("avatarImage", str(sale.member, "avatarUrl"));
        row.addProperty("orderCode", str(sale.order, "orderCode"));
        row.addProperty("orderStatus", str(sale.order, "status"));
        row.addProperty("orderTime", sale.time());
        row.addProperty("commissionLevel", sale.level);
        JsonArray goods = new JsonArray();
        for (JsonObject g : sale.goods()) {
            JsonObject item = new JsonObject();
            item.addProperty("goodsName", str(g, "goodsName"));
            item.addProperty("shortName", shortName(st, str(g, "goodsId")));
            item.addProperty("specs", str(g, "specTitle"));
            item.addProperty("commission", sale.earned(st, g));
            item.add("amount", g.get("count"));
            item.add("thumb", thumb(g));
            goods.add(item);
        }
        row.add("salesGoods", goods);
        return row;
    }

    /** The title of the seed goods that has the spec. */
    private static String shortName(State st, String specId) {
        for (JsonElement e : st.seed.getAsJsonArray("goods")) {
            for (JsonElement spec : e.getAsJsonObject().getAsJsonArray("specs")) {
                if (specId.equals(str(spec.getAsJsonObject(), "goodsId"))) {
                    return str(e.getAsJsonObject(), "title");
                }
            }
        }
        return "";
    }

    private static JsonArray thumb(JsonObject g) {
        JsonObject image = new JsonObject();
        image.addProperty("imagePathSmall", str(g, "goodsPic"));
        JsonArray thumb = new JsonArray();
        thumb.add(image);
        return thumb;
    }

    /** A row of MineTeamBean: the member, its level, its sales and the agent's remark on it. */
    private static JsonObject teamRow(State st, JsonObject agent, JsonObject m) {
        JsonObject row = new JsonObject();
        row.addProperty("mid", str(m, "id"));
        row.addProperty("level", level(agent, m));
        row.addProperty("nickname", str(m, "nickName"));
        row.addProperty("headimage", str(m, "avatarUrl"));
        BigDecimal amount = BigDecimal.ZERO;
        for (Sale sale : memberSales(st, m, 0, "")) {
            amount = sale.valid ? amount.add(sale.amount()) : amount;
        }
        row.addProperty("salesAmount", amount);
        for (JsonObject remark : st.table("teamRemark:" + str(agent, "id"))) {
            if (str(remark, "mid").equals(str(m, "id"))) {
                remark.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
            }
        }
        return row;
    }

    /** PerformanceTotalBean: the sales amount and count of the valid sales of a level (0 for both). */
    static JsonObject performance(List<Sale> sales, int level, String month) {
        BigDecimal amount = BigDecimal.ZERO;
        int count = 0;
        for (Sale sale : sales) {
            if (sale.valid && (level == 0 || sale.level == level)) {
                amount = amount.add(sale.amount());
                count++;
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("month", month);
        bean.addProperty("amount", amount);
        bean.addProperty("orderCount", count);
        return bean;
    }

    static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZONE).toInstant().toEpochMilli();
    }
}
