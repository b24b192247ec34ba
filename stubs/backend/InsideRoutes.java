/*
 * Registers the routes for agent applications, sales targets, rankings, commission and
 * withdrawals, after merging the seed's agent fields into the members and building the seed's
 * withdrawal records. Each seed withdrawal's amount is the summed commission of the orders it
 * lists. The handlers work on the shared State: applications and withdrawals are JsonObjects
 * appended to per-member tables and then changed in place, and targets and celebration marks are
 * written straight onto the member object. Each money figure is recomputed on every request by
 * building an Account. Account reads the member's withdrawals before its sales, so the set of
 * drawn orders is known before the commission is split into settled, pending and refunded amounts.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.str;
import static backend.TeamRoutes.agent;

import backend.BackendServer.Req;
import backend.TeamRoutes.Sale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the inside center, agents and
 * withdrawals.
 * <p>
 * The agent's team, its sales and the commission on them (waiting for the receipt, for settlement,
 * settled or void) are TeamRoutes'. A withdrawal draws on the settled orders no earlier withdrawal
 * drew on; when a goods of such an order is refunded later, its commission, settled and drawn
 * before, must be taken back: back tax. The settled commission less the withdrawals that did not
 * fail is the balance. Withdrawals live in the table "cash:&lt;id&gt;", agent applications in
 * "agentApply:&lt;id&gt;"; "agentAccounts" adds the agents' pay password, WeChat cash account and
 * sales targets to the members, "cashHistory" adds withdrawals.
 */
final class InsideRoutes {

    private static final ZoneId ZONE = TeamRoutes.ZONE;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final BigDecimal FEE_RATE = new BigDecimal("0.006");
    /** What a member must have spent to apply to become an agent. */
    private static final BigDecimal TO_APPLY = new BigDecimal("100");
    private static final int RANK_SIZE = 10;

    private InsideRoutes() {
    }

