/*
 * Tests the screens reached from the me tab: addresses, messages, followed goods, invitations, the
 * customer-service agent and the agent score popup. Members are made directly over HTTP with
 * newMember and login, then signed in through AppTestSupport, while Tables.of gives the backend's
 * per-member lists that the tests seed and then check. Screens are opened from a freshly built
 * main page with fromMeTab, whose started helper requires that the very next started screen is the
 * expected one. Waits go through until, which polls with a 10-second wall-clock limit, and views
 * are located by their exact text with find and row.
 */
package com.zenrotor.mall.module.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okgo.model.Response;
import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.module.user.activity.FocusActivity;
import com.zenrotor.mall.module.user.activity.InviteFriendsActivity;
import com.zenrotor.mall.module.user.activity.InviteListActivity;
import com.zenrotor.mall.module.user.activity.MessageActivity;
import com.zenrotor.mall.module.user.activity.MessageDetailsActivity;
import com.zenrotor.mall.module.user.activity.SearchAgentActivity;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.order.ConfirmOrderActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Tables;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The me tab's other entries: addresses, messages, followed goods, invitations, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MeEntriesTest {

    /**
     * Replaced by every openMeTab call, so each check of the me tab reads a newly built page.
     */
    private MainPageActivity main;

    @Before
    public void backend() {
        // Called only for its effect; the returned URL is discarded.
        AppTestSupport.BACKEND.getBaseUrl();
    }

    @Test
    public void theDefaultAddressChangesOnTheServerAndIsOfferedAtCheckout() throws Exception {
        AppTestSupport.signIn(newMember(""), "pass1234");
        // The backend's address list for the signed-in member. The test adds rows to it and later
        // reads the def flags from it to see what the app changed on the server.
        List<JsonObject> addresses = Tables.of(AppTestSupport.BACKEND, "address:" + BQJSPUtils.getMemberId(RuntimeEnvironment.getApplication()));
        // Exactly one seeded address is the default at the start.
        addresses.add(address("a-x1", "甲先生", true));
        addresses.add(address("a-x2", "乙女士", false));
        Activity screen = fromMeTab(R.id.ll_mine_address_manager, AddressManagerActivity.class);
        // Waiting for the second name means both rows have been loaded.
        until(() -> find(screen, "乙女士") != null);
        assertTrue(checkBox(screen, "甲先生").isChecked());

        // Checking the other row's box is how a user picks a new default.
        tap(checkBox(screen, "乙女士"));
        // The server marks the second address as default, and the check after it shows the old
        // default was cleared, so only one default remains.
        until(() -> addresses.get(1).get("def").getAsBoolean());
        assertFalse(addresses.get(0).get("def").getAsBoolean());
        until(() -> !checkBox(screen, "甲先生").isChecked() && checkBox(screen, "乙女士").isChecked());
        // Deletes the former default. The remaining address, now the default, is the only one left
        // for checkout.
        tap(row(screen, "甲先生").findViewById(R.id.tv_delete));
        until(() -> find(screen, "甲先生") == null);
        assertEquals(1, addresses.size());

        ShoppingCartBean.RowsBean.GoodsListBean goods = new ShoppingCartBean.RowsBean.GoodsListBean();
        goods.setGoodsId("g-2-1");
        goods.setCount(1);
        // Starts checkout as the cart does, with a list of goods plus the total price and count as
        // strings.
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("listobj", new ArrayList<>(List.of(goods))).putExtra("total_price", "12.5").putExtra("total_num", "1");
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, buy).setup().get();
        // Checkout fills the receiver with the member's default address from the server.
        until(() -> "乙女士".equals(text(confirm, R.id.confirmo_name)));
    }

    @Test
    public void readingAMessageTypeLowersTheUnreadCounts() throws Exception {
        AppTestSupport.signIn("13800000001", "123456");
        openMeTab();
        until(() -> main.findViewById(R.id.tv_msg_count).isShown());
        // The badge value before reading, for example 5, from which the test later expects 3.
        int before = Integer.parseInt(text(main, R.id.tv_msg_count));
        tap(main.findViewById(R.id.img_msg));
        Activity messages = AppTestSupport.start(started(MessageActivity.class));
        until(() -> find(messages, "订单消息") != null);
        TextView unread = row(messages, "订单消息").findViewById(R.id.tv_unread_count);
        // The seeded member has two unread order messages, and the row previews the latest one.
        assertEquals("2", unread.getText().toString());
        assertEquals("您购买的方格笔记本已签收，欢迎评价。", text(row(messages, "订单消息"), R.id.tv_content));

        tap(row(messages, "订单消息"));
        // Opening a type hides its unread badge at once on the list screen.
        assertFalse(unread.isShown());
        openMeTab();
        // The me tab is rebuilt and must show the earlier count minus the two messages just read.
        until(() -> String.valueOf(before - 2).equals(text(main, R.id.tv_msg_count)));

        shadowOf(messages).clickMenuItem(0); // 全部已读
        List<JsonObject> held = Tables.of(AppTestSupport.BACKEND, "msg:m-0001");
        // Every message held for the member on the server is marked read, not just one type.
        until(() -> held.stream().allMatch(m -> m.get("read").getAsBoolean()));
        until(() -> !row(messages, "系统通知").findViewById(R.id.tv_unread_count).isShown());
    }

    @Test
    public void aMessageTypeOpensItsMessagesWhichCanBeCleared() throws Exception {
        // A seeded member whose messages live in the server table msg:m-0003, which is emptied at
        // the end.
        AppTestSupport.signIn("13800000003", "654321");
        openMeTab();
        View setting = main.findViewById(R.id.img_setting);
        int[] at = new int[2];
        setting.getLocationInWindow(at);
        // The settings icon's right edge, its x position plus width, must lie within the window's
        // width, so the icon is not drawn past the screen edge.
        assertTrue(at[0] + setting.getWidth() <= main.getWindow().getDecorView().getWidth());
        tap(main.findViewById(R.id.img_msg));
        Activity messages = AppTestSupport.start(started(MessageActivity.class));
        until(() -> find(messages, "活动消息") != null);
        tap(row(messages, "活动消息"));
        Activity details = AppTestSupport.start(started(MessageDetailsActivity.class));
        // The details screen shows the message text in full.
        until(() -> find(details, "开学季文具满99减10，快来看看吧。") != null);

        shadowOf(details).clickMenuItem(0); // 清空
        // Matching is on whole text, so this waits until no view shows exactly the short text; the
        // full message check above remains the main proof.
        until(() -> find(details, "开学季") == null);
        // The clear reaches the server: the member's message table is empty.
        until(() -> Tables.of(AppTestSupport.BACKEND, "msg:m-0003").isEmpty());
    }

    @Test
    public void anUnfollowedGoodsLeavesTheFocusList() throws Exception {
        AppTestSupport.signIn(newMember(""), "pass1234");
        String member = BQJSPUtils.getMemberId(RuntimeEnvironment.getApplication());
        int[] done = new int[1];
        // Follows the goods through the API rather than the screens. done counts successful
        // replies, and the test waits for exactly one.
        ModuleUserApi.goodsAttention(member, "g-2", "12.5", false, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                done[0]++;
            }
        });
        until(() -> done[0] == 1);
        openMeTab();
        // The me tab's follow count shows the one followed goods.
        until(() -> "1".equals(text(main, R.id.tv_focus_count)));
        Activity focus = fromMeTab(R.id.ll_mine_focus, FocusActivity.class);
        until(() -> find(focus, "A5 线圈本 80页") != null);
        // The price sent as 12.5 is shown with a currency sign and two decimals.
        assertEquals("¥12.50", text(row(focus, "A5 线圈本 80页"), R.id.tv_goods_price));

        tap(row(focus, "A5 线圈本 80页").findViewById(R.id.img_shop_cart));
        // Matching is on exact text, so this waits for a view whose whole text is that short label
        // after the cart icon is tapped.
        until(() -> find(focus, "B5") != null);
        tap(row(focus, "A5 线圈本 80页").findViewById(R.id.img_unfocus));
        until(() -> find(focus, "A5 线圈本 80页") == null);
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        // The unfollow is stored on the server: the member's follow table is empty.
        assertTrue(Tables.of(AppTestSupport.BACKEND, "focus:" + member).isEmpty());
    }

    @Test
    public void theInviteListShowsWhoRegisteredWithTheCode() throws Exception {
        String inviter = newMember("");
        // The invitee registers with the inviter's invite code, which is read from the inviter's
        // login reply.
        String invitee = newMember(login(inviter).get("inviteCode").getAsString());
        AppTestSupport.signIn(inviter, "pass1234");
        Activity invite = fromMeTab(R.id.ll_share_friend, InviteFriendsActivity.class);
        RecyclerView posters = invite.findViewById(R.id.rcv_invite_banner);
        // The poster list must have all three posters before the share buttons are used.
        until(() -> posters.getAdapter().getItemCount() == 3);
        tap(invite.findViewById(R.id.ll_share_link));
        tap(invite.findViewById(R.id.ll_share_weixin));
        // Nothing installs WeChat in this test, so sharing to it stops with a toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        tap(invite.findViewById(R.id.tv_invite_list));
        Activity list = AppTestSupport.start(started(InviteListActivity.class));
        // The list masks the middle four digits: for example 13712345678 becomes 137****5678.
        String starred = invitee.substring(0, 3) + "****" + invitee.substring(7);
        until(() -> find(list, starred) != null);
        // The invitee registered during this test, so the listed date is today's date in the
        // list's yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row(list, starred), R.id.tv_register_date));
        // The single invitee is numbered with two digits, starting at 01.
        assertEquals("01", text(row(list, starred), R.id.tv_no));
    }

    @Test
    public void anAgentFoundByNameIsAskedToBecomeMyAgent() throws Exception {
        AppTestSupport.signIn(newMember(""), "pass1234");
        openMeTab();
        // A new member's agent label before any request.
        until(() -> "总部【查看】".equals(text(main, R.id.tv_see_client_service)));
        Activity search = fromMeTab(R.id.ll_search_client_service, SearchAgentActivity.class);
        ((EditText) search.findViewById(R.id.et_search_keyword)).setText("晨晨");
        tap(search.findViewById(R.id.tv_search));
        // A name with no match shows a toast and leaves the agent panel hidden.
        until(() -> "没有找到该客服".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(search.findViewById(R.id.ll_agent).isShown());

        ((EditText) search.findViewById(R.id.et_search_keyword)).setText("光明");
        tap(search.findViewById(R.id.tv_search));
        until(() -> search.findViewById(R.id.ll_agent).isShown());
        // The found agent is shown by name and number.
        assertEquals("光明客服（编号：8001）", text(search, R.id.tv_staff_id));
        tap(search.findViewById(R.id.btn_choose));
        until(search::isFinishing);
        assertEquals("申请已提交，等待客服审核", ShadowToast.getTextOfLatestToast());
        openMeTab();
        // Choosing only submits a request, so the me tab still shows the same agent.
        until(() -> "总部【查看】".equals(text(main, R.id.tv_see_client_service)));
        tap(main.findViewById(R.id.ll_see_client_service));
        // The agent popup lists the pending change request.
        until(() -> find(main, "修改客服申请：待审核") != null);
    }

    @Test
    public void myAgentsPopupShowsTheAverageOfEachItemScore() throws Exception {
        AppTestSupport.signIn("13800000001", "123456");
        openMeTab();
        tap(main.findViewById(R.id.ll_see_client_service));
        // Waits until the popup is present and has one row for each of the five score items.
        until(() -> main.findViewById(R.id.ll_kefu_scores) != null && ((ViewGroup) main.findViewById(R.id.ll_kefu_scores)).getChildCount() == 5);
        ViewGroup rows = main.findViewById(R.id.ll_kefu_scores);
        float[] stars = new float[5];
        for (int i = 0; i < 5; i++) {
            // The second child of each row is read through its private star field, since the
            // rating is not exposed otherwise.
            stars[i] = ReflectionHelpers.getField(((ViewGroup) rows.getChildAt(i)).getChildAt(1), "star");
        }
        // 回复速度, 回访服务, 平均评分, 服务态度, 问题解决 of the seed's two comments on agent 8001
        assertArrayEquals(new float[]{4.5f, 3.5f, 4.375f, 5f, 4.5f}, stars, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedInvitePosterCarriesMyInviteLinkAsAQrCode() throws Exception {
        String member = newMember("");
        AppTestSupport.signIn(member, "pass1234");
        Activity invite = fromMeTab(R.id.ll_share_friend, InviteFriendsActivity.class);
        RecyclerView posters = invite.findViewById(R.id.rcv_invite_banner);
        until(() -> posters.getAdapter().getItemCount() == 3);
        tap(invite.findViewById(R.id.ll_save_image));
        until(() -> "图片保存成功，请前往相册查看".equals(ShadowToast.getTextOfLatestToast()));
        // The test takes the latest broadcast intent as the one announcing the saved picture and
        // reads the file path from its data.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Bitmap saved = BitmapFactory.decodeFile(sent.get(sent.size() - 1).getData().getPath());
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        // Converts the poster's ARGB pixels into a luminance source so that ZXing can find and
        // decode the QR code.
        LuminanceSource source = new RGBLuminanceSource(saved.getWidth(), saved.getHeight(), pixels);
        // The QR code must carry the register link with this member's own invite code from the
        // server.
        assertEquals("https://h5.mall.example/#/register?inviteCode=" + login(member).get("inviteCode").getAsString(),
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    private void openMeTab() {
        // A fresh main page each time, so counts and labels are loaded again rather than kept from
        // before.
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_me));
    }

    /** Taps the me tab's entry and starts the screen it asks for. */
    private Activity fromMeTab(int entry, Class<? extends Activity> screen) throws ClassNotFoundException {
        // The me tab is rebuilt first, so main holds the page whose entry is tapped.
        openMeTab();
        tap(main.findViewById(entry));
        // The entry must start the screen as the very next started activity.
        return AppTestSupport.start(started(screen));
    }

    private static JsonObject address(String id, String name, boolean def) {
        // One address row in the form kept in the backend's address table. Only the id, name and
        // def flag differ between the rows the tests add.
        JsonObject a = new JsonObject();
        a.addProperty("addressId", id);
        a.addProperty("name", name);
        a.addProperty("phone", "13700000000");
        a.addProperty("province", "浙江省");
        a.addProperty("city", "杭州市");
        a.addProperty("area", "西湖区");
        a.addProperty("houseNumber", "文三路 1 号");
        a.addProperty("def", def);
        return a;
    }

    /** A new member, registered as the one-key sign-in does, with an invitation code or ""; returns its phone. */
    private static String newMember(String inviteCode) {
        // Math.random() * 1e8 is below 1e8, so the cast gives up to 8 digits, padded with zeros.
        // For example 0.01234567 gives 1234567, which becomes 01234567 and the phone 13701234567,
        // always 11 digits.
        String phone = "137" + String.format("%08d", (long) (Math.random() * 1e8));
        // The one-key call comes before register, with a token built from the phone.
        post("/shm/onekeyLogin", "loginToken", "onekey-" + phone + "-x");
        // An empty inviteCode registers a member with no inviter.
        post("/member/register", "phone", phone, "password", "pass1234", "invitecode", inviteCode);
        return phone;
    }

    /** The member as the login reply shows it. */
    private static JsonObject login(String phone) {
        // Signs in over HTTP with the fixed password and returns data.user from the reply, which
        // is where the invite code is read.
        return new JsonParser().parse(post("/shm/longin", "username", phone, "password", "pass1234"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("user");
    }

    private static String post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // form holds name and value pairs in turn, so it must have an even length.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(AppTestSupport.BACKEND.getBaseUrl() + path).post(body.build()).build();
        // The response is closed by try-with-resources after its body is read as a string.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            // A network failure fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    private static void until(BooleanSupplier condition) {
        // The deadline is fixed at 10 seconds from the first call. The condition is checked before
        // each settle, so a true condition returns at once with no settle at all.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            // Fails with timed out once the deadline passes with the condition still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppTestSupport.settle(20);
        }
    }

    private static void tap(View view) {
        // Unlike the shown-and-enabled check in the other test files, this clicks any view,
        // including icons inside list rows.
        view.performClick();
        AppTestSupport.settle(50);
    }

    /** The next started activity's Intent, which must be of the class. */
    private static Intent started(Class<?> type) {
        // Takes exactly the next started activity; any other class fails the test.
        Intent intent = AppTestSupport.nextStarted();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View find(View view, String text) {
        // contentEquals compares the whole displayed text, so a view showing more than the text,
        // or a prefix of it, does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth-first in child order and returns the first match, or null when no view in
        // the tree shows the text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(Activity screen, String text) {
        // Starts from the decor view, so the whole window is searched.
        return find(screen.getWindow().getDecorView(), text);
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    private static View row(Activity screen, String text) {
        View item = find(screen, text);
        // Climbs from the matching view to the child directly inside a RecyclerView. The text must
        // be shown, and shown inside a list item.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    private static CheckBox checkBox(Activity screen, String name) {
        // The default checkbox in the row that shows the given name.
        return row(screen, name).findViewById(R.id.cb_default);
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches the whole window, so a view in a popup added to the page can be read as well.
        return text(screen.getWindow().getDecorView(), id);
    }
}
