package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of addresses, messages, follows,
 * invites and customer service. Addresses are CartRoutes' "address:<memberId>" (which also
 * serves the list); messages live in "msg:<memberId>" as {msgId, msgType, title, content, createdOn,
 * read}, filled at start from the seed's "systemMessages" and titled by type from "messageTypes";
 * follows are GoodsRoutes' "focus:<memberId>". Invitees are the members whose inviterId is the caller;
 * an agent is a member with agent true, known by its staffId, and a member's staffId names its agent.
 */
final class ServiceRoutes {

    /** The H5 registration page an invitation poster links to. */
    private static final String INVITE_PAGE = "https://h5.mall.example/#/register?inviteCode=";
    private static final int POSTER_WIDTH = 270;
    private static final int POSTER_HEIGHT = 480;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private ServiceRoutes() {
    }

    static void register(BackendServer s) {
        seedMessages(s.state);
        // Seeded members' join dates; State.addMember stamps new members.
        if (s.state.seed.has("joinDates")) {
            for (Map.Entry<String, JsonElement> e : s.state.seed.getAsJsonObject("joinDates").entrySet()) {
                s.state.members.get(e.getKey()).addProperty("joinDate", millis(e.getValue().getAsString()));
            }
        }
        // ADDRESS_LIST PUT: JSON {addressId, def}. One default at most: setting one clears the others.
        s.route("PUT", "/backend/member/{id}/address", r -> {
            JsonObject body = r.json();
            List<JsonObject> list = CartRoutes.addresses(r.state, str(r.self(), "id"));
            JsonObject address = address(list, str(body, "addressId"));
            boolean def = body.has("def") && body.get("def").getAsBoolean();
            if (def) {
                list.forEach(a -> a.addProperty("def", false));
            }
            address.addProperty("def", def);
            return ok("设置成功", null);
        });
        // ADDRESS_LIST DELETE ?addressId=
        s.route("DELETE", "/backend/member/{id}/address", r -> {
            List<JsonObject> list = CartRoutes.addresses(r.state, str(r.self(), "id"));
            list.remove(address(list, r.p("addressId")));
            return ok("删除成功", null);
        });
        // SYSTEM_MSG_INFO: each message type with its newest message and its unread count
        s.route("GET", "/backend/system/Msg/{id}", r -> {
            List<JsonObject> msgs = r.state.table("msg:" + str(r.self(), "id"));
            List<JsonObject> types = new ArrayList<>();
            for (JsonElement e : r.state.seed.getAsJsonArray("messageTypes")) {
                String type = str(e.getAsJsonObject(), "msgType");
                List<JsonObject> ofType = ofType(msgs, type);
                JsonObject t = new JsonObject();
                t.addProperty("msgType", type);
                t.addProperty("title", str(e.getAsJsonObject(), "title"));
                t.addProperty("content", ofType.isEmpty() ? "" : str(ofType.get(0), "content"));
                t.addProperty("lastTime", ofType.isEmpty() ? 0 : ofType.get(0).get("createdOn").getAsLong());
                t.addProperty("unreadCount", ofType.stream().filter(m -> !m.get("read").getAsBoolean()).count());
                types.add(t);
            }
            return types;
        });
        // SYSTEM_MSG_READ: msgType, "" for all types
        s.route("POST", "/backend/system/MsgReaded/{id}", r -> {
            for (JsonObject m : r.state.table("msg:" + str(r.self(), "id"))) {
                if (r.p("msgType").isEmpty() || r.p("msgType").equals(str(m, "msgType"))) {
                    m.addProperty("read", true);
                }
            }
            return ok("已读", null);
        });
        // MESSAGE_DETAILS: msgType, a page of its messages, newest first
        s.route("GET", "/backend/system/MsgSecond/{id}", r ->
                r.page(ofType(r.state.table("msg:" + str(r.self(), "id")), r.p("msgType"))));
        // CLEAR_MSG_BY_TYPE: msgType
        s.route("POST", "/backend/system/clearMsgByType/{id}", r -> {
            r.state.table("msg:" + str(r.self(), "id")).removeIf(m -> r.p("msgType").equals(str(m, "msgType")));
            return ok("清空成功", null);
        });
        // FOCUS_LIST: a page of the followed goods as HomeGoodsBean rows, latest follow first
        s.route("GET", "/backend/member/{id}/focus", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject f : r.state.table("focus:" + str(r.self(), "id"))) {
                for (JsonElement g : r.state.seed.getAsJsonArray("goods")) {
                    if (str(f, "mainGoodsId").equals(str(g.getAsJsonObject(), "mainGoodsId"))) {
                        goods.add(g.getAsJsonObject());
                    }
                }
            }
            return r.page(HomeRoutes.rows(goods));
        });
        // INVITE_FRIEND_BANNER: the seed's posters drawn for the caller's code, each linking to
        // registration with that code
        s.route("GET", "/backend/system/QRCode/invite", r -> {
            String code = str(r.member(), "inviteCode");
            JsonArray banners = new JsonArray();
            for (int i = 0; i < r.state.seed.getAsJsonArray("invitePosters").size(); i++) {
                JsonObject b = new JsonObject();
                b.addProperty("poster", s.getBaseUrl() + "/system/QRCode/poster/" + i + "/" + code);
                b.addProperty("inviteUrl", INVITE_PAGE + code);
                banners.add(b);
            }
            return banners;
        });
        // The invite poster n: the seed poster's background with a QR code of the code's invite link
        s.route("GET", "/backend/system/QRCode/poster/{n}/{code}", r -> {
            JsonObject poster = r.state.seed.getAsJsonArray("invitePosters").get(Integer.parseInt(r.v("n"))).getAsJsonObject();
            int background = Integer.parseInt(str(poster, "background").substring(1), 16);
            BitMatrix qr = new QRCodeWriter().encode(INVITE_PAGE + r.v("code"), BarcodeFormat.QR_CODE, 180, 180);
            int left = (POSTER_WIDTH - qr.getWidth()) / 2;
            int top = POSTER_HEIGHT - qr.getHeight() - 40;
            return BackendServer.png(POSTER_WIDTH, POSTER_HEIGHT, (x, y) -> {
                boolean inQr = x >= left && x < left + qr.getWidth() && y >= top && y < top + qr.getHeight();
                return !inQr ? background : qr.get(x - left, y - top) ? 0x000000 : 0xFFFFFF;
            });
        });
        // INVITE_LIST: from, a page of the members the caller invited {mobile, joinDate}, newest first
        s.route("GET", "/backend/agent/{id}/inviteList", r -> {
            String id = str(r.self(), "id");
            List<JsonObject> rows = r.state.members.values().stream()
                    .filter(m -> id.equals(str(m, "inviterId")))
                    .map(m -> {
                        JsonObject row = new JsonObject();
                        row.addProperty("mobile", str(m, "userName"));
                        row.addProperty("joinDate", m.has("joinDate") ? m.get("joinDate").getAsLong() : 0);
                        return row;
                    })
                    .sorted(Comparator.comparingLong((JsonObject row) -> row.get("joinDate").getAsLong()).reversed())
                    .collect(Collectors.toList());
            return r.page(rows);
        });
        // SEARCH_AGENT: searchWord, an agent's staff id, invitation code or (part of the) nick name
        s.route("GET", "/backend/agent/{id}/searchAgent", r -> {
            r.self();
            String word = r.p("searchWord");
            JsonObject agent = r.state.members.values().stream()
                    .filter(m -> m.get("agent").getAsBoolean() && !word.isEmpty()
                            && (word.equals(str(m, "staffId")) || word.equalsIgnoreCase(str(m, "inviteCode")) || str(m, "nickName").contains(word)))
                    .findFirst().orElseThrow(() -> fail(1, "没有找到该客服"));
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"staffId", "nickName", "avatarUrl", "inviteCode", "level"}) {
                bean.addProperty(key, str(agent, key));
            }
            return bean;
        });
        // MODIFY_CLIENT_SERVICES: JSON {staffId}; asks the agent with that staff id, who agrees to
        // or refuses the change in its list (TeamRoutes APPALY_MODIFY_AGENT)
        s.route("PUT", "/backend/apply/{id}/staff", r -> {
            JsonObject member = r.self();
            String staffId = str(r.json(), "staffId");
            JsonObject agent = TeamRoutes.agentByStaff(r.state, staffId);
            if (agent == null) {
                throw fail(1, "该客服不存在");
            }
            if (staffId.equals(str(member, "staffId"))) {
                throw fail(1, "TA已经是您的客服");
            }
            TeamRoutes.addStaffApply(r.state, member, agent);
            return ok("申请已提交，等待客服审核", null);
        });
    }

    /** Puts the seed's "systemMessages" into their members' "msg:" tables, newest first, unread. */
    private static void seedMessages(State state) {
        if (!state.seed.has("systemMessages")) {
            return;
        }
        for (JsonElement e : state.seed.getAsJsonArray("systemMessages")) {
            JsonObject seeded = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("msgId", UUID.randomUUID().toString());
            for (String key : new String[]{"msgType", "title", "content"}) {
                m.addProperty(key, str(seeded, key));
            }
            m.addProperty("createdOn", millis(str(seeded, "createdOn")));
            m.addProperty("read", false);
            state.table("msg:" + str(seeded, "memberId")).add(m);
        }
        state.tables.keySet().stream().filter(k -> k.startsWith("msg:")).forEach(k ->
                state.table(k).sort(Comparator.comparingLong((JsonObject m) -> m.get("createdOn").getAsLong()).reversed()));
    }

    private static List<JsonObject> ofType(List<JsonObject> msgs, String type) {
        return msgs.stream().filter(m -> type.equals(str(m, "msgType"))).collect(Collectors.toList());
    }

    private static JsonObject address(List<JsonObject> list, String addressId) {
        return list.stream().filter(a -> str(a, "addressId").equals(addressId)).findFirst()
                .orElseThrow(() -> fail(1, "地址不存在"));
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZONE).toInstant().toEpochMilli();
    }
}