    static void register(BackendServer s) {
        load(s.state);
        // USER_CONDITION (UserConditionBean) and APPLY_AGENT (ApplyAgentConditionBean) share the path
        s.route("GET", "/backend/apply/{id}/agent/condition", r -> condition(r.state, r.self()));
        // AGENT_PROCESS: the latest application as AgentProcessBean, null when there is none
        s.route("GET", "/backend/apply/{id}/agent/process", r -> {
            JsonObject a = latestApplication(r.state, r.self());
            if (a == null) {
                return null;
            }
            JsonObject p = new JsonObject();
            for (String key : new String[]{"applyId", "status", "applyTime", "failedTime", "reason"}) {
                p.add(key, a.get(key));
            }
            return p;
        });
        // APPLY_AGENT_SUBMIT_INFO GET: the latest application as ApplyAgentSubmitInfoBean
        s.route("GET", "/backend/apply/{id}/agent", r -> latestApplication(r.state, r.self()));
        // APPLY_AGENT_SUBMIT_INFO POST (form): realName, gender, idCard, mobile, isMarry, education,
        // job, location, idCardPic (a JSON list of the two uploaded pictures)
        s.route("POST", "/backend/apply/{id}/agent", r -> {
            JsonObject m = r.self();
            JsonObject condition = condition(r.state, m);
            if (condition.get("agentComplete").getAsBoolean()) {
                throw fail(1, "您已经是客服了");
            }
            // an agent whose information is not complete yet fills it in the same way
            if (!m.get("agent").getAsBoolean() && !"apply".equals(str(condition, "agentCondition"))) {
                throw fail(1, "暂未满足申请条件");
            }
            JsonObject last = latestApplication(r.state, m);
            if (last != null && "applying".equals(str(last, "status"))) {
                throw fail(1, "您的申请正在审核中");
            }
            JsonElement pics = r.p("idCardPic").isEmpty() ? null : new JsonParser().parse(r.p("idCardPic"));
            if (pics == null || !pics.isJsonArray() || pics.getAsJsonArray().size() != 2) {
                throw fail(1, "请上传身份证正反面照片");
            }
            JsonObject a = new JsonObject();
            a.addProperty("applyId", "apply-" + UUID.randomUUID().toString().substring(0, 8));
            for (String key : new String[]{"realName", "gender", "idCard", "mobile", "education", "job", "location"}) {
                a.addProperty(key, r.p(key));
            }
            a.addProperty("isMarry", Boolean.parseBoolean(r.p("isMarry")));
            a.add("idCardPic", pics);
            a.addProperty("agentFlag", "apply");
            checkApplication(a);
            a.addProperty("status", "applying");
            a.addProperty("applyTime", TIME.format(Instant.now()));
            r.state.table("agentApply:" + str(m, "id")).add(a);
            return ok("提交成功，请等待审核", null);
        });
        // APPLY_AGENT_SUBMIT_INFO PUT (JSON): applyId and the changed personal information; the
        // application waits for review again from now
        s.route("PUT", "/backend/apply/{id}/agent", r -> {
            JsonObject body = r.json();
            JsonObject a = applying(r.state, r.self(), str(body, "applyId"));
            for (String key : new String[]{"realName", "gender", "idCard", "mobile", "isMarry", "education", "job", "location"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    a.add(key, body.get(key));
                }
            }
            checkApplication(a);
            a.addProperty("applyTime", TIME.format(Instant.now()));
            return ok("修改成功，请等待审核", null);
        });
        // APPLY_AGENT_CANCEL (JSON): applyId
        s.route("PUT", "/backend/apply/{id}/agent/cancel", r -> {
            applying(r.state, r.self(), str(r.json(), "applyId")).addProperty("status", "cancel");
            return ok("已取消申请", null);
        });
        // INSIDE_CENTER: InsideCenterBean
        s.route("GET", "/backend/agent/{id}", r -> center(r.state, agent(r)));
        // INSIDE_CENTER_SALES_TARGET GET: SalesTargetBean
        s.route("GET", "/backend/salestarget/{id}", r -> target(r.state, agent(r)));
        // INSIDE_CENTER_SALES_TARGET PUT (JSON): type "month" or "year", target. A month's target
        // can be changed once, the year's three times.
        s.route("PUT", "/backend/salestarget/{id}", r -> {
            JsonObject m = agent(r);
            JsonObject body = r.json();
            BigDecimal target;
            try {
                target = new BigDecimal(str(body, "target"));
            } catch (NumberFormatException e) {
                throw fail(1, "请输入目标金额");
            }
            if (target.signum() <= 0) {
                throw fail(1, "请输入大于0的目标金额");
            }
            JsonObject now = target(r.state, m);
            if ("month".equals(str(body, "type"))) {
                if (!now.get("monthModify").getAsBoolean()) {
                    throw fail(1, "该月目标已无法更改");
                }
                m.addProperty("monthTarget", target);
                m.addProperty("monthTargetSetIn", YearMonth.now(ZONE).toString());
            } else if ("year".equals(str(body, "type"))) {
                if (now.get("yearModify").getAsInt() >= 3) {
                    throw fail(1, "今年目标已无法更改");
                }
                m.addProperty("yearTarget", target);
                m.addProperty("yearModifyCount", now.get("yearModify").getAsInt() + 1);
                m.addProperty("yearModifyIn", String.valueOf(LocalDate.now(ZONE).getYear()));
            } else {
                throw fail(1, "未知的目标类型");
            }
            return ok("目标修改成功", null);
        });
        // INSIDE_CENTER_SALES_TARGET PATCH (JSON): type "month", "year" or "all" was celebrated
        s.route("PATCH", "/backend/salestarget/{id}", r -> {
            JsonObject m = agent(r);
            String type = str(r.json(), "type");
            if ("month".equals(type) || "all".equals(type)) {
                m.addProperty("celebratedMonth", YearMonth.now(ZONE).toString());
            }
            if ("year".equals(type) || "all".equals(type)) {
                m.addProperty("celebratedYear", String.valueOf(LocalDate.now(ZONE).getYear()));
            }
            return ok("操作成功", null);
        });
        // INSIDE_RANKLIST_BY_DAY and _BY_MONTH: RankListBean of the agents by their team's orders
        s.route("GET", "/backend/agent/{id}/sortByDay/new", r -> rank(r.state, agent(r), false));
        s.route("GET", "/backend/agent/{id}/sortByMonth/new", r -> rank(r.state, agent(r), true));
        // DISTRUBUTION_COMMISION: DistrubutionCommisionBean
        s.route("GET", "/backend/agent/{id}/commission", r -> {
            Account a = new Account(r.state, agent(r));
            JsonObject c = new JsonObject();
            c.addProperty("commissionTotal", a.balance());
            c.addProperty("appliedTotal", a.cash.get("applying"));
            c.addProperty("nopayTotal", a.cash.get("nopay"));
            c.addProperty("noneTotal", a.none);
            c.addProperty("successTotal", a.cash.get("successed"));
            c.addProperty("pendReceiptTotal", a.pendReceipt);
            c.addProperty("nosettleTotal", a.nosettle);
            return c;
        });
        // CHECK_WITH_DRAW_ACCOUNT: WithDrawAccountBean. canApplyAmount is the balance less the
        // back tax; the fee is taken from it.
        s.route("POST", "/backend/apply/{id}/cash/check", r -> {
            JsonObject m = agent(r);
            Account a = new Account(r.state, m);
            JsonObject b = new JsonObject();
            for (String key : new String[]{"cashAccount", "nicknameWechat", "imgWechat"}) {
                b.addProperty(key, str(m, key));
            }
            b.addProperty("mobile", str(m, "userName"));
            BigDecimal canApply = a.balance().subtract(a.unrecovered());
            b.addProperty("canApplyAmount", canApply);
            b.addProperty("recoverCommission", a.unrecovered().negate());
            b.addProperty("serviceFee", fee(canApply.max(BigDecimal.ZERO)));
            b.addProperty("serviceMsg", "提现收取0.6%服务费，待扣回的佣金将从本次提现中扣除，审核后1-3个工作日到账");
            return b;
        });
        // WITH_DRAW (form): amount, cashWay, cashPwd, transferedAmount. The withdrawal draws on the
        // settled orders no earlier withdrawal drew on; the server works out the back tax, the fee
        // and what is transferred.
        s.route("POST", "/backend/apply/{id}/cash", r -> withDraw(r, agent(r)));
        // WITHDRAW_LIST: cashStatus ("all" or a status), pageIndex, pageSize; newest first
        s.route("GET", "/backend/apply/{id}/cash", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : r.state.table("cash:" + str(agent(r), "id"))) {
                if ("all".equals(r.p("cashStatus")) || str(w, "status").equals(r.p("cashStatus"))) {
                    JsonObject row = w.deepCopy();
                    row.remove("recovered");
                    row.remove("orderCodes");
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            return r.page(rows);
        });
        // WITHDRAW_DETAILS: exchangeId, pageIndex, pageSize; the orders a withdrawal drew on
        s.route("GET", "/backend/apply/{id}/details", r -> {
            JsonObject m = agent(r);
            JsonObject w = null;
            for (JsonObject c : r.state.table("cash:" + str(m, "id"))) {
                w = str(c, "cashHistoryId").equals(r.p("exchangeId")) ? c : w;
            }
            if (w == null) {
                throw fail(1, "提现记录不存在");
            }
            Set<String> codes = codes(w);
            List<JsonObject> rows = new ArrayList<>();
            for (Sale sale : TeamRoutes.sales(r.state, m, "")) {
                if (codes.contains(str(sale.order, "orderCode"))) {
                    rows.add(detailRow(r.state, sale, str(w, "status")));
                }
            }
            return r.page(rows);
        });
        // GET_BACK_TAX_ORDER_LIST: BackTaxBean rows, the orders whose settled commission is taken
        // back for refunded goods
        s.route("GET", "/backend/apply/{id}/cash/recoverOrder", r -> {
            JsonObject m = agent(r);
            Account a = new Account(r.state, m);
            List<JsonObject> rows = new ArrayList<>();
            for (Sale sale : TeamRoutes.sales(r.state, m, "")) {
                if (a.backTax(r.state, sale).signum() > 0) {
                    JsonObject b = new JsonObject();
                    b.add("orderCode", sale.order.get("orderCode"));
                    b.addProperty("amount", a.backTax(r.state, sale));
                    b.addProperty("createdOn", TeamRoutes.millis(sale.time()));
                    rows.add(b);
                }
            }
            return r.page(rows);
        });
    }

