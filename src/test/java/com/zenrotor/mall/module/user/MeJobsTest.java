/*
 * Tests the me tab and the screens it opens: the member's name and order counts, editing the name
 * and password, feedback with an uploaded picture, signing out, closing the account and changing
 * the phone, plus the help list. Before each test a new member with a random phone is registered
 * over HTTP and signed in, and the phone is kept for later checks and SMS lookups. Screens open by
 * tapping a row and taking the started intent with the three-argument started. That method skips
 * unrelated started screens, unlike the one-argument started in MeEntriesTest. Server state is
 * read and seeded through Tables.of lists, and waits use until with a 10-second limit.
 */
package com.zenrotor.mall.module.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.user.activity.ChangePhoneActivity;
import com.zenrotor.mall.module.user.activity.FeedBackActivity;
import com.zenrotor.mall.module.user.activity.HelpDocActivity;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.module.user.activity.ModifyPasswordActivity;
import com.zenrotor.mall.module.user.activity.SetUpActivity;
import com.zenrotor.mall.module.user.activity.UserInfoActivity;
import com.zenrotor.mall.module.user.activity.UserLogoutActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zhongjh.albumcamerarecorder.album.AlbumActivity;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.SentSms;
import backend.Tables;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The me tab and the screens it leads to: user info, settings, feedback, closing the account. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Replaced by each openMeTab call.
     */
    private MainPageActivity main;
    /**
     * The signed-in member's phone. The tests compare screen text with it and read its SMS codes.
     */
    private String phone;

    @Before
    public void signInAsANewMember() {
        AppTestSupport.BACKEND.getBaseUrl();
        // Math.random() * 1e8 is below 1e8, so the padded 8 digits after 137 always give 11
        // digits, for example 13701234567.
        phone = "137" + String.format("%08d", (long) (Math.random() * 1e8));
        post("/shm/onekeyLogin", "loginToken", "onekey-" + phone + "-x");
        // Registers without an invite code. The test then signs in through the app helper, so
        // BQJSPUtils holds the member.
        post("/member/register", "phone", phone, "password", "pass1234");
        AppTestSupport.signIn(phone, "pass1234");
    }

    @Test
    public void theMeTabShowsTheMemberAndTheOrderCounts() {
        order();
        order();
        order();
        // the merchant ships one of them
        orders().get(0).addProperty("status", "posted_out");
        openMeTab();
        // The default name is built from the last four digits: phone.substring(7) of 13701234567
        // gives 4567.
        assertEquals("用户" + phone.substring(7), text(main, R.id.tv_user_name));
        // Three orders were made and one was shipped, so two wait for payment and one waits for
        // receipt.
        assertEquals("2", text(main, R.id.tv_wait_pay_count));
        assertEquals("1", text(main, R.id.tv_wait_receiver_count));
        // No order is in the to-ship state, so that badge is hidden rather than showing 0.
        assertEquals(View.GONE, main.findViewById(R.id.tv_wait_send_count).getVisibility());
        tap(main.findViewById(R.id.rl_wiat_pay));
        // The default of getIntExtra is 0, so an intent without the index extra fails the check
        // against 1.
        assertEquals(1, started(OrderListActivity.class).getIntExtra("index", 0));
    }

    @Test
    public void theUserNameAndThePasswordChangeOnTheServer() throws Exception {
        Activity info = openUserInfo();
        tap(info.findViewById(R.id.ll_user_name));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText("小星星");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        openMeTab();
        // A freshly built me tab shows the new name, so the change came back from the server.
        assertEquals("小星星", text(main, R.id.tv_user_name));

        // Changing the password first goes through the phone check screen, which needs this
        // phone's SMS code.
        provePhone(AppTestSupport.start(started(VerificationPhoneActivity.class, info, R.id.ll_modify_login_pwd)));
        Activity modify = AppTestSupport.start(started(ModifyPasswordActivity.class));
        ((EditText) modify.findViewById(R.id.et_password)).setText("newpass99");
        ((EditText) modify.findViewById(R.id.et_confirm_password)).setText("newpass99");
        tap(modify.findViewById(R.id.btn_submit));
        until(modify::isFinishing);
        assertEquals("登录密码修改成功", ShadowToast.getTextOfLatestToast());

        // Signs out locally. The old password must now fail and the new one succeed.
        SharedPreferencesHelper.getInstance(info).clear();
        AppTestSupport.signIn(phone, "pass1234");
        assertFalse(BQJSPUtils.isLogin(info));
        AppTestSupport.signIn(phone, "newpass99");
        assertTrue(BQJSPUtils.isLogin(info));
    }

    @Test
    public void feedbackWithAnImageIsStored() throws Exception {
        Activity feedback = AppTestSupport.start(started(FeedBackActivity.class, openSetUp(), R.id.rl_feed_back));
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("希望增加夜间模式");
        ViewGroup media = feedback.findViewById(R.id.mpl_img_layout);
        // The first child of the media layout is the add button, which opens the album for a
        // result.
        tap(media.getChildAt(0));
        Intent album = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        File image = new File(feedback.getCacheDir(), "shot.png");
        // The upload is compared byte for byte later, so the file needs only a few bytes, not a
        // whole picture.
        byte[] shot = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(image.toPath(), shot);
        ArrayList<String> paths = new ArrayList<>(List.of(image.getPath()));
        // Returns the album result as the picker does: a media type and the chosen file paths.
        shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, new Intent()
                .putExtra(MultiMediaSetting.EXTRA_MULTIMEDIA_TYPES, 0)
                .putStringArrayListExtra(MultiMediaSetting.EXTRA_RESULT_SELECTION_PATH, paths));
        tap(feedback.findViewById(R.id.btn_submit));
        until(feedback::isFinishing);

        // The feedback is stored under the member id, with its text and one URL for the picture.
        List<JsonObject> stored = Tables.of(AppTestSupport.BACKEND, "feedback:" + BQJSPUtils.getMemberId(feedback));
        assertEquals(1, stored.size());
        assertEquals("希望增加夜间模式", stored.get(0).get("content").getAsString());
        assertEquals(1, stored.get(0).getAsJsonArray("urlList").size());
        Request read = new Request.Builder().url(stored.get(0).getAsJsonArray("urlList").get(0).getAsString()).build();
        // Fetching the stored URL must return exactly the bytes written to the file.
        try (okhttp3.Response served = new OkHttpClient().newCall(read).execute()) {
            assertArrayEquals(shot, served.body().bytes());
        }
    }

    @Test
    public void exitLoginLeavesTheAppSignedOut() {
        Activity setUp = openSetUp();
        // Signing in set an alias, which signing out must remove.
        assertNotNull(pushAlias());
        tap(setUp.findViewById(R.id.btn_exit_login));
        assertFalse(BQJSPUtils.isLogin(setUp));
        assertNull(pushAlias());
        // Signing out goes to the main page; the three-argument started skips any other screens
        // started in between.
        assertNotNull(started(MainPageActivity.class));
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_me));
        // On a freshly built main page the me tab now leads to the login screen.
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void anAccountWithOpenOrdersCantBeClosed() throws Exception {
        // One unpaid order makes the account's close request fail.
        order();
        Activity close = AppTestSupport.start(started(UserLogoutActivity.class, openSetUp(), R.id.rl_user_logout));
        applyToClose(close);
        until(() -> close.findViewById(R.id.ll_logout_fail).getVisibility() == View.VISIBLE);
        assertEquals("账号暂时无法注销", ShadowToast.getTextOfLatestToast());
        ViewGroup reasons = close.findViewById(R.id.rcv_fail_reason);
        // Reads the first reason row by its index in the list's layout.
        assertEquals("1、存在未完成的订单", text(reasons.getChildAt(0), R.id.tv_title));
        assertEquals(View.GONE, close.findViewById(R.id.ll_apply_logout).getVisibility());
        // A refused close leaves the member signed in.
        assertTrue(BQJSPUtils.isLogin(close));
    }

    @Test
    public void anAccountWithoutOpenOrdersIsClosedForGood() throws Exception {
        Activity close = AppTestSupport.start(started(UserLogoutActivity.class, openSetUp(), R.id.rl_user_logout));
        applyToClose(close);
        // Closing succeeds without open orders, and confirming the dialog signs out.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了"));
        assertFalse(BQJSPUtils.isLogin(close));
        assertNotNull(started(MainPageActivity.class));
        AppTestSupport.signIn(phone, "pass1234");
        // The server no longer accepts the account at all.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewPhoneNeedsItsOwnCodeAndThenSignsIn() throws Exception {
        provePhone(AppTestSupport.start(started(VerificationPhoneActivity.class, openUserInfo(), R.id.ll_phone_num)));
        Activity change = AppTestSupport.start(started(ChangePhoneActivity.class));
        // Same digits as the old phone after the first three, for example 13701234567 becomes
        // 13601234567.
        String newPhone = "136" + phone.substring(3);
        ((EditText) change.findViewById(R.id.et_new_phone)).setText(newPhone);
        tap(change.findViewById(R.id.tv_get_auth_code));
        ((EditText) change.findViewById(R.id.et_auth_code)).setText(SentSms.codeFor(AppTestSupport.BACKEND, phone));
        tap(change.findViewById(R.id.btn_next));
        // The wrong code leaves the member signed in on the old phone.
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(BQJSPUtils.isLogin(change));

        ((EditText) change.findViewById(R.id.et_auth_code)).setText(SentSms.codeFor(AppTestSupport.BACKEND, newPhone));
        tap(change.findViewById(R.id.btn_next));
        // A valid code changes the phone and signs out, back to the login screen.
        assertNotNull(started(LoginActivity.class));
        assertFalse(BQJSPUtils.isLogin(change));
        AppTestSupport.signIn(phone, "pass1234");
        assertFalse(BQJSPUtils.isLogin(change));
        // The password is unchanged; only the phone used to sign in is new.
        AppTestSupport.signIn(newPhone, "pass1234");
        assertTrue(BQJSPUtils.isLogin(change));
    }

    @Test
    public void helpShowsTheServersDocsAndAPullRefreshEnds() {
        HelpDocActivity help = Robolectric.buildActivity(HelpDocActivity.class).setup().get();
        ViewGroup docs = help.findViewById(R.id.rcv_common);
        until(() -> docs.getChildCount() == 3);
        assertEquals("如何下单", text(docs.getChildAt(0), R.id.tv_title));
        SwipeRefreshLayout pull = help.findViewById(R.id.srf_common);
        // The spinner is set by hand and onRefresh is called directly, as a pull would do.
        pull.setRefreshing(true); // a pull shows the spinner, then asks for the list again
        help.onRefresh();
        // The spinner must stop once the list reply arrives.
        until(() -> !pull.isRefreshing());
    }

    /** The alias the JPush stand-in holds for this install. */
    private static String pushAlias() {
        // Mode 0 is Context.MODE_PRIVATE. A missing key yields null, which the tests read as no
        // alias being set.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", 0).getString("alias", null);
    }

    private Activity openUserInfo() throws ClassNotFoundException {
        openMeTab();
        Activity info = AppTestSupport.start(started(UserInfoActivity.class, main, R.id.ll_mine_info));
        // Waits until the screen shows this member's phone, so its data has loaded before the
        // caller acts.
        until(() -> text(info, R.id.tv_phone_num).equals(phone));
        return info;
    }

    /** Asks for the SMS code on the phone check screen, types it and goes on. */
    private void provePhone(Activity check) {
        // The code is read right after the tap's settle, with no wait, so it must already be
        // recorded by then.
        tap(check.findViewById(R.id.tv_get_auth_code));
        ((EditText) check.findViewById(R.id.et_auth_code)).setText(SentSms.codeFor(AppTestSupport.BACKEND, phone));
        tap(check.findViewById(R.id.btn_next));
    }

    /** Picks the first reason for closing the account and applies. */
    private static void applyToClose(Activity close) {
        // Opens the reason dialog and confirms the first reason, which is the preselected choice.
        tap(close.findViewById(R.id.ll_choose_reason));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The request is sent with the reason that was just chosen.
        tap(close.findViewById(R.id.btn_apply_logout));
    }

    private void openMeTab() {
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_me));
        // Waits until the user name is filled, which shows that the member's data has loaded.
        until(() -> text(main, R.id.tv_user_name).length() > 0);
    }

    private Activity openSetUp() {
        openMeTab();
        tap(main.findViewById(R.id.img_setting));
        try {
            // start declares ClassNotFoundException; it is rethrown as an AssertionError so
            // callers need not declare it.
            return AppTestSupport.start(started(SetUpActivity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of the screen and returns the Intent of the screen it opens. */
    private static Intent started(Class<?> type, Activity screen, int row) {
        // Taps the row and then looks for the expected screen among those started, skipping
        // others.
        tap(screen.findViewById(row));
        return started(type);
    }

    /** A pending order for one notebook, made as checkout makes it. */
    private void order() {
        // The JSON body checkout sends for one notebook: the member's phone, an address and one
        // goods line of count 1.
        String json = "{\"receiverName\":\"林晨\",\"receiverPhone\":\"" + phone + "\",\"houseNumber\":\"文三路 90 号\","
                + "\"goodsList\":[{\"goodsId\":\"g-2-1\",\"count\":1,\"price\":12.5}]}";
        // The order count before the call. The callback does nothing, so the wait below watches
        // the server's table instead.
        int before = orders().size();
        ModuleOrderApi.createOrder(json, new JsonCallback<BQJResponse<OrderBean.RowsBean>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean.RowsBean>> response) {
            }
        });
        // Waits until the server holds exactly one more order.
        until(() -> orders().size() == before + 1);
    }

    private List<JsonObject> orders() {
        // The live server list of this member's orders. It is read again on each call, so the
        // member id is taken from current preferences.
        return Tables.of(AppTestSupport.BACKEND, "orders:" + BQJSPUtils.getMemberId(RuntimeEnvironment.getApplication()));
    }

    private static void until(BooleanSupplier condition) {
        // The 10-second deadline is fixed at the first check, and the condition is checked before
        // each settle.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppTestSupport.settle(20);
        }
    }

    private static void tap(View view) {
        // Fails the test instead of clicking a view that a user could not reach.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        // A longer settle than MeEntriesTest's tap, giving the click's requests more time before
        // the next step.
        AppTestSupport.settle(100);
    }

    /** The next started activity of the class, skipping others. */
    private static Intent started(Class<?> type) {
        // Drains started intents in order, dropping any of another class or with no component. It
        // fails once the queue is empty without a match.
        for (Intent i = AppTestSupport.nextStarted(); i != null; i = AppTestSupport.nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    private static View find(View view, Object textOrType) {
        // Matches a view whose class is exactly the given class, or a TextView whose full text
        // equals the given string. A subclass of the class does not match.
        if (textOrType.equals(view.getClass()) || view instanceof TextView && textOrType.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first in child order; the first match wins and null means none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), textOrType);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so the whole window is searched.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // form holds name and value pairs in turn, so it must have an even length.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(AppTestSupport.BACKEND.getBaseUrl() + path).post(body.build()).build();
        try {
            // The reply body is not read; the response is only closed to free the connection.
            new OkHttpClient().newCall(request).execute().close();
        } catch (IOException e) {
            // A network failure fails the test as an assertion.
            throw new AssertionError(e);
        }
    }
}
