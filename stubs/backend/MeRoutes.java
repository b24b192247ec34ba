package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.str;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the me tab and its settings.
 * Order badges count the member's "orders:&lt;memberId&gt;" (made at checkout, see CartRoutes) by status, and
 * their goods' after-sales still being handled (refundState applied or resent). Feedback goes to
 * "feedback:&lt;memberId&gt;"; a closed account leaves the members and is kept in "closedAccounts".
 */
final class MeRoutes {

    /** The items members score an agent on (ORDER_EVALUATE's staffModel). */
    private static final String[] STAFF_ITEMS = {"replySpeed", "handleQuestion", "handleManner", "returnVisit"};
    /** Orders not finished yet: an account with one of these can't be closed. */
    private static final List<String> OPEN = Arrays.asList("pending", "payed", "posted_out");
    private static final List<String> AFTER_SALE_OPEN = Arrays.asList("applied", "resent");
    /** The headquarters' staff id, for members without an agent of their own. */
    private static final String HEADQUARTERS = "9999";

    private MeRoutes() {
    }

    /**
     * The averages of each item score on the agent, from the seed's comments on it and the staff part of
     * the order evaluations by its members, and the average of those (0 without any).
     */
    private static JsonObject commentInfo(State st, JsonObject agent) {
        String staffId = str(agent, "staffId");
        List<JsonObject> scored = new ArrayList<>(TeamRoutes.comments(st, agent));
        st.tables.entrySet().stream().filter(t -> t.getKey().startsWith("orders:")).flatMap(t -> t.getValue().stream())
                .filter(o -> o.has("comment")).map(o -> o.getAsJsonObject("comment").getAsJsonObject("agentComment"))
                .filter(a -> staffId.equals(str(a, "inviteCode"))).forEach(a -> scored.add(a.getAsJsonObject("starComment")));
        JsonObject info = new JsonObject();
        double sum = 0;
        for (String item : STAFF_ITEMS) {
            double average = scored.stream().filter(c -> c.has(item)).mapToDouble(c -> c.get(item).getAsDouble()).average().orElse(0);
            info.addProperty(item, average);
            sum += average;
        }
        info.addProperty("averageScore", sum / STAFF_ITEMS.length);
        return info;
    }