    /** Adds the seed's agent accounts and withdrawals. */
    private static void load(State st) {
        long now = System.currentTimeMillis();
        for (JsonElement e : st.seed.getAsJsonArray("agentAccounts")) {
            JsonObject m = st.members.get(str(e.getAsJsonObject(), "memberId"));
            e.getAsJsonObject().entrySet().forEach(field -> m.add(field.getKey(), field.getValue()));
            m.remove("memberId");
        }
        for (JsonElement e : st.seed.getAsJsonArray("cashHistory")) {
            JsonObject seed = e.getAsJsonObject();
            Set<String> codes = codes(seed);
            BigDecimal amount = BigDecimal.ZERO;
            for (Sale sale : TeamRoutes.sales(st, st.members.get(str(seed, "memberId")), "")) {
                for (JsonObject g : sale.goods()) {
                    amount = codes.contains(str(sale.order, "orderCode")) ? amount.add(sale.commission(st, g)) : amount;
                }
            }
            long applied = now - seed.get("appliedDaysAgo").getAsLong() * DAY;
            JsonObject w = cash(str(seed, "cashHistoryId"), amount, BigDecimal.ZERO, applied, seed.getAsJsonArray("orderCodes"));
            w.addProperty("status", str(seed, "status"));
            w.addProperty("confirmedTime", "applying".equals(str(seed, "status")) ? 0 : applied + DAY);
            w.addProperty("dealedTime", "successed".equals(str(seed, "status")) ? applied + 2 * DAY : 0);
            st.table("cash:" + str(seed, "memberId")).add(w);
        }
    }

