package backend;

import static backend.BackendServer.ok;
import static backend.State.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the start: the unread-diary dot.
 * A member's "diaryReadTime" is the createTime of the newest post they had when they last opened
 * the diary tab; posts of others created after it are unread.
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(BackendServer s) {
        // DIARY_READ GET: is there a post the member has not read? (module.main.entity.DiaryReadBean)
        s.route("GET", "/backend/diary/{id}/read", r -> {
            JsonObject m = r.self();
            boolean unread = false;
            for (JsonElement e : r.state.seed.getAsJsonArray("diary")) {
                JsonObject d = e.getAsJsonObject();
                unread |= !str(d, "memberId").equals(str(m, "id")) && str(d, "createTime").compareTo(str(m, "diaryReadTime")) > 0;
            }
            return ok("获取成功", flag(unread));
        });
        // DIARY_READ PUT: the member has read every post there is now.
        s.route("PUT", "/backend/diary/{id}/read", r -> {
            JsonObject m = r.self();
            String newest = str(m, "diaryReadTime");
            for (JsonElement e : r.state.seed.getAsJsonArray("diary")) {
                String time = str(e.getAsJsonObject(), "createTime");
                newest = time.compareTo(newest) > 0 ? time : newest;
            }
            m.addProperty("diaryReadTime", newest);
            return ok("操作成功", flag(false));
        });
    }

    private static JsonObject flag(boolean unread) {
        JsonObject data = new JsonObject();
        data.addProperty("readDiaryFlag", unread);
        return data;
    }
}
