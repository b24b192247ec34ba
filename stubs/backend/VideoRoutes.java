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
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of short videos, from
 * the seed's "shortVideos" (each linked to a goods by mainGoodsId) and "shortVideoUploaders" (the
 * members who may publish). Uploads go to the URL handed out as the token (the object store's
 * part): the file is stored under its key and served from /backend/static/.
 */
final class VideoRoutes {

    private static final String API = "/bqjadmin/user/center/video/short/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private VideoRoutes() {
    }

    static void register(BackendServer s) {
        // SHORT_VIDEO_LIST: goodsId ("" for all), pageIndex, pageSize; ShortVideoBean, newest first
        s.route("GET", API + "list", r -> {
            r.member();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : videos(r)) {
                if (r.p("goodsId").isEmpty() || r.p("goodsId").equals(str(v, "goodsId"))) {
                    list.add(record(r, v));
                }
            }
            list.sort(Comparator.comparing((JsonObject v) -> str(v, "insertedOn")).reversed());
            int size = size(r);
            JsonObject page = new JsonObject();
            page.add("records", BackendServer.GSON.toJsonTree(slice(r, list)));
            page.addProperty("pages", (list.size() + size - 1) / size);
            return page;
        });
        // SHORT_VIDEO_GOODS_LIST: videoId; the goods that have videos, and the video's own goods
        s.route("GET", API + "goods", r -> {
            r.member();
            JsonObject video = null;
            for (JsonObject v : videos(r)) {
                if (str(v, "videoId").equals(r.p("videoId"))) {
                    video = v;
                }
            }
            if (video == null) {
                throw fail(1, "视频不存在");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : r.state.seed.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (videos(r).stream().anyMatch(v -> str(v, "goodsId").equals(str(g, "mainGoodsId")))) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("goodsId", str(g, "mainGoodsId"));
                    bean.addProperty("goodsName", str(g, "name"));
                    bean.addProperty("mainPicture", str(g, "pic"));
                    list.add(bean);
                }
            }
            JsonObject page = new JsonObject();
            page.add("records", BackendServer.GSON.toJsonTree(slice(r, list)));
            page.addProperty("targetGoodsId", str(video, "goodsId"));
            return page;
        });
        // SHORT_VIDEO_UPLOAD_AUTH: whether the member may publish
        s.route("GET", API + "upload/auth", r -> mayUpload(r, r.member()));
        // SHORT_VIDEO_UPLOAD_TOKEN: suffix; QiNiuToken {token: the URL to PUT the file to, key}
        s.route("POST", API + "upload/token", r -> {
            JsonObject member = r.member();
            if (!mayUpload(r, member)) {
                throw fail(403, "没有发布短视频的权限");
            }
            String key = UUID.randomUUID().toString().replace("-", "") + (r.p("suffix").isEmpty() ? "" : "." + r.p("suffix"));
            String ticket = UUID.randomUUID().toString().replace("-", "");
            JsonObject upload = new JsonObject();
            upload.addProperty("ticket", ticket);
            upload.addProperty("key", key);
            upload.addProperty("memberId", str(member, "id"));
            r.state.table("videoUploads").add(upload);
            JsonObject token = new JsonObject();
            token.addProperty("token", s.getBaseUrlNew() + "videoStore/" + ticket);
            token.addProperty("key", key);
            return token;
        });
        // The object store's part: the ticket's PUT body is stored under its key, once.
        s.route("PUT", "/bqjadmin/videoStore/{ticket}", r -> {
            for (JsonObject u : r.state.table("videoUploads")) {
                if (r.v("ticket").equals(str(u, "ticket")) && !u.has("stored")) {
                    r.state.files.put(str(u, "key"), r.raw);
                    u.addProperty("stored", true);
                    JsonObject data = new JsonObject();
                    data.addProperty("key", str(u, "key"));
                    return data;
                }
            }
            throw fail(401, "上传凭证无效");
        });
        // SHORT_VIDEO_PUBLSIH: title, key (comma-joined keys of the member's stored uploads); one
        // video for each key
        s.route("POST", API + "create", r -> {
            JsonObject member = r.member();
            if (!mayUpload(r, member)) {
                throw fail(403, "没有发布短视频的权限");
            }
            if (r.p("title").isEmpty() || r.p("key").isEmpty()) {
                throw fail(1, "请填写标题并上传视频");
            }
            List<JsonObject> uploads = new ArrayList<>();
            for (String key : r.p("key").split(",")) {
                uploads.add(r.state.table("videoUploads").stream().filter(u -> str(u, "key").equals(key.trim())
                        && u.has("stored") && str(u, "memberId").equals(str(member, "id")))
                        .findFirst().orElseThrow(() -> fail(1, "视频未上传: " + key)));
            }
            for (JsonObject upload : uploads) {
                r.state.table("videoUploads").remove(upload);
                JsonObject v = new JsonObject();
                v.addProperty("videoId", UUID.randomUUID().toString());
                v.addProperty("memberId", str(member, "id"));
                v.addProperty("title", r.p("title"));
                v.addProperty("goodsId", "");
                v.addProperty("video", s.getBaseUrl() + "/static/" + str(upload, "key"));
                v.addProperty("poster", s.getBaseUrl() + "/static/" + str(upload, "key") + ".png");
                v.addProperty("insertedOn", LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(TIME));
                r.state.table("shortVideos").add(v);
            }
            return null;
        });
    }

    /** The seed's videos, then the published ones. */
    private static List<JsonObject> videos(Req r) {
        List<JsonObject> list = new ArrayList<>();
        r.state.seed.getAsJsonArray("shortVideos").forEach(e -> list.add(e.getAsJsonObject()));
        list.addAll(r.state.table("shortVideos"));
        return list;
    }

    /** A video as ShortVideoBean.RecordsBean. */
    private static JsonObject record(Req r, JsonObject v) {
        JsonObject owner = r.state.members.get(str(v, "memberId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("videoId", str(v, "videoId"));
        bean.addProperty("title", str(v, "title"));
        bean.addProperty("ownerName", owner == null ? "" : str(owner, "nickName"));
        bean.addProperty("insertedOn", str(v, "insertedOn"));
        bean.addProperty("videoUrlAli", str(v, "video"));
        bean.addProperty("mainPictureUrlAli", str(v, "poster"));
        bean.addProperty("goodsId", str(v, "goodsId"));
        return bean;
    }

    private static boolean mayUpload(Req r, JsonObject member) {
        for (JsonElement id : r.state.seed.getAsJsonArray("shortVideoUploaders")) {
            if (id.getAsString().equals(str(member, "id"))) {
                return true;
            }
        }
        return false;
    }

    private static int size(Req r) {
        return r.p("pageSize").isEmpty() ? 20 : Math.max(1, Integer.parseInt(r.p("pageSize")));
    }

    /** The page pageIndex (from 1) of pageSize rows. */
    private static List<JsonObject> slice(Req r, List<JsonObject> all) {
        int index = r.p("pageIndex").isEmpty() ? 1 : Integer.parseInt(r.p("pageIndex"));
        int from = Math.min(all.size(), Math.max(0, (index - 1) * size(r)));
        return all.subList(from, Math.min(all.size(), from + size(r)));
    }
}