    /** A withdrawal record (WithDrawListBean row) waiting for review. */
    private static JsonObject cash(String id, BigDecimal amount, BigDecimal recovered, long time, JsonArray orderCodes) {
        BigDecimal fee = fee(amount.subtract(recovered));
        JsonObject w = new JsonObject();
        w.addProperty("cashHistoryId", id);
        w.addProperty("cashCode", "TX" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZONE)
                .format(Instant.ofEpochMilli(time)) + id.substring(id.length() - 4));
        w.addProperty("cashWay", "wechat");
        w.addProperty("status", "applying");
        w.addProperty("amount", amount);
        w.addProperty("recovered", recovered);
        w.addProperty("serviceFee", fee);
        w.addProperty("transferedAmount", amount.subtract(recovered).subtract(fee));
        w.addProperty("applyTime", time);
        w.addProperty("confirmedTime", 0);
        w.addProperty("dealedTime", 0);
        w.add("orderCodes", orderCodes);
        return w;
    }

    private static Object withDraw(Req r, JsonObject m) {
        if (str(m, "cashAccount").isEmpty()) {
            throw fail(1, "请先设置提现账户");
        }
        if (str(m, "payPassword").isEmpty()) {
            throw fail(1, "请先设置支付密码");
        }
        if (!str(m, "payPassword").equals(r.p("cashPwd"))) {
            throw fail(1, "支付密码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw fail(1, "提现金额有误");
        }
        Account a = new Account(r.state, m);
        if (amount.compareTo(a.balance()) > 0) {
            throw fail(1, "提现金额超过可提现余额");
        }
        BigDecimal recovered = a.unrecovered().min(amount);
        if (amount.subtract(recovered).compareTo(BigDecimal.ONE) < 0) {
            throw fail(1, "提现金额不能少于1元");
        }
        JsonArray codes = new JsonArray();
        for (Sale sale : TeamRoutes.sales(r.state, m, "")) {
            if (sale.settled() && !a.drawn.contains(str(sale.order, "orderCode"))) {
                codes.add(sale.order.get("orderCode"));
            }
        }
        r.state.table("cash:" + str(m, "id")).add(cash("cash-" + UUID.randomUUID().toString().substring(0, 8), amount, recovered, System.currentTimeMillis(), codes));
        return ok("提现申请已提交", null);
    }

    private static BigDecimal fee(BigDecimal amount) {
        return amount.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
    }

    private static Set<String> codes(JsonObject withdrawal) {
        Set<String> codes = new HashSet<>();
        withdrawal.getAsJsonArray("orderCodes").forEach(c -> codes.add(c.getAsString()));
        return codes;
    }

    /** A withdrawal that failed or was rejected gives its amount back. */
    private static boolean counts(JsonObject withdrawal) {
        return !"failed".equals(str(withdrawal, "status")) && !"reject".equals(str(withdrawal, "status"));
    }

    /** USER_CONDITION / APPLY_AGENT: the member may apply once its own sales reach TO_APPLY. */
    private static JsonObject condition(State st, JsonObject m) {
        BigDecimal spent = TeamRoutes.performance(TeamRoutes.memberSales(st, m, 0, ""), 0, "").get("amount").getAsBigDecimal();
        boolean reached = spent.compareTo(TO_APPLY) >= 0;
        JsonObject item = new JsonObject();
        item.addProperty("name", "累计消费");
        item.addProperty("desc", "已消费 " + spent.setScale(2, RoundingMode.HALF_UP) + " / " + TO_APPLY.setScale(2, RoundingMode.HALF_UP) + " 元");
        item.addProperty("reached", reached);
        JsonArray conditions = new JsonArray();
        conditions.add(item);
        JsonObject c = new JsonObject();
        c.addProperty("agentCondition", reached ? "apply" : "unreached");
        c.addProperty("agentComplete", m.get("agent").getAsBoolean() && m.has("complete") && m.get("complete").getAsBoolean());
        c.add("conditions", conditions);
        return c;
    }

    private static JsonObject latestApplication(State st, JsonObject m) {
        List<JsonObject> list = st.table("agentApply:" + str(m, "id"));
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The member's application of that id, which must still be under review. */
    private static JsonObject applying(State st, JsonObject m, String applyId) {
        for (JsonObject a : st.table("agentApply:" + str(m, "id"))) {
            if (str(a, "applyId").equals(applyId)) {
                if (!"applying".equals(str(a, "status"))) {
                    throw fail(1, "该申请已不在审核中");
                }
                return a;
            }
        }
        throw fail(1, "申请不存在");
    }

    private static void checkApplication(JsonObject a) {
        if (str(a, "realName").isEmpty()) {
            throw fail(1, "请填写真实姓名");
        }
        if (!"male".equals(str(a, "gender")) && !"female".equals(str(a, "gender"))) {
            throw fail(1, "请选择性别");
        }
        if (!str(a, "idCard").matches("\\d{17}[\\dXx]")) {
            throw fail(1, "请填写18位身份证号码");
        }
    }

    /** INSIDE_CENTER: the agent's profile, money and counts. */
    private static JsonObject center(State st, JsonObject m) {
        Account a = new Account(st, m);
        JsonObject inviter = st.members.get(str(m, "inviterId"));
        JsonObject c = new JsonObject();
        c.add("nickName", m.get("nickName"));
        c.add("headImage", m.get("avatarUrl"));
        c.addProperty("referees", inviter == null ? "" : str(inviter, "nickName"));
        c.add("inviteCode", m.get("inviteCode"));
        c.add("level", m.get("level"));
        c.addProperty("honorScore", TeamRoutes.honor(st, m));
        c.addProperty("warningMessage", a.unrecovered().signum() > 0
                ? "您有" + a.unrecovered() + "元佣金因订单退款待扣回，将从下次提现中扣除" : "");
        c.addProperty("commissionTotal", a.balance());
        c.addProperty("yesterdayIncome", a.yesterday);
        c.addProperty("todayIncome", a.today);
        c.addProperty("totalIncome", a.income);
        c.addProperty("distributionTotal", a.balance().add(a.cash.get("applying")).add(a.cash.get("nopay")).add(a.cash.get("successed")));
        c.addProperty("orderNum", a.orders);
        c.addProperty("withdrawalNum", st.table("cash:" + str(m, "id")).size());
        c.addProperty("myTeamNum", TeamRoutes.team(st, m).size());
        c.addProperty("staffApplyCount", st.table("staffApply:" + str(m, "id")).size());
        return c;
    }

    /** SalesTargetBean: the team's sales amounts this month and year. */
    private static JsonObject target(State st, JsonObject m) {
        String month = YearMonth.now(ZONE).toString();
        String year = String.valueOf(LocalDate.now(ZONE).getYear());
        BigDecimal monthEarned = TeamRoutes.performance(TeamRoutes.sales(st, m, month), 0, month).get("amount").getAsBigDecimal();
        BigDecimal yearEarned = TeamRoutes.performance(TeamRoutes.sales(st, m, year), 0, year).get("amount").getAsBigDecimal();
        BigDecimal monthTarget = m.has("monthTarget") ? m.get("monthTarget").getAsBigDecimal() : BigDecimal.ZERO;
        BigDecimal yearTarget = m.has("yearTarget") ? m.get("yearTarget").getAsBigDecimal() : BigDecimal.ZERO;
        JsonObject t = new JsonObject();
        t.addProperty("monthEarned", monthEarned);
        t.addProperty("monthTarget", monthTarget);
        t.addProperty("yearEarned", yearEarned);
        t.addProperty("yearTarget", yearTarget);
        t.addProperty("monthModify", !month.equals(str(m, "monthTargetSetIn")));
        t.addProperty("yearModify", year.equals(str(m, "yearModifyIn")) ? m.get("yearModifyCount").getAsInt() : 0);
        t.addProperty("monthFireworksSatus", monthTarget.signum() > 0 && monthEarned.compareTo(monthTarget) >= 0
                && !month.equals(str(m, "celebratedMonth")));
        t.addProperty("yearFireworksSatus", yearTarget.signum() > 0 && yearEarned.compareTo(yearTarget) >= 0
                && !year.equals(str(m, "celebratedYear")));
        return t;
    }

    /**
     * RankListBean: the agents whose teams ordered today (or this month), by order count, then
     * amount; the top RANK_SIZE are listed. An agent off the list learns how many orders (or, at
     * an equal count, how much) it lacks to reach the last place.
     */
    private static JsonObject rank(State st, JsonObject self, boolean byMonth) {
        String date = byMonth ? YearMonth.now(ZONE).toString() : LocalDate.now(ZONE).toString();
        List<JsonObject> ranked = new ArrayList<>();
        JsonObject mine = null;
        for (JsonObject m : st.members.values()) {
            if (!m.get("agent").getAsBoolean()) {
                continue;
            }
            JsonObject sold = TeamRoutes.performance(TeamRoutes.sales(st, m, date), 0, date);
            int count = sold.get("orderCount").getAsInt();
            BigDecimal amount = sold.get("amount").getAsBigDecimal();
            JsonObject row = new JsonObject();
            row.add("nickName", m.get("nickName"));
            row.add("avatarImg", m.get("avatarUrl"));
            row.addProperty("orderCount", count);
            row.addProperty("orderAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            row.addProperty("selfFlag", m == self);
            mine = m == self ? row : mine;
            if (count > 0) {
                ranked.add(row);
            }
        }
        ranked.sort((x, y) -> x.get("orderCount").getAsInt() != y.get("orderCount").getAsInt()
                ? y.get("orderCount").getAsInt() - x.get("orderCount").getAsInt()
                : y.get("orderAmount").getAsBigDecimal().compareTo(x.get("orderAmount").getAsBigDecimal()));
        List<JsonObject> top = ranked.subList(0, Math.min(RANK_SIZE, ranked.size()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < top.size(); i++) {
            top.get(i).addProperty("rank", i + 1);
            list.add(top.get(i));
        }
        JsonObject bean = new JsonObject();
        boolean onList = false;
        for (JsonObject row : top) {
            onList |= row == mine;
        }
        int countDiff = 0;
        BigDecimal amountDiff = BigDecimal.ZERO;
        if (!onList && top.size() < RANK_SIZE) {
            countDiff = 1;
        } else if (!onList) {
            JsonObject last = top.get(top.size() - 1);
            countDiff = last.get("orderCount").getAsInt() - mine.get("orderCount").getAsInt();
            amountDiff = last.get("orderAmount").getAsBigDecimal().subtract(mine.get("orderAmount").getAsBigDecimal());
        }
        bean.addProperty("countDiff", countDiff);
        bean.addProperty("amountDiff", amountDiff);
        bean.addProperty("rankFlag", onList);
        bean.add("sortList", list);
        return bean;
    }

    /** A WithDrawDetailsBean row of the sale; status is the withdrawal's. */
    private static JsonObject detailRow(State st, Sale sale, String status) {
        JsonObject row = new JsonObject();
        row.add("nickName", sale.member.get("nickName"));
        row.add("avatarUrl", sale.member.get("avatarUrl"));
        row.add("orderCode", sale.order.get("orderCode"));
        row.addProperty("status", status);
        row.addProperty("commissionLevel", sale.level);
        row.add("price", sale.order.get("price"));
        JsonArray goods = new JsonArray();
        for (JsonObject item : sale.goods()) {
            JsonObject g = new JsonObject();
            g.add("goodsName", item.get("goodsName"));
            g.add("pic", item.get("goodsPic"));
            g.add("specTitle", item.get("specTitle"));
            g.addProperty("refundStatus", Sale.refunded(item) ? "refunded" : "");
            g.addProperty("commission", sale.commission(st, item));
            g.add("amount", item.get("count"));
            goods.add(g);
        }
        row.add("goodsList", goods);
        return row;
    }

    /** The agent's money: commissions by state, withdrawals by status, back tax. */
    private static final class Account {
        BigDecimal settled = BigDecimal.ZERO;
        BigDecimal backTax = BigDecimal.ZERO;
        BigDecimal recovered = BigDecimal.ZERO;
        BigDecimal withdrawn = BigDecimal.ZERO;
        BigDecimal none = BigDecimal.ZERO;
        BigDecimal pendReceipt = BigDecimal.ZERO;
        BigDecimal nosettle = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        BigDecimal yesterday = BigDecimal.ZERO;
        int orders;
        /** Withdrawn amounts by status. */
        final Map<String, BigDecimal> cash = new HashMap<>();
        /** The orders the withdrawals drew on. */
        final Set<String> drawn = new HashSet<>();

        Account(State st, JsonObject m) {
            for (String status : new String[]{"applying", "nopay", "successed"}) {
                cash.put(status, BigDecimal.ZERO);
            }
            for (JsonObject w : st.table("cash:" + str(m, "id"))) {
                if (counts(w)) {
                    withdrawn = withdrawn.add(w.get("amount").getAsBigDecimal());
                    recovered = recovered.add(w.get("recovered").getAsBigDecimal());
                    cash.merge(str(w, "status"), w.get("amount").getAsBigDecimal(), BigDecimal::add);
                    drawn.addAll(codes(w));
                }
            }
            LocalDate now = LocalDate.now(ZONE);
            for (Sale sale : TeamRoutes.sales(st, m, "")) {
                if (!sale.valid) {
                    continue;
                }
                orders++;
                // drawn while settled: stays in the settled commission and is taken back
                settled = settled.add(backTax(st, sale));
                backTax = backTax.add(backTax(st, sale));
                for (JsonObject g : sale.goods()) {
                    BigDecimal c = sale.commission(st, g);
                    if (Sale.refunded(g)) {
                        none = none.add(c);
                        continue;
                    }
                    income = income.add(c);
                    today = sale.day().equals(now) ? today.add(c) : today;
                    yesterday = sale.day().equals(now.minusDays(1)) ? yesterday.add(c) : yesterday;
                    if (sale.settled()) {
                        settled = settled.add(c);
                    } else if (sale.received()) {
                        nosettle = nosettle.add(c);
                    } else {
                        pendReceipt = pendReceipt.add(c);
                    }
                }
            }
        }

        /** The commission of the sale's refunded goods when a withdrawal drew on the sale. */
        BigDecimal backTax(State st, Sale sale) {
            BigDecimal back = BigDecimal.ZERO;
            for (JsonObject g : sale.goods()) {
                boolean drew = drawn.contains(str(sale.order, "orderCode"));
                back = drew && Sale.refunded(g) ? back.add(sale.commission(st, g)) : back;
            }
            return back;
        }

        BigDecimal balance() {
            return settled.subtract(withdrawn);
        }

        BigDecimal unrecovered() {
            return backTax.subtract(recovered);
        }
    }
}