    static void register(BackendServer s) {
        // MEMBER_STAFF: the agent whose staffId the member carries (the headquarters for "9999" or none),
        // the state of the member's latest request to change agent ("staffApply:<agentId>" rows), the
        // average of the agent's comment scores (seed "agentComments") and of its item scores
        s.route("GET", "/backend/member/{id}/staff", r -> {
            JsonObject m = r.self();
            String staffId = str(m, "staffId");
            JsonObject agent = TeamRoutes.agentByStaff(r.state, staffId);
            JsonObject staff = new JsonObject();
            staff.addProperty("staffId", agent == null ? HEADQUARTERS : staffId);
            staff.addProperty("sysStaff", agent == null);
            staff.addProperty("inviteCode", agent == null ? "" : str(agent, "inviteCode"));
            staff.addProperty("avatarUrl", agent == null ? "" : str(agent, "avatarUrl"));
            staff.addProperty("totalScore", agent == null ? 0 : TeamRoutes.comments(r.state, agent).stream()
                    .mapToDouble(c -> c.get("score").getAsDouble()).average().orElse(0));
            if (agent != null) {
                staff.add("commentInfo", commentInfo(r.state, agent));
            }
            r.state.tables.entrySet().stream().filter(t -> t.getKey().startsWith("staffApply:"))
                    .flatMap(t -> t.getValue().stream()).filter(a -> str(a, "memberId").equals(str(m, "id")))
                    .max(Comparator.comparing(a -> str(a, "applyTime")))
                    .ifPresent(a -> staff.addProperty("applyStatus", str(a, "status")));
            return staff;
        });
        // JOB_CLASS: the professions a member may choose (seed "jobClasses")
        s.route("GET", "/backend/member/{id}/jobs", r -> {
            r.self();
            return r.state.seed.getAsJsonArray("jobClasses");
        });
        // LOGOUT (PUT, no body): ends the member's sessions on the server
        s.route("PUT", "/backend/member/{id}/logout", r -> {
            r.state.logoutEverywhere(r.self());
            return ok("已退出登录", null);
        });
        // USER_LOG_OUT: cancelReason. Refused, with the reasons as LogoutFailBean rows, while the member
        // has open orders or after-sales or is an agent; else the account is closed.
        s.route("POST", "/backend/account/cancel/apply", r -> {
            JsonObject m = r.member();
            if (r.p("cancelReason").isEmpty()) {
                throw fail(1, "请选择注销原因");
            }
            List<JsonObject> orders = r.state.table("orders:" + str(m, "id"));
            JsonArray reasons = new JsonArray();
            long open = orders.stream().filter(o -> OPEN.contains(str(o, "status"))).count();
            if (open > 0) {
                reasons.add(reason("存在未完成的订单", "您有" + open + "笔待付款、待发货或待收货的订单，请完成或取消后再注销"));
            }
            long afterSales = orders.stream().mapToLong(MeRoutes::openAfterSales).sum();
            if (afterSales > 0) {
                reasons.add(reason("存在处理中的售后", "您有" + afterSales + "件商品的售后正在处理，请等待处理完成后再注销"));
            }
            if ("true".equals(str(m, "agent"))) {
                reasons.add(reason("您是客服代理", "请先联系总部解除客服代理身份"));
            }
            if (reasons.size() > 0) {
                throw new Reply(200, 1, "账号暂时无法注销", reasons);
            }
            JsonObject closed = new JsonObject();
            closed.addProperty("memberId", str(m, "id"));
            closed.addProperty("phone", str(m, "userName"));
            closed.addProperty("cancelReason", r.p("cancelReason"));
            closed.addProperty("time", now());
            r.state.table("closedAccounts").add(closed);
            r.state.logoutEverywhere(m);
            r.state.members.remove(str(m, "id"));
            return ok("账号注销成功", null);
        });
        // FEEDBACK: content, comefrom, urlList (the uploaded files as "[url1, url2]")
        s.route("POST", "/backend/system/Opinion/{id}", r -> {
            JsonObject m = r.self();
            if (r.p("content").isEmpty()) {
                throw fail(1, "请输入反馈内容");
            }
            String list = r.p("urlList").replaceAll("^\\[|]$", "").trim();
            JsonArray urls = new JsonArray();
            for (String url : list.isEmpty() ? new String[0] : list.split(",\\s*")) {
                urls.add(url);
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("content", r.p("content"));
            feedback.addProperty("comefrom", r.p("comefrom"));
            feedback.add("urlList", urls);
            feedback.addProperty("time", now());
            r.state.table("feedback:" + str(m, "id")).add(feedback);
            return ok("感谢您的反馈", null);
        });
        // HELP_DOC: the seed's helpDocs
        s.route("GET", "/backend/system/help", r -> r.state.seed.getAsJsonArray("helpDocs"));
        // MODIFY_PASSWORD (JSON, ModifyUserInfoBean): each field present is changed. The login password
        // (password) and the pay password (payPassword) are proven by the SMS code sent to the member's
        // phone (code) or by the old one (originalPassword). A new phone (mobile) needs the code sent to
        // it, after the member's phone was checked (CHECK_AUTH_CODE); the sessions end with it. The WeChat
        // cash account (wxOpenId, wxNickname, wxHeadImg, realName) comes with a pay password.
        s.route("PUT", "/backend/member/{id}/privacy", r -> {
            JsonObject m = r.self();
            JsonObject body = r.json();
            String password = str(body, "password");
            String payPassword = str(body, "payPassword");
            String mobile = str(body, "mobile");
            boolean bind = !str(body, "wxOpenId").isEmpty();
            if (password.isEmpty() && payPassword.isEmpty() && mobile.isEmpty()) {
                throw fail(1, "没有要修改的内容");
            }
            if (!password.isEmpty() && (password.length() < 6 || password.length() > 15)) {
                throw fail(1, "请输入6-15位密码");
            }
            if ((bind || !payPassword.isEmpty()) && !payPassword.matches("\\d{6}")) {
                throw fail(1, "请输入6位数字支付密码");
            }
            if (bind && str(body, "realName").isEmpty()) {
                throw fail(1, "请输入真实姓名");
            }
            if (!mobile.isEmpty()) {
                if (!mobile.matches("1\\d{10}")) {
                    throw fail(1, "请输入正确的11位手机号码");
                }
                if (r.state.memberByPhone(mobile) != null) {
                    throw fail(1, "该手机号已注册");
                }
                if (!r.state.verifiedPhones.contains(str(m, "userName"))) {
                    throw fail(1, "请先验证原手机号");
                }
                if (!r.state.useCode(mobile, str(body, "code"))) {
                    throw fail(1, "验证码错误或已失效");
                }
                r.state.verifiedPhones.remove(str(m, "userName"));
            } else if (!str(body, "originalPassword").isEmpty()) {
                boolean login = !password.isEmpty();
                if (!str(body, "originalPassword").equals(str(m, login ? "password" : "payPassword"))) {
                    throw fail(1, login ? "原登录密码错误" : "原支付密码错误");
                }
            } else if (!r.state.useCode(str(m, "userName"), str(body, "code"))) {
                throw fail(1, "验证码错误或已失效");
            }
            if (!password.isEmpty()) {
                m.addProperty("password", password);
            }
            if (!payPassword.isEmpty()) {
                m.addProperty("payPassword", payPassword);
            }
            if (bind) {
                m.addProperty("cashAccount", str(body, "wxOpenId"));
                m.addProperty("nicknameWechat", str(body, "wxNickname"));
                m.addProperty("imgWechat", str(body, "wxHeadImg"));
                m.addProperty("realName", str(body, "realName"));
            }
            if (!mobile.isEmpty()) {
                m.addProperty("userName", mobile);
                r.state.logoutEverywhere(m);
                return ok("手机号修改成功，请重新登录", null);
            }
            return ok(bind ? "提现账户设置成功" : !password.isEmpty() ? "登录密码修改成功" : "支付密码设置成功", null);
        });
    }

    /** The order's goods whose after-sale is still being handled. */
    private static long openAfterSales(JsonObject order) {
        JsonArray goods = order.has("goodsList") ? order.getAsJsonArray("goodsList") : new JsonArray();
        long n = 0;
        for (JsonElement g : goods) {
            n += AFTER_SALE_OPEN.contains(str(g.getAsJsonObject(), "refundState")) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject reason(String title, String reason) {
        JsonObject bean = new JsonObject();
        bean.addProperty("title", title);
        bean.addProperty("reason", reason);
        return bean;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
