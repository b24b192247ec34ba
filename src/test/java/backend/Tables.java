package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** Lets tests read back what the backend stand-in holds in a table such as "cart:<memberId>". */
public final class Tables {

    private Tables() {
    }

    public static List<JsonObject> of(BackendServer server, String name) {
        return server.state.table(name);
    }
}
