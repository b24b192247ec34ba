package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestSupport;

import java.time.LocalDateTime;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** What the team tests make in the in-process backend stand-in (test code only): agents, members, orders. */
public final class TeamBackend {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private TeamBackend() {
    }

    private static State state() {
        return AppTestSupport.BACKEND.state;
    }

    /** A new agent with its own staffId and the password 123456; returns the phone. */
    public static String newAgent() {
        String phone = newMember(null);
        JsonObject agent = member(phone);
        agent.addProperty("agent", true);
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

    /** An order of the member made now: one spec of the seed's goods, bought count times. */
    public static String addOrder(String phone, String status, String name, String specId, double price, int count) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsId", specId);
        goods.addProperty("name", name);
        goods.addProperty("pic", "");
        goods.addProperty("specTitle", "");
        goods.addProperty("price", price);
        goods.addProperty("count", count);
        JsonArray list = new JsonArray();
        list.add(goods);
        JsonObject order = new JsonObject();
        String code = "T" + UUID.randomUUID().toString().substring(0, 8);
        order.addProperty("orderId", code);
        order.addProperty("orderCode", code);
        order.addProperty("status", status);
        order.addProperty("insertedOn", LocalDateTime.now(TeamRoutes.ZONE).format(TeamRoutes.TIME));
        order.addProperty("price", price * count);
        order.add("goods", list);
        state().table("orders:" + State.str(member(phone), "id")).add(order);
        return code;
    }

    /** The member asks to have the agent as its agent. */
    public static void applyToChange(String memberPhone, String agentPhone) {
        TeamRoutes.addStaffApply(state(), member(memberPhone), member(agentPhone));
    }
}
