package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): everything the server knows, in memory.
 * Members (the seed's "members" and "teamMembers") and the one-key table come from the seed; the
 * rest of the seed (categories, goods, diary, helpDocs, version) is read from {@link #seed} by the
 * routes that serve it.
 */
final class State {

    static final String TOKEN_TYPE = "Bearer";
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    /** Member fields never shown to the app. */
    private static final String[] PRIVATE = {"password", "wxUnionId", "qqUnionId", "registrationId", "payPassword"};

    final JsonObject seed;
    final Map<String, JsonObject> members = new LinkedHashMap<>();   // by id
    final Map<String, String> tokens = new HashMap<>();              // access token -> member id
    /** Phones proven by a checked SMS code or a one-key token, which may register once. */
    final Set<String> verifiedPhones = new HashSet<>();
    /** Social ids waiting for their phone's member to be created: phone -> {wxUnionId, qqUnionId}. */
    final Map<String, JsonObject> pendingBinds = new HashMap<>();
    /** Per-member collections of later features, by name such as "focus:<memberId>". */
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Stored files served under /backend/static/. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();            // phone -> code
    private final Map<String, Long> smsTimes = new HashMap<>();      // phone -> time it was sent
    private final SecureRandom random = new SecureRandom();

    State(JsonObject seed) {
        this.seed = seed;
        for (String section : new String[]{"members", "teamMembers"}) {
            for (JsonElement e : seed.getAsJsonArray(section)) {
                JsonObject m = e.getAsJsonObject();
                members.put(str(m, "id"), m);
            }
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The member whose field has the value, or null (never matches an empty value). */
    JsonObject memberBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject m : members.values()) {
            if (value.equals(str(m, field))) {
                return m;
            }
        }
        return null;
    }

    JsonObject memberByPhone(String phone) {
        return memberBy("userName", phone);
    }

    /** A new member; the inviter (may be null) passes on its customer-service staff id. */
    JsonObject addMember(String phone, String password, String nickName, JsonObject inviter) {
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString());
        m.addProperty("userName", phone);
        m.addProperty("password", password);
        m.addProperty("nickName", nickName.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : nickName);
        m.addProperty("avatarUrl", "");
        m.addProperty("sex", "");
        m.addProperty("level", "普通会员");
        String code;
        do {
            code = "CG" + (1000 + random.nextInt(9000));
        } while (memberBy("inviteCode", code) != null);
        m.addProperty("inviteCode", code);
        m.addProperty("inviterId", inviter == null ? "" : str(inviter, "id"));
        m.addProperty("staffId", inviter == null ? "9999" : str(inviter, "staffId"));
        m.addProperty("agent", false);
        m.addProperty("applyAgent", false);
        m.addProperty("joinDate", System.currentTimeMillis());
        members.put(str(m, "id"), m);
        return m;
    }

    /**
     * What the app may see of a member, with counts from the tables "focus:<id>" (followed goods),
     * "msg:<id>" (messages; unread while "read" is not true) and "staffApply:<id>".
     */
    JsonObject profile(JsonObject member) {
        JsonObject p = member.deepCopy();
        for (String key : PRIVATE) {
            p.remove(key);
        }
        String id = str(member, "id");
        p.addProperty("focusCount", table("focus:" + id).size());
        p.addProperty("msgCount", table("msg:" + id).stream().filter(m -> !m.has("read") || !m.get("read").getAsBoolean()).count());
        p.addProperty("staffApplyCount", table("staffApply:" + id).size());
        return p;
    }

    /** Hands out a new token: the login reply's data {user, jwt}. */
    JsonObject login(JsonObject member, String registrationId) {
        if (!registrationId.isEmpty()) {
            member.addProperty("registrationId", registrationId);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(member, "id"));
        JsonObject jwt = new JsonObject();
        jwt.addProperty("access_token", token);
        jwt.addProperty("token_type", TOKEN_TYPE);
        JsonObject data = new JsonObject();
        data.add("user", profile(member));
        data.add("jwt", jwt);
        return data;
    }

    void logoutEverywhere(JsonObject member) {
        tokens.values().removeIf(str(member, "id")::equals);
    }

    /** Makes a new 6-digit code for the phone and writes it to the server's log. */
    void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        smsTimes.put(phone, System.currentTimeMillis());
        System.out.println("[backend] SMS code for " + phone + ": " + code);
    }

    boolean checkCode(String phone, String code) {
        Long sent = smsTimes.get(phone);
        return sent != null && System.currentTimeMillis() - sent < CODE_LIFETIME_MS
                && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** Checks the code and, when right, spends it. */
    boolean useCode(String phone, String code) {
        if (!checkCode(phone, code)) {
            return false;
        }
        smsCodes.remove(phone);
        smsTimes.remove(phone);
        return true;
    }
}
