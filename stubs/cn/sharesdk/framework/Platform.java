/**
 * Stand-in for Mob ShareSDK (cn.sharesdk.framework): a social sign-in platform. A sign-in service,
 * not rebuilt: showUser reports an authorised account with ids that the stand-in makes (kept per
 * platform for this install, so signing in again gives the same account). No outside service.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final Context context;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        SharedPreferences prefs = context.getSharedPreferences("sharesdk_standin", Context.MODE_PRIVATE);
        String id = prefs.getString(name, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(name, id).apply();
        }
        db.put("userID", id);
        db.put("openid", "o" + id);
        db.put("unionid", "u" + id);
        db.put("nickname", name + "用户" + id.substring(0, 4));
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", id);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, result);
            }
        });
    }
}
