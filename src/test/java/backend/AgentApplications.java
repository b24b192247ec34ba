package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** What a test may read of the backend stand-in: a member's latest application to become an agent. */
public final class AgentApplications {

    private AgentApplications() {
    }

    public static JsonObject latest(BackendServer server, String memberId) {
        List<JsonObject> list = server.state.table("agentApply:" + memberId);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
