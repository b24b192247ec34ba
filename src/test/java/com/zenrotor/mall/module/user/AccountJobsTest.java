/*
 * Drives the app's account screens from end to end: signing up by one-key login, SMS code or a
 * WeChat or QQ sign-in, resetting a password, screen-side phone checks, and being sent back to
 * login when the server refuses the saved token. Each test starts from the login screen built in
 * openLogin. It steps through screens with tap, type and next, which take the intent each screen
 * starts and start the following one. SMS codes are read from the backend's sent-message record
 * rather than entered by hand. Sign-in state is checked through BQJSPUtils, and local sign-out is
 * simulated by clearing SharedPreferencesHelper.
 */
package com.zenrotor.mall.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.module.user.activity.RegisterActivity;
import com.zenrotor.mall.module.user.activity.ResetPasswordActivity;
import com.zenrotor.mall.module.user.activity.SetPasswordActivity;
import com.zenrotor.mall.module.user.activity.UserInfoActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.module.user.activity.WechatLoginBindPhoneActivity;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.SentSms;

/** Signing up and in other than by password (LoginTest has that), and the logout on a 401. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A fresh login screen for each test. Tests also use it as the Context for reading and
     * clearing stored sign-in state after other screens have taken over.
     */
    private Activity login;

    @Before
    public void openLogin() {
        // Called only for its effect before any screen is built; the returned URL is discarded.
        AppTestSupport.BACKEND.getBaseUrl();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view as a user can: only while it shows and is enabled. */
    private static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Fails the test instead of clicking a view that a user could not reach, such as a hidden
        // button or a submit button that input checks have disabled.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        // Lets the click's work, including any network reply, run before the caller inspects the
        // screen.
        AppTestSupport.settle(300);
    }

    private static void waitUntil(BooleanSupplier done) {
        // Checks the condition before each settle round and stops at the first true result or
        // after 100 rounds. It never fails on its own, so every caller asserts afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppTestSupport.settle(100);
        }
    }

    private static void assertToast(String text) {
        // The wait ends as soon as the latest toast matches. The assertEquals after it reports the
        // actual toast text if the wait ran out.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the next screen the app opens and checks that it is the expected one. */
    private static Intent opened(Class<? extends Activity> expected) {
        // A one-element array so the lambda can store the intent it polled. nextStarted is
        // consumed on each call, so the polled value must be kept rather than fetched again.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = AppTestSupport.nextStarted()) != null);
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), next[0]);
        // The first screen started must be the expected one. Unlike MeJobsTest.started, other
        // screens started in between are not skipped.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static Activity next(Class<? extends Activity> expected) throws Exception {
        // Turns the checked intent into a running activity for the following steps.
        return AppTestSupport.start(opened(expected));
    }

    /** Asks for an SMS code on the screen and, once its countdown runs, reads the code the server sent. */
    private static String askCode(Activity screen, String phone) {
        TextView button = screen.findViewById(R.id.tv_get_auth_code);
        tap(screen, R.id.tv_get_auth_code);
        // The button disabling itself shows that the countdown began, which happens only after the
        // app accepted the phone and sent the request.
        waitUntil(() -> !button.isEnabled());
        assertTrue(button.getText().toString().endsWith("秒后重新获取"));
        // Read only after the countdown check, so the backend has already recorded the code for
        // this phone.
        return SentSms.codeFor(AppTestSupport.BACKEND, phone);
    }

    /** The last step of every sign-up: a nick name and the password twice, then the main page. */
    private static void setPassword(String password) throws Exception {
        // Every sign-up path ends here, so the SetPasswordActivity check also proves that the
        // preceding step was accepted.
        Activity screen = next(SetPasswordActivity.class);
        type(screen, R.id.et_nick_name, "新会员");
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_confirm_password, password);
        tap(screen, R.id.btn_submit);
        // Only the start of the main page is checked; it is not launched.
        opened(MainPageActivity.class);
    }

    private void registerBySms(String phone, String password) throws Exception {
        // Uses the login screen built in openLogin, so this helper serves only tests that have not
        // replaced it.
        tap(login, R.id.tv_register);
        Activity register = next(RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        // askCode runs before the type call, so the phone is already in the field when the code is
        // requested.
        type(register, R.id.et_auth_code, askCode(register, phone));
        tap(register, R.id.btn_next);
        setPassword(password);
    }

    @Test
    public void oneKeyLoginRegistersTheCarriersPhone() throws Exception {
        // Set before the tap and cleared in finally, so the one-key phone value cannot leak into
        // later tests even when an assertion fails.
        System.setProperty("jverify.phone", "13955500001");
        try {
            tap(login, R.id.btn_one_key_login);
            Activity check = next(VerificationPhoneActivity.class);
            // Only the first three and last four digits of the 11-digit phone are shown:
            // 13955500001 becomes 139****0001.
            assertEquals("139****0001", ((TextView) check.findViewById(R.id.tv_current_phone)).getText().toString());
            EditText code = check.findViewById(R.id.et_auth_code);
            // Typing and then clearing the field runs the screen's text-change handling down to an
            // empty value.
            code.setText("8");
            code.setText("");
            assertTrue(check.findViewById(R.id.btn_next).isEnabled()); // the invitation code is optional
            tap(check, R.id.btn_next);
            setPassword("pass1234");
        } finally {
            System.clearProperty("jverify.phone");
        }
        // The phone stored locally after sign-up is the carrier phone set above.
        assertEquals("13955500001", BQJSPUtils.getPhone(login));
    }

    @Test
    public void registerWithTheSmsCodeThenSignIn() throws Exception {
        registerBySms("13955500002", "pass2345");
        assertEquals("13955500002", BQJSPUtils.getPhone(login));

        // Clearing local preferences signs out on the device only. The member still exists on the
        // server, so the password chosen at sign-up must now work.
        SharedPreferencesHelper.getInstance(login).clear();
        AppTestSupport.signIn("13955500002", "pass2345");
        assertTrue(BQJSPUtils.isLogin(login));
    }

    @Test
    public void resetPasswordNeedsTheRightCode() throws Exception {
        registerBySms("13955500003", "pass3456");
        SharedPreferencesHelper.getInstance(login).clear();
        // A new login screen, built after the local sign-out, takes the forgot-password route.
        Activity signIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(signIn, R.id.tv_forget_pwd);
        Activity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.et_phone, "13955500003");
        // The real code is requested first and kept. A wrong code is submitted before it, so both
        // the rejection and the later success use one request.
        String code = askCode(reset, "13955500003");
        type(reset, R.id.et_auth_code, "0");
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_confirm_password, "newpass1");
        tap(reset, R.id.btn_submit);
        assertToast("验证码错误或已失效");

        // Only the code changes; the new passwords typed earlier stay in their fields.
        type(reset, R.id.et_auth_code, code);
        tap(reset, R.id.btn_submit);
        assertToast("密码找回成功，请重新登录");
        // A successful reset closes the reset screen, and signing in with the new password proves
        // the server changed it.
        assertTrue(reset.isFinishing());
        AppTestSupport.signIn("13955500003", "newpass1");
        assertTrue(BQJSPUtils.isLogin(login));
    }

    @Test
    public void socialSignInBindsAPhone() throws Exception {
        // Registers both package names with the shadow package manager so the login screen finds
        // the apps installed.
        for (String app : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            Shadows.shadowOf(login.getPackageManager()).installPackage(info);
        }
        // Storage permissions are granted before the social sign-in runs, so the flow does not
        // stop at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // WeChat with a phone that has no member yet: bound, then registered
        Activity withApps = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen is rebuilt after the packages were installed; the screen from openLogin was
        // created before they existed.
        tap(withApps, R.id.img_wechat_login);
        Activity bind = next(WechatLoginBindPhoneActivity.class);
        type(bind, R.id.et_phone, "13955500004");
        type(bind, R.id.et_auth_code, askCode(bind, "13955500004"));
        tap(bind, R.id.btn_next);
        // The phone has no member yet, so binding it leads on to the password step.
        setPassword("pass4567");

        // QQ bound to that member, then signing in with QQ alone
        SharedPreferencesHelper.getInstance(login).clear();
        withApps = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same phone is bound again, now from QQ.
        tap(withApps, R.id.img_qq_login);
        bind = next(WechatLoginBindPhoneActivity.class);
        type(bind, R.id.et_phone, "13955500004");
        type(bind, R.id.et_auth_code, askCode(bind, "13955500004"));
        tap(bind, R.id.btn_next);
        // The phone already belongs to a member, so the main page opens directly with no password
        // step.
        opened(MainPageActivity.class);

        SharedPreferencesHelper.getInstance(login).clear();
        withApps = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(withApps, R.id.img_qq_login);
        // QQ is now bound, so the tap opens the main page without the bind screen, because opened
        // requires the first started screen to be the main page.
        opened(MainPageActivity.class);
        assertEquals("13955500004", BQJSPUtils.getPhone(login));
    }

    @Test
    public void anEmptyPhoneIsStoppedOnTheScreen() throws Exception {
        // A password alone is not enough for the login button.
        type(login, R.id.et_password, "123456");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        tap(login, R.id.tv_register);
        Activity register = next(RegisterActivity.class);
        // tap asserts that the button is enabled, so the code button accepts a tap even with an
        // empty phone, and the check happens after the tap.
        tap(register, R.id.tv_get_auth_code);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // The label keeps its idle text, so no countdown started and no code was requested.
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.tv_get_auth_code)).getText().toString());
    }

    @Test
    public void aRefusedTokenSendsTheUserBackToLogin() throws Exception {
        AppTestSupport.signIn("13800000003", "654321");
        // A non-null alias shows that signing in set one; the test later checks it is removed.
        assertNotNull(pushAlias());
        // the server no longer knows the session (it was restarted)
        SharedPreferencesHelper.getInstance(login).put("token", "expired");
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The test expects the info screen to close itself after the refused request. It then
        // checks sign-out, alias removal and the return to login.
        waitUntil(info::isFinishing);
        assertTrue(info.isFinishing());
        assertFalse(BQJSPUtils.isLogin(info));
        assertNull(pushAlias());
        opened(LoginActivity.class);
    }

    /** The alias the JPush stand-in holds for this install. */
    private static String pushAlias() {
        // Mode 0 is Context.MODE_PRIVATE. A missing key yields null, which the tests read as no
        // alias being set.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", 0).getString("alias", null);
    }
}
