/*
 * Walks the withdrawal screens of the inside center against seeded backend data. It recomputes the
 * expected balance, fee and net amount from the orders table and compares them with what the
 * screens show. openInsideCenter must run first, because it stores the center screen that
 * openWithDraw and the history row open new screens from. Because of this, two withdrawal screens
 * can be live at once. withDraw fills the pay password dialog, and row reads a list's first row
 * once the list has any.
 */
package com.zenrotor.mall.module.inside;

import static com.zenrotor.mall.module.inside.Screens.assertToast;
import static com.zenrotor.mall.module.inside.Screens.next;
import static com.zenrotor.mall.module.inside.Screens.opened;
import static com.zenrotor.mall.module.inside.Screens.tap;
import static com.zenrotor.mall.module.inside.Screens.text;
import static com.zenrotor.mall.module.inside.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.activity.InsideCenterActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawDetailsActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawListActivity;
import com.zenrotor.mall.module.user.activity.BackTaxListActivity;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.SentSms;
import backend.Tables;

/**
 * The seeded agent 13800000102 (pay password 246810): the two orders of the member it invited,
 * received over a week ago, are settled; their 10% commission is what it can withdraw, less the
 * 0.6% fee.
 */
@RunWith(RobolectricTestRunner.class)
public class WithDrawTest {

    private Activity center;

    @Before
    public void startBackend() {
        AppTestSupport.BACKEND.getBaseUrl();
    }

    private void openInsideCenter(String phone, String password) throws Exception {
        Screens.tapInsideEntry(phone, password, "inside中心");
        center = next(InsideCenterActivity.class);
    }

    private Activity openWithDraw() throws Exception {
        tap(center, R.id.tv_with_draw);
        return next(WithDrawActivity.class);
    }

    /** Taps withdraw and gives the pay password in the dialog that asks for it. */
    private static void withDraw(Activity screen, String payPassword) {
        tap(screen, R.id.btn_with_draw);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup grid = dialog.findViewById(R.id.gpv_pay_password);
        ((EditText) grid.getChildAt(0)).setText(payPassword);
        tap(dialog.findViewById(R.id.btn_confirm));
    }

    private static double cents(double amount) {
        // Rounds half up to two places through Math.round, e.g. 1.2345 becomes 1.23; the result
        // stays a double, so concatenation prints it as Java does, such as 5.0 rather than 5.00,
        // which is how the screens are expected to show these amounts.
        return Math.round(amount * 100) / 100.0;
    }

