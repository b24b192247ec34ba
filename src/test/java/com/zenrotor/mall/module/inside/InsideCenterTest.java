/*
 * Builds a small team through TeamBackend, computes the expected commissions from the same order
 * records, and checks that the agent's inside center and commission screens show those figures.
 * The orders differ in status, age and refund state, so each lands in a different bucket: today's,
 * settled or invalid. The class runs on a 2000dp-tall screen so lists lay out enough rows to read.
 * texts reads a RecyclerView's laid-out rows, money prints two decimals and commission rounds a
 * share to cents.
 */
package com.zenrotor.mall.module.inside;

import static com.zenrotor.mall.module.inside.Screens.assertToast;
import static com.zenrotor.mall.module.inside.Screens.next;
import static com.zenrotor.mall.module.inside.Screens.tap;
import static com.zenrotor.mall.module.inside.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.activity.DistributionCommisionActivity;
import com.zenrotor.mall.module.inside.activity.InsideCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.TeamBackend;

/**
 * A new agent whose invited member (level 1, 10%) and that member's invitee (level 2, 5%) made
 * orders at checkout: one waits for the receipt, one for settlement, one is settled, one refunded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InsideCenterTest {

    @Before
    public void startBackend() {
        // The URL is discarded; only the call before each test matters.
        AppTestSupport.BACKEND.getBaseUrl();
    }

    /**
     * Only rows the RecyclerView has laid out are read, in display order.
     */
    private static List<String> texts(Activity screen, int list, int id) {
        RecyclerView rows = screen.findViewById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private static double commission(JsonObject order, double rate) {
        // Rounds to cents: 12.34 × 0.10 = 1.234, × 100 = 123.4, rounded 123, so 1.23.
        return Math.round(order.get("price").getAsDouble() * rate * 100) / 100.0;
    }

    @Test
    public void anAgentsDashboardShowsWhatTheServerComputes() throws Exception {
        String agent = TeamBackend.newAgent();
        String member = TeamBackend.newMember(agent);
        // The agent's own invitee, level 1 at 10%, with an order paid today.
        double waiting = commission(TeamBackend.addOrder(member, "payed", "g-1-1", 2), 0.10);
        // The invitee's invitee, level 2 at 5%, with an order received today.
        double unsettled = commission(TeamBackend.addOrder(TeamBackend.newMember(member), "received", "g-2-1", 2), 0.05);
        JsonObject old = TeamBackend.addOrder(member, "received", "g-3-1", 1);
        // Moved eight days back, so it counts as settled.
        TeamBackend.daysAgo(old, 8);
        JsonObject refunded = TeamBackend.addOrder(member, "received", "g-2-2", 1);
        TeamBackend.daysAgo(refunded, 3);
        // Moved three days back and its first goods refunded, so its commission shows as invalid.
        refunded.getAsJsonArray("goodsList").get(0).getAsJsonObject().addProperty("refundState", "refund_successed");
        double settled = commission(old, 0.10);
        // Both orders were made today.
        double today = waiting + unsettled;

        Screens.tapInsideEntry(agent, "123456", "inside中心");
        Activity center = next(InsideCenterActivity.class);
        // the day's rank list opens by itself when the screen first has the focus today
        center.onWindowFocusChanged(true);
        AppTestSupport.settle(500);
        JsonObject me = TeamBackend.member(agent);
        // The agent's row is found by nickname, since its rank depends on other agents.
        int mine = texts(center, R.id.rcv_ranking_list, R.id.tv_rank_nick_name).indexOf(me.get("nickName").getAsString());
        // Two orders today, the waiting and unsettled ones.
        assertEquals("2单", texts(center, R.id.rcv_ranking_list, R.id.tv_rank_order_count).get(mine));
        // Close the rank list before reading the dashboard.
        tap(center, R.id.img_close);

        assertEquals(me.get("nickName").getAsString() + " 推荐人:总部 邀请码:" + me.get("inviteCode").getAsString(), String.join(" ",
                text(center, R.id.tv_user_name), text(center, R.id.tv_recommend_user), text(center, R.id.tv_invite_code)));
        // Yesterday is 0.00 as no order is dated yesterday; total is today plus settled, without
        // the refunded order.
        assertEquals(String.join(" ", money(settled), "0.00", money(today), money(today + settled)), String.join(" ", text(center, R.id.tv_amount),
                text(center, R.id.tv_yesterday_commision), text(center, R.id.tv_today_commision), text(center, R.id.tv_total_commision)));
        // Compared as a list, so the order and number of grid cells must match; empty strings are
        // cells without a count.
        assertEquals(Arrays.asList(money(settled), "4", "0", "", "2", ""), texts(center, R.id.rcv_center, R.id.tv_count));

        // the month's target: changed once
        assertEquals("/0.00", text(center, R.id.tv_month_target));
        // The first change of the month target is taken in the dialog.
        tap(center, R.id.tv_modify_month_target);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_sales_target)).setText("800");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_target_confirm));
        assertToast("目标修改成功");
        assertEquals("/800.00", text(center, R.id.tv_month_target));
        tap(center, R.id.tv_modify_month_target);
        // A second change in the same month is refused.
        assertToast("该月目标已无法更改");

        RecyclerView grid = center.findViewById(R.id.rcv_center);
        // The first grid cell opens the commission details.
        tap(grid.getChildAt(0));
        Activity commission = next(DistributionCommisionActivity.class);
        // Joining with "元 " and adding a final 元 puts 元 after each of the seven values but not
        // after the total; the refunded order's commission is the invalid figure.
        assertEquals(money(settled) + " " + String.join("元 ", money(settled), "0.00", "0.00", "0.00", money(commission(refunded, 0.10)),
                money(waiting), money(unsettled)) + "元", String.join(" ",
                text(commission, R.id.tv_total_commision), text(commission, R.id.tv_can_with_draw), text(commission, R.id.tv_has_apply),
                text(commission, R.id.tv_wait_pay), text(commission, R.id.tv_with_draw_success), text(commission, R.id.tv_invalid),
                text(commission, R.id.tv_wait_receiver_apply), text(commission, R.id.tv_not_calculate)));
    }
}
