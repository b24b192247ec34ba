package backend;

import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestSupport;

import java.util.concurrent.atomic.AtomicInteger;

/** What the start tests set in the in-process backend stand-in (test code only). */
public final class StartBackend {

    private static final AtomicInteger NEXT_PHONE = new AtomicInteger();

    private StartBackend() {
    }

    /** Sets the version record that CHECK_VERSION answers with. */
    public static void setVersion(String versions, boolean force) {
        JsonObject version = AppTestSupport.BACKEND.state.seed.getAsJsonObject("version");
        version.addProperty("versions", versions);
        version.addProperty("forceFlag", force);
    }

    /** A new member with the password 123456; returns the phone. */
    public static String newMember() {
        String phone = "1370040" + String.format("%04d", NEXT_PHONE.incrementAndGet());
        AppTestSupport.BACKEND.state.addMember(phone, "123456", "", null);
        return phone;
    }
}
