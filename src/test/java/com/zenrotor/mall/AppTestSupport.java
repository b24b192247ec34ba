package com.zenrotor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.zenrotor.mall.module.user.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import okhttp3.Dispatcher;

/**
 * What the tests and the start command share: one backend stand-in per class loader, started before
 * net.UrlConfig loads so that the app's URLs point at it, and the host's part of running screens.
 */
public final class AppTestSupport {

    public static final BackendServer BACKEND;

    static {
        try {
            BACKEND = BackendServer.start(0).pointAppAtIt();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private AppTestSupport() {
    }

    /**
     * Signs in through the app's own login screen, as a user would, and drops the screens that
     * the login started.
     */
    public static void signIn(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle(800);
        while (nextStarted() != null) {
            // the main page that a login opens is not wanted by the test
        }
    }

    /**
     * Runs the main looper for the given time while replies arrive, and on until the app's requests
     * in flight have answered (10 s at the most), so a slow machine gets its replies too.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        long limit = end + 10000;
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end
                || requests.runningCallsCount() + requests.queuedCallsCount() > 0 && System.currentTimeMillis() < limit);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run, for the app's postDelayed work (the splash screen's wait). */
    public static void runClock(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The next activity the app asked Android to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity an Intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
