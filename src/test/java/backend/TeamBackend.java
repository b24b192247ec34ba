package backend;

import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestSupport;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDateTime;
import java.util.concurrent.atomic.AtomicInteger;

/** What the team tests make in the in-process backend stand-in (test code only): agents, members, orders. */
public final class TeamBackend {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private TeamBackend() {
    }

    private static State state() {
        return AppTestSupport.BACKEND.state;
    }

    /** A new agent (its information complete) with its own staffId and the password 123456; returns the phone. */
    public static String newAgent() {
        String phone = newMember(null);
        JsonObject agent = member(phone);
        agent.addProperty("agent", true);
        agent.addProperty("complete", true);
        agent.addProperty("staffId", "77" + phone.substring(7));
        return phone;
    }

    /** A new member invited by the member with that phone (null for none); returns the phone. */
    public static String newMember(String inviterPhone) {
        String phone = "1370140" + String.format("%04d", NEXT.incrementAndGet());
        JsonObject inviter = inviterPhone == null ? null : member(inviterPhone);
        state().addMember(phone, "123456", "队员" + phone.substring(7), inviter);
        return phone;
    }

    public static JsonObject member(String phone) {
        return state().memberByPhone(phone);
    }

    /**
     * An order the member makes now through the backend's checkout: count of the seed's goods spec;
     * then it takes the status as if it was paid, shipped, received (now) or canceled.
     */
    public static JsonObject addOrder(String phone, String status, String specId, int count) throws Exception {
        JsonObject member = member(phone);
        String token = state().login(member, "").getAsJsonObject("jwt").get("access_token").getAsString();
        String body = "{receiverName: '队员', houseNumber: '1 号', goodsList: [{goodsId: '" + specId + "', count: " + count + "}]}";
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(AppTestSupport.BACKEND.getBaseUrl() + "/order"))
                .header("Authorization", "Bearer " + token).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.discarding());
        JsonObject order = state().table("orders:" + State.str(member, "id")).get(0);
        order.addProperty("status", status);
        if (status.equals("received")) {
            order.addProperty("receiveTime", State.str(order, "insertedOn"));
        }
        return order;
    }

    /** Moves the order's times (made, received) the days back. */
    public static void daysAgo(JsonObject order, int days) {
        String time = LocalDateTime.now(TeamRoutes.ZONE).minusDays(days).format(TeamRoutes.TIME);
        order.addProperty("insertedOn", time);
        order.addProperty("receiveTime", time);
    }
}
