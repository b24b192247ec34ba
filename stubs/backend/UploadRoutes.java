package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): file uploads (MUTILY_IMAGE_UPLOAD). Each file
 * is stored and served back under /backend/static/ at the URLs the reply gives.
 */
final class UploadRoutes {

    private UploadRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", "/backend/system/filesUploadForMany", r -> {
            r.member();
            JsonArray stored = new JsonArray();
            for (Map<String, byte[]> part : r.files.values()) {
                for (Map.Entry<String, byte[]> file : part.entrySet()) {
                    String name = UUID.randomUUID().toString().replace("-", "") + suffix(file.getKey());
                    r.state.files.put(name, file.getValue());
                    String url = s.getBaseUrl() + "/static/" + name;
                    JsonObject bean = new JsonObject();
                    bean.addProperty("imagePath", url);
                    bean.addProperty("imagePathMiddle", url);
                    bean.addProperty("imagePathSmall", url);
                    stored.add(bean);
                }
            }
            if (stored.size() == 0) {
                throw BackendServer.fail(1, "请选择要上传的文件");
            }
            return stored;
        });
    }

    private static String suffix(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }
}
