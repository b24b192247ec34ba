package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import java.util.List;

/** Lets tests read back what the backend stand-in holds: its seed and tables such as "cart:<memberId>". */
public final class Tables {

    private Tables() {
    }

    public static List<JsonObject> of(BackendServer server, String name) {
        return server.state.table(name);
    }

    /** Takes a served file off the server, as a lost upload would. */
    public static void dropFile(BackendServer server, String name) {
        server.state.files.remove(name);
    }

    /** The names of the seed's goods in a category. */
    public static List<String> goodsNames(BackendServer server, String cateId) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : server.state.seed.getAsJsonArray("goods")) {
            if (cateId.equals(State.str(e.getAsJsonObject(), "cateId"))) {
                names.add(State.str(e.getAsJsonObject(), "name"));
            }
        }
        return names;
    }
}
