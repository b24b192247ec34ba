/*
 * Drives the cart, checkout and payment screens under Robolectric against a local backend, then
 * checks both what the screens show and what the server stored. Each test signs in, fills the cart
 * through the app's own add-to-cart call, and walks from screen to screen by tapping views and
 * building each next activity from the Intent the previous one started. Waits run the main looper
 * in short steps until a reply has arrived, and server state is read by reflection into the
 * backend's tables. started consumes the queue of started activities, so the order in which a test
 * asks for screens matters. A shadow of the Alipay SDK makes one test's payment come back paid.
 */
package com.zenrotor.mall.module.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.zenrotor.mall.module.order.activity.PaySuccessActivity;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.order.ConfirmOrderActivity;
import com.zenrotor.mall.old.pay.PayActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.popupwindow.CartRecommendPopupWindow;
import com.zenrotor.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    /**
     * Main page of the current test; openCartWith replaces it, and row reads the cart list from
     * it.
     */
    private MainPageActivity main;

    @Before
    public void backend() {
        // The URL is discarded; the call is made before each test only for its effect on the
        // shared backend.
        AppTestSupport.BACKEND.getBaseUrl();
    }

    @Test
    public void addedGoodsShowInTheCartWithTheirTotal() {
        // A newly registered member, so the cart holds only what this test adds.
        AppTestSupport.signIn(newMember(), "pass1234");
        // Two of g-1-2 and one of g-2-1; rows are found later by goods name, not by id.
        openCartWith("g-1-2", "2", "g-2-1", "1");
        assertEquals("蓝色 0.5mm", text(row("速干中性笔"), R.id.mallitem_guige));
        assertEquals("1", text(row("方格笔记本"), R.id.mallitem_edt));
        // Nothing is checked yet, so the total starts at zero.
        assertEquals("¥0.00", text(main, R.id.tv_total_price));

        tap(main.findViewById(R.id.ll_select_all));
        // Selecting all sums every row times its count: 52.30, of which the single notebook is
        // 12.50 (as the uncheck below shows), so the two pens make 39.80; the button counts
        // pieces, 2 + 1 = 3.
        assertEquals("¥52.30", text(main, R.id.tv_total_price));
        assertEquals("结算(3)", text(main, R.id.btn_order));
        tap(row("速干中性笔").findViewById(R.id.mallitem_check));
        // Unchecking the pens leaves only the notebook's 12.50.
        assertEquals("¥12.50", text(main, R.id.tv_total_price));
        tap(row("速干中性笔"));
        // Tapping the row itself opens the goods details with the id openCartWith passed as its
        // third argument, the first three characters of "g-1-2".
        assertEquals("g-1", started(GoodsDetailsActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void theCartTabAsksToSignInFirst() {
        // No sign-in here, so the cart tab has no member.
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_shop_cart));
        assertNotNull(started(LoginActivity.class));
        // The cart list is never built when the tab sends the user to login.
        assertNull(main.findViewById(R.id.elv_shopping_car));
    }

    @Test
    public void quantityChangesAndDeletionsReachTheServer() {
        AppTestSupport.signIn(newMember(), "pass1234");
        openCartWith("g-1-2", "2", "g-2-1", "1");
        // Read after sign-in; the server's cart table is named by this id.
        String member = BQJSPUtils.getMemberId(main);
        tap(row("速干中性笔").findViewById(R.id.mallitem_add));
        // The notebook is already at 1, so minus is refused with a toast and its server count
        // stays 1.
        tap(row("方格笔记本").findViewById(R.id.mallitem_delete));
        assertEquals("商品不能再减少了", ShadowToast.getTextOfLatestToast());
        // The plus tap reaches the server asynchronously, so wait for 2 to become 3 rather than
        // asserting at once.
        until(() -> cartRow(member, "g-1-2").get("count").getAsInt() == 3);
        assertEquals(1, cartRow(member, "g-2-1").get("count").getAsInt());

        // Nothing is checked, so delete only toasts.
        tap(main.findViewById(R.id.btn_delete));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        tap(row("方格笔记本").findViewById(R.id.mallitem_check));
        tap(main.findViewById(R.id.btn_delete));
        // The row goes away only after the server reply, so wait for row to return null.
        until(() -> row("方格笔记本") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(cartRow(member, "g-2-1"));
        // The remaining pen keeps the count raised earlier.
        assertEquals("3", text(row("速干中性笔"), R.id.mallitem_edt));
    }

    @Test
    public void checkoutMakesAnOrderForTheChosenGoodsAndAddress() {
        // Member m-0003 with two g-3-1 checked; the confirm screen's total comes from the cart, 2
        // × 39.00 = 78.00.
        Activity confirm = confirmFromCart();
        assertEquals("合计：¥78.00", text(confirm, R.id.confirmo_zongji));
        // Opens the address picker for a result; its Intent is kept so the result can be answered
        // to it.
        tap(confirm.findViewById(R.id.confirmo_wyrl1));
        Intent choose = started(AddressManagerActivity.class);
        Activity picker = Robolectric.buildActivity(AddressManagerActivity.class, choose).setup().get();
        until(() -> find(picker.getWindow().getDecorView(), "周文") != null);
        View item = find(picker.getWindow().getDecorView(), "周文");
        // Climb from the matching text view up to the RecyclerView's direct child, the item view
        // that takes the click.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        tap(item);
        // Hand the picker's result back to the confirm screen as the system would on return.
        shadowOf(confirm).receiveResult(choose, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("江苏省南京市鼓楼区中山路 18 号", text(confirm, R.id.confirmo_dizhi));

        // submit returns the pay screen's Intent, whose orderId finds the stored order.
        Intent pay = submit(confirm);
        JsonObject order = order(pay);
        assertEquals("pending", order.get("status").getAsString());
        // The order carries the address chosen here, not the default the confirm screen loaded
        // first.
        assertEquals("a-5", order.get("addressId").getAsString());
        assertEquals("13900000003", order.get("receiverTelephone").getAsString());
        JsonObject goods = order.getAsJsonArray("goodsList").get(0).getAsJsonObject();
        // Only the checked cart row becomes goods.
        assertEquals(1, order.getAsJsonArray("goodsList").size());
        assertEquals("g-3-1", goods.get("goodsId").getAsString());
        assertEquals(2, goods.get("count").getAsInt());
        assertEquals("78.00", pay.getStringExtra("price"));
        assertEquals(78.0, order.get("price").getAsDouble(), 0.001);
        // The payment window handed to the pay screen is in milliseconds and must exceed 29
        // minutes, 29 × 60 × 1000 = 1,740,000.
        assertTrue(pay.getIntExtra("paytime", 0) > 29 * 60 * 1000);
        // Ordered goods leave the cart.
        assertNull(cartRow("m-0003", "g-3-1"));
    }

    @Test
    public void theServerPricesTheOrder() {
        AppTestSupport.signIn("13800000003", "654321");
        // A buy-now item with an out-of-date price of 0.01 each.
        ShoppingCartBean.RowsBean.GoodsListBean stale = new ShoppingCartBean.RowsBean.GoodsListBean();
        stale.setGoodsId("g-1-1");
        stale.setPrice(0.01);
        stale.setCount(3);
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("listobj", new ArrayList<>(List.of(stale)))
                .putExtra("total_price", "0.03").putExtra("total_num", "3");
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, buyNow).setup().get();
        // The confirm screen shows the price it was handed, 3 × 0.01 = 0.03.
        assertEquals("合计：¥0.03", text(confirm, R.id.confirmo_zongji));
        // The server reprices the order: the pay screen gets 59.70, which is 3 × 19.90.
        assertEquals("59.70", submit(confirm).getStringExtra("price"));
    }

    @Test
    public void paymentAnsweredUnpaidLeavesTheOrderUnpaid() {
        Intent intent = checkout();
        Activity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("¥" + intent.getStringExtra("price"), text(pay, R.id.pay_price));
        // Read before paying; the waits below look at its last entries, so each pay tap is
        // expected to add one row.
        List<JsonObject> payments = table("payments:m-0003");
        // The first tap pays through the channel selected by default; the unpaid answer shows a
        // failure toast.
        tap(pay.findViewById(R.id.pay_btn));
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay.findViewById(R.id.pay_weixinrl));
        tap(pay.findViewById(R.id.pay_btn));
        // After switching to WeChat, the newest payment row's channel becomes wxpay.
        until(() -> "wxpay".equals(payments.get(payments.size() - 1).get("channel").getAsString()));
        // Let any late replies land before checking that the screen stayed open.
        AppTestSupport.settle(300);

        // The row before it is the first attempt, made through alipay.
        assertEquals("alipay", payments.get(payments.size() - 2).get("channel").getAsString());
        assertEquals(intent.getStringExtra("orderId"), payments.get(payments.size() - 1).get("orderId").getAsString());
        // Neither attempt changed the order's status on the server.
        assertEquals("pending", order(intent).get("status").getAsString());
        assertFalse(pay.isFinishing());
        assertNull(started(PaySuccessActivity.class));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidAnswerOpensThePaySuccessScreen() throws ClassNotFoundException {
        // With PaidPayTask shadowing the SDK, the default Alipay tap comes back paid.
        Activity pay = Robolectric.buildActivity(PayActivity.class, checkout()).setup().get();
        tap(pay.findViewById(R.id.pay_btn));
        // The success screen opens only after the paid answer, so wait for its Intent before
        // building it.
        Activity success = AppTestSupport.start(awaitStarted(PaySuccessActivity.class));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The pay screen closes itself once paid.
        assertTrue(pay.isFinishing());

        // the recommendations under the header
        until(() -> ((RecyclerView) success.findViewById(R.id.rcv_common)).getChildCount() > 1);
        // Seeing the order opens the order list at index 2.
        tap(success.findViewById(R.id.tv_see_order));
        assertEquals(2, started(OrderListActivity.class).getIntExtra("index", 0));
        tap(success.findViewById(R.id.tv_jump_to_main));
        // Going back to the main page closes the success screen.
        assertTrue(success.isFinishing());
    }

    @Test
    public void weChatPaysAnswerDecidesWhetherThePayScreenCloses() {
        Activity pay = Robolectric.buildActivity(PayActivity.class, checkout()).setup().get();
        List<JsonObject> payments = table("payments:m-0003");
        tap(pay.findViewById(R.id.pay_weixinrl));
        tap(pay.findViewById(R.id.pay_btn));
        // Wait for the WeChat payment row before feeding answers to the entry screen.
        until(() -> "wxpay".equals(payments.get(payments.size() - 1).get("channel").getAsString()));

        // A cancelled answer, handed straight to the entry screen's onResp in place of one from
        // the WeChat SDK.
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(failed);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertNull(started(PaySuccessActivity.class));
        // The entry screen closes whatever the answer.
        assertTrue(entry.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // A second entry screen with ERR_OK closes the pay screen opened earlier and starts the
        // success screen.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(PaySuccessActivity.class));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theRecommendPopupSwitchesToTheCart() {
        AppTestSupport.signIn("13800000001", "123456");
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        Activity details = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Only successCount is set on the bean given to the popup.
        AddCartBean added = new Gson().fromJson("{\"successCount\":1}", AddCartBean.class);
        new CartRecommendPopupWindow(details, added).show();
        // The popup's button is found on its host screen, the order list.
        tap(details.findViewById(R.id.tv_jump_shop_cart));
        // The main page built earlier switches to the cart tab while the host screen finishes.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_shop_cart)).isChecked());
        assertNotNull(main.findViewById(R.id.elv_shopping_car));
        assertTrue(details.isFinishing());
    }

    /**
     * Answers "paid", as only a test may: the served Alipay SDK (15.8.12) turns every answer of
     * PayTask.payV2 into its result map here (PayTask itself cannot be instrumented).
     */
    @Implements(className = "com.alipay.sdk.m.u.l")
    public static class PaidPayTask {
        /**
         * Replaces the static method with this name and signature; the request and raw answer are
         * ignored and the same map comes back every time.
         */
        @Implementation
        protected static Map<String, String> a(@ClassName("com.alipay.sdk.m.s.a") Object request, String answer) {
            Map<String, String> result = new HashMap<>();
            // This status and the inner code below are what the app must read as paid for the
            // success screen to open.
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
            return result;
        }
    }

    /** Member m-0003 (who has a default address) buys two star pouches (g-3-1) from the cart. */
    private Intent checkout() {
        // The returned Intent carries the orderId and price of the order just submitted.
        return submit(confirmFromCart());
    }

    private Activity confirmFromCart() {
        // m-0003 has a default address; its cart gets two g-3-1.
        AppTestSupport.signIn("13800000003", "654321");
        openCartWith("g-3-1", "2");
        // Only the pouch row is checked before ordering.
        tap(row("星空笔袋").findViewById(R.id.mallitem_check));
        tap(main.findViewById(R.id.btn_order));
        // The confirm screen is built from the Intent the order button started.
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, started(ConfirmOrderActivity.class)).setup().get();
        // The default address loads from the server, so wait for its name.
        until(() -> "周小文".equals(text(confirm, R.id.confirmo_name)));
        return confirm;
    }

    /** Submits the order and returns the payment screen's Intent. */
    private static Intent submit(Activity confirm) {
        until(() -> confirm.findViewById(R.id.confirmo_zanwu).getVisibility() == View.GONE);
        tap(confirm.findViewById(R.id.confirmo_btn));
        // The pay screen starts only after the server replies, so wait for its Intent rather than
        // reading it at once.
        return awaitStarted(PayActivity.class);
    }

    /** Adds the goods (id, count pairs) through the app's add-to-cart call and opens the cart tab. */
    private void openCartWith(String... goods) {
        // A fresh main page each call, so the member id and rows come from the current sign-in.
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // An array cell so the callback can count replies.
        int[] added = new int[1];
        for (int i = 0; i < goods.length; i += 2) {
            // goods holds id and count pairs; the third argument is the id's first three
            // characters, e.g. "g-3" from "g-3-1", and counts go as strings.
            ModuleMainApiManager.addShoppingCart(BQJSPUtils.getMemberId(main), goods[i], goods[i].substring(0, 3), "", goods[i + 1],
                    new DialogCallback<BQJResponse<Object>>(main) {
                        @Override
                        public void onSuccess(Response<BQJResponse<Object>> response) {
                            // Only replies with code 0 count, so a failed add keeps the wait below
                            // running until its timeout fails the test.
                            added[0] += response.body().getCode() == 0 ? 1 : 0;
                        }
                    });
        }
        // Two pairs means waiting for two successful replies.
        until(() -> added[0] == goods.length / 2);
        tap(main.findViewById(R.id.rb_shop_cart));
        // The list fills after its own request, so wait for its first child.
        until(() -> ((ViewGroup) main.findViewById(R.id.elv_shopping_car)).getChildCount() > 0);
    }

    /** Runs the main looper until the condition holds (the replies it waits for have come), at most 10 s. */
    private static void until(BooleanSupplier condition) {
        // Deadline is 10,000 ms from the start; each round runs the looper 20 ms. A condition
        // already true returns without running the looper.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            // Fails the test once the deadline has passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppTestSupport.settle(20);
        }
    }

    /** Clicks and lets the screen lay itself out again. */
    private static void tap(View view) {
        view.performClick();
        // Clicks often post work; 50 ms of looper lets it run.
        AppTestSupport.settle(50);
    }

    /** A new member, registered as the one-key sign-in does; returns its phone. */
    private static String newMember() {
        // Math.random below 1 gives 0 to 99,999,999, padded to eight digits: 1234567 becomes
        // "01234567", phone 13901234567.
        String phone = "139" + String.format("%08d", (long) (Math.random() * 1e8));
        // The one-key login call goes first, with a token built from the phone, then registration
        // with the password the tests sign in with.
        post("/shm/onekeyLogin", "loginToken", "onekey-" + phone + "-x");
        post("/member/register", "phone", phone, "password", "pass1234");
        return phone;
    }

    private static void post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // form holds key and value pairs; an odd count throws.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(AppTestSupport.BACKEND.getBaseUrl() + path).post(body.build()).build();
        try {
            // The response is closed unread; only the server-side effect matters.
            new OkHttpClient().newCall(request).execute().close();
        } catch (IOException e) {
            // A network failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** The cart row (child view) whose goods name is the text, or null. */
    private View row(String name) {
        ViewGroup list = main.findViewById(R.id.elv_shopping_car);
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.mallitem_title);
            // getText returns a CharSequence, hence contentEquals; children without the title view
            // are skipped.
            if (title != null && name.contentEquals(((TextView) title).getText())) {
                return list.getChildAt(i);
            }
        }
        // Null when no row shows that name, which the deletion wait relies on.
        return null;
    }

    private static View find(View view, String text) {
        // Depth first, so the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static Intent awaitStarted(Class<?> type) {
        Intent[] intent = new Intent[1];
        // Assigning inside the lambda keeps the matched Intent after the wait.
        until(() -> (intent[0] = started(type)) != null);
        return intent[0];
    }

    /** The next started activity of the class, skipping others; null if none. */
    private static Intent started(Class<?> type) {
        // Each call consumes queued Intents, skipped ones too, so a later call cannot find a
        // screen passed over here.
        for (Intent i = AppTestSupport.nextStarted(); i != null; i = AppTestSupport.nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        return null;
    }

    private static JsonObject cartRow(String member, String goodsId) {
        // First row of that goods in the member's cart, or null when it is absent.
        return table("cart:" + member).stream().filter(c -> c.get("goodsId").getAsString().equals(goodsId)).findFirst().orElse(null);
    }

    private static JsonObject order(Intent pay) {
        // Reads only m-0003's orders; every caller goes through confirmFromCart, which signs in
        // that member.
        return table("orders:m-0003").stream().filter(o -> o.get("orderId").getAsString().equals(pay.getStringExtra("orderId")))
                .findFirst().orElse(null);
    }

    /** What the server holds: a table of the backend stand-in's state. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> table(String name) {
        try {
            // Private field and method are reached by reflection; if either is missing the test
            // fails with an AssertionError.
            Field state = BackendServer.class.getDeclaredField("state");
            state.setAccessible(true);
            Object s = state.get(AppTestSupport.BACKEND);
            Method table = s.getClass().getDeclaredMethod("table", String.class);
            table.setAccessible(true);
            // Unchecked cast; the rows are used as JsonObject.
            return (List<JsonObject>) table.invoke(s, name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