    private static String row(Activity screen, int list, int id) {
        RecyclerView rows = screen.findViewById(list);
        // Waits for the list to fill before reading, then reads row 0 only, however many rows
        // there are.
        waitUntil(() -> rows.getChildCount() > 0);
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void aWithdrawalNeedsThePayPasswordAndTheBalance() throws Exception {
        List<JsonObject> sold = Tables.of(AppTestSupport.BACKEND, "orders:m-0103");
        // The table's first order is the one expected first on the details screen; the balance
        // adds its rounded 10% to the other's, e.g. a balance of 5.0 gives a fee of 0.03 and a net
        // of 4.97, so amounts reads "5.0 4.97".
        double newest = cents(sold.get(0).get("price").getAsDouble() * 0.10);
        double balance = cents(newest + sold.get(1).get("price").getAsDouble() * 0.10);
        double fee = cents(balance * 0.006);
        String amounts = balance + " " + cents(balance - fee);
        openInsideCenter("13800000102", "agent0102");
        Activity stale = openWithDraw();
        assertEquals("晓风 " + amounts, String.join(" ", text(stale, R.id.tv_nick_name),
                text(stale, R.id.tv_with_draw_amount), text(stale, R.id.tv_acture_amount)));
        tap(stale, R.id.btn_with_draw);
        // Forgetting the pay password leads to phone verification with type reset_pay_password.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_pay_password));
        assertEquals("reset_pay_password", opened(VerificationPhoneActivity.class).getStringExtra("type"));

        // A wrong password leaves the screen open, so it is reused below as the stale one.
        withDraw(stale, "000000");
        assertToast("支付密码错误");
        assertFalse(stale.isFinishing());

        Activity screen = openWithDraw();
        withDraw(screen, "246810");
        assertToast("提现申请已提交");
        assertTrue(screen.isFinishing());
        // the first screen still offers the amount that is gone now
        withDraw(stale, "246810");
        // The server refuses a second request against a balance already drawn, and a fresh screen
        // shows 0.0 with the button disabled.
        assertToast("提现金额超过可提现余额");
        screen = openWithDraw();
        assertEquals("0.0", text(screen, R.id.tv_with_draw_amount));
        assertFalse(screen.findViewById(R.id.btn_with_draw).isEnabled());

        // The third row of the center list opens the history, whose first entry shows status,
        // applied and arrived amounts, and the fee.
        tap(((RecyclerView) center.findViewById(R.id.rcv_center)).getChildAt(2));
        Activity history = next(WithDrawListActivity.class);
        assertEquals("待审核 " + amounts + " " + fee, String.join(" ", row(history, R.id.rcv_with_draw_list, R.id.tv_with_draw_status),
                row(history, R.id.rcv_with_draw_list, R.id.tv_apply_amount), row(history, R.id.rcv_with_draw_list, R.id.tv_arrived_amount),
                row(history, R.id.rcv_with_draw_list, R.id.tv_with_draw_service_fee)));
        tap(((RecyclerView) history.findViewById(R.id.rcv_with_draw_list)).getChildAt(0));
        Activity details = next(WithDrawDetailsActivity.class);
        RecyclerView orders = details.findViewById(R.id.rcv_with_draw_details_list);
        // Both settled orders are listed in the withdrawal's details, the first with its 10%
        // commission.
        assertEquals(2, orders.getChildCount());
        assertEquals("订单号：" + sold.get(0).get("orderCode").getAsString() + " 待审核 提成：" + newest + "元", String.join(" ", row(details, R.id.rcv_with_draw_details_list, R.id.tv_order_num),
                row(details, R.id.rcv_with_draw_details_list, R.id.tv_order_status),
                row(details, R.id.rcv_with_draw_details_list, R.id.tv_goods_commission)));
    }

    /**
     * 13800000002 has no cash account yet, and 1.99 of commission to give back: the 10% on the
     * 19.90 of order SO-1002, refunded after a withdrawal drew on it.
     */
    @Test
    public void anAgentSetsItsWeChatAccountAndSeesWhatIsTakenBack() throws Exception {
        openInsideCenter("13800000002", "abc12345");
        Activity screen = openWithDraw();
        // With no account set, the name field shows the prompt, the back-tax field shows the owed
        // amount as negative, and withdrawing is disabled.
        assertEquals("点击设置提现账户 -1.99", text(screen, R.id.tv_nick_name) + " " + text(screen, R.id.tv_back_tax_amount));
        assertFalse(screen.findViewById(R.id.btn_with_draw).isEnabled());
        tap(screen, R.id.ll_back_tax);
        Activity backTax = next(BackTaxListActivity.class);
        assertEquals("订单号：SO-1002 -¥ 1.99", row(backTax, R.id.rcv_common, R.id.tv_order_num) + " " + row(backTax, R.id.rcv_common, R.id.tv_amount));

        tap(screen, R.id.ll_with_draw_account);
        Activity bind = next(BindWithDrawAccountActivity.class);
        tap(bind, R.id.tv_get_auth_code);
        // The SMS code is read from what the backend recorded as sent to the phone; the pay
        // password below goes into a grid laid out like the dialog's.
        Screens.type(bind, R.id.et_auth_code, SentSms.codeFor(AppTestSupport.BACKEND, "13800000002"));
        Screens.type(bind, R.id.et_real_name, "王光明");
        tap(bind, R.id.btn_next);
        ((EditText) ((ViewGroup) bind.findViewById(R.id.gpv_pay_password)).getChildAt(0)).setText("112233");
        tap(bind, R.id.btn_bind_with_draw_account);
        assertToast("提现账户设置成功");
        assertTrue(bind.isFinishing());

        screen = openWithDraw();
        // without a WeChat picture the screen names the account by its open id
        assertTrue(text(screen, R.id.tv_nick_name).startsWith("o"));
        // With an account bound, the withdraw button is enabled.
        assertTrue(screen.findViewById(R.id.btn_with_draw).isEnabled());
    }
}
