/*
 * Walks a signed-in member's orders under Robolectric through cancelling a pending order,
 * receiving and evaluating a delivered one, refunding one goods item, and an exchange that gets an
 * express number and is then withdrawn. Screens are reached the way a user reaches them: fromMeTab
 * taps an entry on the me tab, details taps an order's row, and each started intent is built by
 * AppTestSupport.start. rows scrolls a RecyclerView position by position so that off-screen rows
 * are found too, and texts flattens a view tree's visible text for substring checks. Server
 * changes are confirmed both by reopening screens and by reading backend tables directly.
 */
package com.zenrotor.mall.module.order;

import static com.zenrotor.mall.AppTestSupport.nextStarted;
import static com.zenrotor.mall.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.order.activity.ScanQrCodeActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Tables;

/**
 * The orders of member 13800000003 (seed.json "orders": o-3001 pending, o-3002 payed with two goods,
 * o-3003, o-3004 and o-3005 posted out by the server); each test works on its own order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void signIn() {
        AppTestSupport.BACKEND.getBaseUrl();
        AppTestSupport.signIn("13800000003", "654321");
        // Polls the login flag up to 50 times with 100 ms settles, about 5 s at most; after that
        // the test runs whether or not the member is logged in.
        for (int i = 0; i < 50 && !BQJSPUtils.isLogin(RuntimeEnvironment.getApplication()); i++) {
            settle(100); // the first sign-in in a JVM may take longer than signIn waits
        }
    }

    /** The screen that the "me" tab's entry with this id opens. */
    private static Activity fromMeTab(int entryId) throws Exception {
        Activity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Opening the me tab can start other screens without any tap.
        main.findViewById(R.id.rb_me).performClick();
        settle(500);
        // Each nextStarted call takes one started intent off the queue; the loop ends when none is
        // left, so the entry tap's intent is the next one.
        while (nextStarted() != null) {
            // screens the main page asks for on its own
        }
        main.findViewById(entryId).performClick();
        return started(500);
    }

    private static Activity started(long millis) throws Exception {
        // Builds the activity for the latest started intent, then waits so its requests can
        // finish.
        Activity activity = AppTestSupport.start(nextStarted());
        settle(millis);
        return activity;
    }

    /** The order details opened by a tap on the order's row in the list. */
    private static Activity details(Activity list, String orderCode) throws Exception {
        // The row is matched by its order-number label; if no row shows it, row returns null and
        // the click throws.
        row(list.findViewById(R.id.rcv_order_list), "订单号:" + orderCode).performClick();
        return started(600);
    }

    /** The rows of a list that show the text, each scrolled into view in turn. */
    private static List<View> rows(RecyclerView list, String text) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to, then the list is measured and laid out at its current
            // size, so a view holder exists for it; without this pass, off-screen positions would
            // give null.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // This is a substring test on the flattened text, so a given text can match part of a
            // longer line.
            if (texts(row).contains(text)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static View row(RecyclerView list, String text) {
        List<View> rows = rows(list, text);
        // Gives null when no row matches, which lets tests assert that an order is absent.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String rowsWith(RecyclerView list, String text) {
        StringBuilder all = new StringBuilder();
        for (View row : rows(list, text)) {
            // The texts of matching rows are joined without a separator; the result is empty when
            // no row matches, which the withdrawn-exchange check relies on.
            all.append(texts(row));
        }
        return all.toString();
    }

    /** The texts of the visible TextViews under the view, one per line. */
    private static String texts(View view) {
        // Hidden and gone subtrees add nothing, so checks see only what is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView ends the descent and adds its text and a newline; any other view that is
            // not a ViewGroup adds nothing.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void yesInLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must contain a yes button, or findViewById gives null and the click
        // throws.
        dialog.findViewById(R.id.tv_dialog_yes).performClick();
        settle(600);
    }

    @Test
    public void aPendingOrderIsListedShownAndCancelledOnTheServer() throws Exception {
        Activity list = fromMeTab(R.id.rl_wiat_pay);
        RecyclerView rows = list.findViewById(R.id.rcv_order_list);
        // The wait-pay list shows the pending order, marked as awaiting payment, and not the paid
        // one.
        assertTrue(texts(row(rows, "订单号:BQJ20240310001")).contains("待付款"));
        assertNull(row(rows, "订单号:BQJ20240311002"));

        Activity details = details(list, "BQJ20240310001");
        assertEquals("订单状态:待付款", text(details, R.id.tv_order_status));
        assertEquals("周小文", text(details, R.id.tv_address_name));
        assertEquals("北京市北京市海淀区中关村大街 27 号 1101", text(details, R.id.tv_address_info));
        assertTrue(texts(details.findViewById(R.id.rcv_order_goods)).contains("速干中性笔"));
        assertEquals("付款", text(details, R.id.tv_order_btn1));

        // The second button opens a cancel popup; confirming before any reason is ticked only
        // shows a toast.
        details.findViewById(R.id.tv_order_btn2).performClick();
        View cancel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        cancel.findViewById(R.id.tv_cancle_confirm).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        RadioGroup reasons = cancel.findViewById(R.id.rg_cancle_reason);
        ((RadioButton) reasons.getChildAt(0)).setChecked(true);
        // With the first reason ticked, confirming cancels the order on the server and closes the
        // details screen.
        cancel.findViewById(R.id.tv_cancle_confirm).performClick();
        settle(600);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());

        // After another wait, the earlier list no longer holds the order, while the all-orders
        // list shows it as cancelled.
        settle(600);
        assertNull(row(rows, "订单号:BQJ20240310001"));
        Activity all = fromMeTab(R.id.ll_mine_order);
        assertTrue(texts(row(all.findViewById(R.id.rcv_order_list), "订单号:BQJ20240310001")).contains("已取消"));
    }

    @Test
    public void aDeliveredOrderIsReceivedEvaluatedAndItsEvaluationReadsBack() throws Exception {
        Activity list = fromMeTab(R.id.rl_wiat_receiver);
        Activity details = details(list, "BQJ20240308003");
        assertEquals("订单状态:待收货", text(details, R.id.tv_order_status));
        assertEquals("快件已到达北京海淀营业点", text(details, R.id.tv_logistics_info));
        // On a delivered order, the first button confirms receipt once yes is pressed in the
        // dialog.
        details.findViewById(R.id.tv_order_btn1).performClick();
        yesInLatestDialog();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());

        // The order then appears under wait-evaluate with the received status, and the same first
        // button opens the evaluation screen.
        details = details(fromMeTab(R.id.rl_wait_eveluate), "BQJ20240308003");
        assertEquals("订单状态:已收货", text(details, R.id.tv_order_status));
        details.findViewById(R.id.tv_order_btn1).performClick();
        Activity evaluate = started(300);
        ((EditText) evaluate.findViewById(R.id.orderpj_edt)).setText("笔很顺滑");
        ((EditText) evaluate.findViewById(R.id.orderpj_edt2)).setText("客服回复很快");
        View speed = evaluate.findViewById(R.id.ordpj_star1);
        // Each star is taken as 22 dp wide: 3 full stars plus 4.5 dp, scaled by density and offset
        // by the left padding; at density 1 that gives x = padding + 70.5.
        float x = speed.getPaddingLeft() + (3 * 22 + 4.5f) * speed.getResources().getDisplayMetrics().density;
        // A down and an up event at the same point make one tap the rating bar reads.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            speed.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1, 0)); // half into the fourth star
        }
        evaluate.findViewById(R.id.tv_order_evaluate_submit).performClick();
        settle(600);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluate.isFinishing());

        details = details(fromMeTab(R.id.ll_mine_order), "BQJ20240308003");
        assertEquals("订单状态:已完成", text(details, R.id.tv_order_status));
        details.findViewById(R.id.tv_order_btn1).performClick();
        Activity look = started(600);
        assertEquals("笔很顺滑", text(look, R.id.tv_goods_evaluate));
        assertEquals("客服回复很快", text(look, R.id.tv_staff_evaluate));
        // The quality bar reads 5 even though it was never set here, while the speed bar reads the
        // 3.5 from the half-star tap.
        assertEquals(5f, ((RatingBar) look.findViewById(R.id.rb_quality_good)).getRating(), 0);
        assertEquals(3.5f, ((RatingBar) look.findViewById(R.id.rb_online_speed)).getRating(), 0);
    }

    @Test
    public void aRefundIsStoppedWithoutAReasonAndReachesTheServerWithOne() throws Exception {
        Activity details = details(fromMeTab(R.id.rl_wait_send_out), "BQJ20240311002");
        // Only the notebook's row is used, so the refund covers one goods item of a two-item
        // order.
        View notebook = row(details.findViewById(R.id.rcv_order_goods), "方格笔记本");
        notebook.findViewById(R.id.btn_refund).performClick();
        Activity refund = started(600);
        // A dialog shows as the refund screen opens and is dismissed with no before the amount is
        // read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no).performClick();
        assertEquals("¥12.5", text(refund, R.id.tv_refund_amount));

        // Submitting without a reason shows a toast and keeps the screen open.
        refund.findViewById(R.id.tv_refund_submit).performClick();
        settle(300);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());

        // The reason row opens a reason list, and choosing an entry copies its text into the
        // reason field.
        refund.findViewById(R.id.ll_refund_or_change_reason).performClick();
        settle(100);
        row(refund.findViewById(R.id.rcv_reason), "不想要了").performClick();
        assertEquals("不想要了", text(refund, R.id.tv_refund_reason));
        refund.findViewById(R.id.tv_refund_submit).performClick();
        settle(600);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());

        Activity afterSales = fromMeTab(R.id.rl_exchange);
        String shown = rowsWith(afterSales.findViewById(R.id.rcv_exchange_order), "订单号:BQJ20240311002");
        // All after-sale rows for this order are joined: they show the notebook as a refund in
        // progress and never the other goods, so only the chosen item reached the server.
        assertTrue(shown, shown.contains("方格笔记本") && shown.contains("仅退款  处理中"));
        assertFalse(shown.contains("星空笔袋"));
    }

    /** Asks for an exchange of the order's first goods, for a quality fault. */
    private static void exchange(String orderCode) throws Exception {
        Activity details = details(fromMeTab(R.id.rl_wiat_receiver), orderCode);
        RecyclerView goods = details.findViewById(R.id.rcv_order_goods);
        // Goods row 0 is taken straight from getChildAt, which is the first laid-out row.
        goods.getChildAt(0).findViewById(R.id.btn_refund).performClick();
        Activity change = started(300);
        // Switches the request to an exchange before the reason is picked.
        change.findViewById(R.id.tv_exchange).performClick();
        change.findViewById(R.id.ll_exchange_reason).performClick();
        settle(100);
        row(change.findViewById(R.id.rcv_reason), "商品质量问题").performClick();
        change.findViewById(R.id.tv_exchange_submit).performClick();
        settle(600);
        // The screen finishing is taken as the request being accepted.
        assertTrue(change.isFinishing());
    }

    @Test
    public void anExchangeGetsItsExpressNumberAndCanBeWithdrawn() throws Exception {
        exchange("BQJ20240305004");
        // The second exchange exists so the table check below can show that the number went to one
        // order only.
        exchange("BQJ20240302005"); // a later after-sale, waiting for its number too
        Activity afterSales = fromMeTab(R.id.rl_exchange);
        RecyclerView rows = afterSales.findViewById(R.id.rcv_exchange_order);
        assertTrue(rowsWith(rows, "订单号:BQJ20240305004").contains("换货  处理中"));
        row(rows, "订单号:BQJ20240305004").findViewById(R.id.tv_write_express).performClick();
        Dialog express = ShadowDialog.getLatestDialog();
        // The express dialog's scan button starts ScanQrCodeActivity, as the assertion below
        // confirms.
        express.findViewById(R.id.tv_scan_express).performClick();
        Intent scan = nextStarted();
        assertEquals(ScanQrCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result is delivered by hand, under the result_type and result_string keys that
        // the after-sales screen reads.
        Bundle read = new Bundle();
        read.putInt("result_type", 1);
        read.putString("result_string", "SF9988776655");
        shadowOf(afterSales).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(read));
        settle(500);
        // The dialog fills in a courier company for the scanned number.
        assertEquals("快递公司：顺丰速运", ((TextView) express.findViewById(R.id.tv_express_company)).getText().toString());
        ((AlertDialog) express).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        assertEquals("快递单号已提交", ShadowToast.getTextOfLatestToast());
        List<String> written = new ArrayList<>();
        // Goods item 0 of each stored order in the orders:m-0003 table is checked for
        // returnExpressNo; only o-3004 has one, so the other after-sale is still waiting for its
        // number.
        for (JsonObject order : Tables.of(AppTestSupport.BACKEND, "orders:m-0003")) {
            if (order.getAsJsonArray("goodsList").get(0).getAsJsonObject().has("returnExpressNo")) {
                written.add(order.get("orderId").getAsString());
            }
        }
        assertEquals(Arrays.asList("o-3004"), written);

        // Withdrawing removes every row for the order from the after-sale list, so the joined text
        // is empty.
        row(rows, "订单号:BQJ20240305004").findViewById(R.id.tv_cancel_after_sale).performClick();
        settle(800);
        assertEquals("取消售后成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", rowsWith(rows, "订单号:BQJ20240305004"));
    }
}
