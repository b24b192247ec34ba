/**
 * Stand-in for JVerification (cn.jiguang.verifysdk), the carrier one-key sign-in service. It is not
 * rebuilt: it answers as a phone with a carrier would, with tokens that it makes (code 2000 for the
 * pre-token, 6000 with a login token that carries this device's number, the system property
 * jverify.phone), on the main thread. It opens no outside service.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JVerificationInterface {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JVerifyUIConfig uiConfig;

    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void getToken(Context context, VerifyListener listener) {
        String token = "pre-" + UUID.randomUUID();
        MAIN.post(() -> listener.onResult(2000, token, "CM"));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        String loginToken = "onekey-" + System.getProperty("jverify.phone", "13900000009") + "-" + UUID.randomUUID();
        MAIN.post(() -> listener.onResult(6000, loginToken, "CM"));
    }

    public static void dismissLoginAuthActivity() {
    }
}
