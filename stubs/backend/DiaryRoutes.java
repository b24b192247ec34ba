package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.State.str;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the IP diary, as
 * module.main.api.ModuleMainApiManager and FbLbActivity call them. Posts are the seed's "diary"
 * records (newest first); who may publish is the seed's "diaryAuth" (member id ->
 * {diaryAuth, officialFlag}); comments live in the table "diaryComments". Where a path's %s is
 * filled with the member id, it must be the caller's.
 */
final class DiaryRoutes {

    private DiaryRoutes() {
    }

    static void register(BackendServer s) {
        // DIARY_LIST: pageIndex, pageSize, keyWord (search), goodsId (FbLbActivity); memberId is sent
        // too, but the viewer (likeFlag, who may see a post) is the member the token names.
        s.route("GET", "/backend/diary/list", r -> {
            JsonObject viewer = viewer(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : diaries(r)) {
                boolean keyHit = r.p("keyWord").isEmpty() || str(d, "content").contains(r.p("keyWord"))
                        || str(author(r, d), "nickName").contains(r.p("keyWord"));
                if (visible(d, viewer) && keyHit && (r.p("goodsId").isEmpty() || r.p("goodsId").equals(str(d, "goodsId")))) {
                    rows.add(row(r, d, viewer));
                }
            }
            return ok("获取成功", r.page(rows));
        });
        // DIARY_PUBLISH_AUTH
        s.route("GET", "/backend/diary/{id}/auth", r -> ok("获取成功", auth(r, r.self())));
        // DIARY_PUBLISH: the JSON of old.bean.PutIpFbBean
        s.route("POST", "/backend/diary/{id}/publish", r -> {
            JsonObject m = r.self();
            JsonObject auth = auth(r, m);
            if (!auth.get("diaryAuth").getAsBoolean()) {
                throw fail(403, "您暂无发布IP日记的权限");
            }
            JsonObject b = r.json();
            JsonArray images = b.has("imagesList") && b.get("imagesList").isJsonArray() ? b.getAsJsonArray("imagesList") : new JsonArray();
            if (str(b, "content").trim().isEmpty() && images.size() == 0 && str(b, "videoUrl").isEmpty()) {
                throw fail(1, "请输入您的分享心得");
            }
            if (images.size() > 9) {
                throw fail(1, "最多只能发布9张图片");
            }
            String look = str(b, "watchAuth").isEmpty() ? "all" : str(b, "watchAuth");
            if (!look.matches("all|agent_auth|member_auth")) {
                throw fail(1, "未知的查看权限");
            }
            JsonObject d = new JsonObject();
            d.addProperty("diaryId", "d-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            d.addProperty("memberId", str(m, "id"));
            d.addProperty("content", str(b, "content"));
            d.addProperty("videoUrl", str(b, "videoUrl"));
            d.add("imagesList", images);
            d.addProperty("likeCount", 0);
            d.addProperty("createTime", now());
            d.addProperty("watchAuth", look);
            d.addProperty("commentFlag", !b.has("commentFlag") || b.get("commentFlag").getAsBoolean());
            // Only official accounts may push a post to everyone.
            d.addProperty("pushFlag", auth.get("officialFlag").getAsBoolean() && b.has("pushFlag") && b.get("pushFlag").getAsBoolean());
            r.state.seed.getAsJsonArray("diary").add(d);
            return ok("发布成功", null);
        });
        // DIARY_LIKE: diaryId, action 1 (like) or 0 (take it back); a member counts once.
        s.route("POST", "/backend/diary/{id}/like", r -> {
            String me = str(r.self(), "id");
            return ok("操作成功", like(diary(r, r.p("diaryId")), me, "1".equals(r.p("action"))));
        });
        // DIARY_SHARE_URL: the share key in the path is the sharing member's id; counts a forward.
        s.route("POST", "/backend/diary/{id}/forward", r -> {
            r.self();
            JsonObject d = diary(r, r.p("diaryId"));
            d.addProperty("forwardCount", num(d, "forwardCount") + 1);
            JsonObject data = new JsonObject();
            data.addProperty("diaryShareUrl", "http://backend.mall.example/#/diaryShare?diaryId=" + str(d, "diaryId") + "&shareKey=" + r.v("id"));
            return ok("获取成功", data);
        });
        // DIARY_COMMENT_LIST: diaryId, pageIndex, pageSize, memberId; newest first
        s.route("GET", "/backend/diaryComment/list", r -> {
            JsonObject viewer = viewer(r);
            String diaryId = str(diary(r, r.p("diaryId")), "diaryId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.state.table("diaryComments")) {
                if (diaryId.equals(str(c, "diaryId"))) {
                    rows.add(0, comment(r, c, viewer));
                }
            }
            return ok("获取成功", r.page(rows));
        });
        // DIARY_COMMENT_PUBLISH: diaryId, content
        s.route("POST", "/backend/diaryComment/{id}/publish", r -> {
            JsonObject m = r.self();
            JsonObject d = commentable(diary(r, r.p("diaryId")));
            JsonObject c = note(m, content(r));
            c.addProperty("commentId", "c-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            c.addProperty("diaryId", str(d, "diaryId"));
            c.add("likers", new JsonArray());
            c.add("replies", new JsonArray());
            r.state.table("diaryComments").add(c);
            return ok("评论成功", null);
        });
        // DIARY_COMMENT_REPLY: commentId, content
        s.route("POST", "/backend/diaryComment/{id}/reply", r -> {
            JsonObject m = r.self();
            JsonObject c = comment(r, r.p("commentId"));
            commentable(diary(r, str(c, "diaryId")));
            c.getAsJsonArray("replies").add(note(m, content(r)));
            return ok("回复成功", null);
        });
        // DIARY_COMMENT_LIKE: commentId, action 1 or 0
        s.route("POST", "/backend/diaryComment/{id}/like", r -> {
            String me = str(r.self(), "id");
            return ok("操作成功", like(comment(r, r.p("commentId")), me, "1".equals(r.p("action"))));
        });
        // DIARY_COMMENT_DEL: ?commentId=; only its author may delete it
        s.route("DELETE", "/backend/diaryComment/{id}/del", r -> {
            String me = str(r.self(), "id");
            JsonObject c = comment(r, r.p("commentId"));
            if (!me.equals(str(c, "memberId"))) {
                throw fail(403, "只能删除自己的评论");
            }
            r.state.table("diaryComments").remove(c);
            return ok("删除成功", null);
        });
    }

    /** The posts, newest first. */
    private static List<JsonObject> diaries(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : r.state.seed.getAsJsonArray("diary")) {
            all.add(0, e.getAsJsonObject()); // the later added first among posts of the same second
        }
        all.sort(Comparator.comparing((JsonObject d) -> str(d, "createTime")).reversed());
        return all;
    }

    private static JsonObject diary(Req r, String diaryId) {
        for (JsonObject d : diaries(r)) {
            if (str(d, "diaryId").equals(diaryId)) {
                return d;
            }
        }
        throw fail(1, "日记不存在或已删除");
    }

    private static JsonObject comment(Req r, String commentId) {
        for (JsonObject c : r.state.table("diaryComments")) {
            if (str(c, "commentId").equals(commentId)) {
                return c;
            }
        }
        throw fail(1, "评论不存在或已删除");
    }

    private static JsonObject commentable(JsonObject d) {
        if (d.has("commentFlag") && !d.get("commentFlag").getAsBoolean()) {
            throw fail(1, "作者已关闭评论");
        }
        return d;
    }

    private static String content(Req r) {
        if (r.p("content").isEmpty()) {
            throw fail(1, "请输入评论内容");
        }
        return r.p("content");
    }

    /** A comment or reply by the member, dated now. */
    private static JsonObject note(JsonObject m, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("memberId", str(m, "id"));
        n.addProperty("content", content);
        n.addProperty("commentDate", now());
        return n;
    }

    /** The signed-in caller, or null for a visitor. */
    private static JsonObject viewer(Req r) {
        try {
            return r.member();
        } catch (Reply notSignedIn) {
            return null;
        }
    }

    /** "agent_auth" posts show to agents, "member_auth" ones to signed-in consumers; authors see their own. */
    private static boolean visible(JsonObject d, JsonObject viewer) {
        String look = str(d, "watchAuth");
        if (look.isEmpty() || "all".equals(look) || viewer != null && str(viewer, "id").equals(str(d, "memberId"))) {
            return true;
        }
        boolean agent = viewer != null && viewer.has("agent") && viewer.get("agent").getAsBoolean();
        return "agent_auth".equals(look) ? agent : viewer != null && !agent;
    }

    private static JsonObject auth(Req r, JsonObject m) {
        JsonObject all = r.state.seed.getAsJsonObject("diaryAuth");
        JsonObject mine = all == null ? null : all.getAsJsonObject(str(m, "id"));
        JsonObject auth = new JsonObject();
        auth.addProperty("diaryAuth", mine != null && mine.get("diaryAuth").getAsBoolean());
        auth.addProperty("officialFlag", mine != null && mine.get("officialFlag").getAsBoolean());
        return auth;
    }

    private static JsonObject author(Req r, JsonObject o) {
        JsonObject m = r.state.members.get(str(o, "memberId"));
        return m == null ? new JsonObject() : m;
    }

    /** A post as IPDiaryBean.RowsBean reads it. */
    private static JsonObject row(Req r, JsonObject d, JsonObject viewer) {
        JsonObject a = author(r, d);
        JsonObject row = new JsonObject();
        row.addProperty("diaryId", str(d, "diaryId"));
        row.addProperty("nickName", str(a, "nickName"));
        row.addProperty("avatarUrl", str(a, "avatarUrl"));
        row.addProperty("publishDate", str(d, "createTime"));
        row.addProperty("content", str(d, "content"));
        row.addProperty("videoUrl", str(d, "videoUrl"));
        JsonArray images = d.has("imagesList") ? d.getAsJsonArray("imagesList") : new JsonArray();
        if (!d.has("imagesList") && d.has("images")) {
            for (JsonElement url : d.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                for (String key : new String[]{"imagePath", "imagePathMiddle", "imagePathSmall"}) {
                    image.add(key, url);
                }
                images.add(image);
            }
        }
        row.add("imagesList", images);
        row.addProperty("likeFlag", viewer != null && likers(d).contains(new JsonPrimitive(str(viewer, "id"))));
        row.addProperty("likeCount", num(d, "likeCount"));
        row.addProperty("replyCount", r.state.table("diaryComments").stream().filter(c -> str(d, "diaryId").equals(str(c, "diaryId"))).count());
        row.addProperty("forwardCount", num(d, "forwardCount"));
        return row;
    }

    /** A comment as DiaryCommentBean.RowsBean reads it, with its replies oldest first. */
    private static JsonObject comment(Req r, JsonObject c, JsonObject viewer) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"commentId", "memberId", "content", "commentDate"}) {
            row.add(key, c.get(key));
        }
        row.addProperty("nickName", str(author(r, c), "nickName"));
        row.addProperty("likeFlag", viewer != null && likers(c).contains(new JsonPrimitive(str(viewer, "id"))));
        row.addProperty("likeCount", num(c, "likeCount"));
        JsonArray replies = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("replies")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("nickName", str(author(r, e.getAsJsonObject()), "nickName"));
            reply.add("content", e.getAsJsonObject().get("content"));
            replies.add(reply);
        }
        row.add("replyList", replies);
        return row;
    }

    private static JsonArray likers(JsonObject o) {
        if (!o.has("likers")) {
            o.add("likers", new JsonArray());
        }
        return o.getAsJsonArray("likers");
    }

    /** Adds or takes back the member's like; a member's like counts once. */
    private static JsonObject like(JsonObject o, String memberId, boolean like) {
        JsonPrimitive me = new JsonPrimitive(memberId);
        JsonArray likers = likers(o);
        if (like && !likers.contains(me)) {
            likers.add(me);
            o.addProperty("likeCount", num(o, "likeCount") + 1);
        } else if (!like && likers.remove(me)) {
            o.addProperty("likeCount", Math.max(0, num(o, "likeCount") - 1));
        }
        JsonObject data = new JsonObject();
        data.addProperty("likeFlag", like);
        data.addProperty("likeCount", num(o, "likeCount"));
        return data;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
