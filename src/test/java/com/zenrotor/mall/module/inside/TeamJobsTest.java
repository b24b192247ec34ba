/*
 * Drives the inside center's agent screens under Robolectric against the shared test backend. Each
 * test seeds fresh agents, invited members and orders through TeamBackend, then signs in. It then
 * builds a screen, lets its requests settle and compares row texts with values worked out from the
 * seeded orders. signIn must finish before any screen opens, because it waits until the app stores
 * the new member's id. Whenever a tap starts another screen, opened checks it and takes over.
 * texts reads only the rows a RecyclerView has attached, and tabList and pick reach into the sales
 * screen's tab fragments and its date dialog.
 */
package com.zenrotor.mall.module.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.activity.InsideCenterActivity;
import com.zenrotor.mall.module.inside.activity.SellOrderActivity;
import com.zenrotor.mall.module.inside.activity.SellOrderSearchActivity;
import com.zenrotor.mall.module.inside.activity.TeamDetailsActivity;
import com.zenrotor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.zenrotor.mall.module.user.activity.MinePerformanceActivity;
import com.zenrotor.mall.module.user.activity.MineTeamActivity;
import com.zenrotor.mall.module.user.activity.ModifyAgentActivity;
import com.zenrotor.mall.module.user.activity.ProxyInfoActivity;
import com.zenrotor.mall.module.user.activity.SearchAgentActivity;
import com.zenrotor.mall.module.user.activity.TeamProxySearchActivity;
import com.zenrotor.mall.old.my.MyPjgd;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import backend.TeamBackend;

/** The inside center's sales orders, team, performance, evaluation and agent changes. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    @Before
    public void backend() {
        // The returned URL is dropped; the call is made only for its effect on the shared backend,
        // before any test seeds data.
        AppTestSupport.BACKEND.getBaseUrl();
    }

    /** Signs in and waits until the app holds the member's id. */
    private static void signIn(String phone, String password) {
        AppTestSupport.signIn(phone, password);
        // The expected id comes from the backend's record for the phone. The loop polls at most 50
        // times, settling 100 between checks, and stops early once the app's stored member id
        // matches. It does not fail on timeout, so a slow sign-in shows up in the test's later
        // assertions instead.
        String id = TeamBackend.member(phone).get("id").getAsString();
        for (int i = 0; i < 50 && !id.equals(BQJSPUtils.getMemberId(RuntimeEnvironment.getApplication())); i++) {
            AppTestSupport.settle(100);
        }
    }

    private static Activity open(Class<? extends Activity> screen) {
        // setup runs the screen up to resumed and visible; the settle of 600 lets replies to the
        // requests it sent on start land before assertions read its views.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        AppTestSupport.settle(600);
        return activity;
    }

    /** Starts the screen the app asked for, after checking it is the expected one. */
    private static Activity opened(Class<? extends Activity> expected) throws ClassNotFoundException {
        Intent next = AppTestSupport.nextStarted();
        // Checking the class name of the queued intent first makes a tap that opened the wrong
        // screen fail here, rather than later in a findViewById on the wrong activity.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity activity = AppTestSupport.start(next);
        AppTestSupport.settle(600);
        return activity;
    }

    /** The texts of the views with that id in the shown rows of the list. */
    private static List<String> texts(RecyclerView list, int id) {
        // Only children the RecyclerView has laid out are visited, so rows scrolled off screen are
        // absent, and rows without a view of that id are skipped; an empty result means no
        // attached row carries that view.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null) {
                texts.add(tv.getText().toString());
            }
        }
        return texts;
    }

    /** The order's code and price (as the server made it at checkout). */
    private static String code(JsonObject order) {
        return order.get("orderCode").getAsString();
    }

    private static double price(JsonObject order) {
        return order.get("price").getAsDouble();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView tabList(Activity sales, String type) {
        // Picks, among the screen's support fragments, the one whose "type" argument equals the
        // given type; the tests use "1" for the tab that lists the paid order and "4" for the one
        // that lists the canceled order.
        for (Fragment f : ((FragmentActivity) sales).getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.rcv_sell_order);
            }
        }
        // Reaching here means no fragment carried that type, so the test fails with the type named
        // instead of on a null list.
        throw new AssertionError("no tab " + type);
    }

    /**
     * Collects matching views depth first, the root before its children in index order, so element
     * 0 is the first match in layout order; the caller's list is filled and returned.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Moves the picker that is showing back by the years given and confirms it. */
    private static void pick(int yearsBack) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The first NumberPicker in that order is taken as the year column; pick(0) leaves the
        // value as shown and pick(1) moves it one year back.
        NumberPicker year = find(root, NumberPicker.class, new ArrayList<>()).get(0);
        year.setValue(year.getValue() - yearsBack);
        // Every TextView reading "完成" is clicked to confirm the dialog, and the settle lets the
        // screen reload its lists for the new date.
        for (TextView tv : find(root, TextView.class, new ArrayList<>())) {
            if ("完成".equals(tv.getText().toString())) {
                tv.performClick();
            }
        }
        AppTestSupport.settle(600);
    }

    @Test
    public void salesShowTheInvitedMembersOrdersByDate() throws Exception {
        String agent = TeamBackend.newAgent();
        String member = TeamBackend.newMember(agent);
        JsonObject paid = TeamBackend.addOrder(member, "payed", "g-1-1", 2);
        String sold = code(paid);
        // Only the paid and canceled codes are kept; the pending order is expected on neither of
        // the tabs checked below.
        String canceled = code(TeamBackend.addOrder(member, "canceled", "g-3-1", 1));
        TeamBackend.addOrder(member, "pending", "g-2-1", 1);
        signIn(agent, "123456");

        Activity sales = open(SellOrderActivity.class);
        TabLayout tabs = sales.findViewById(R.id.tab_sell_order);
        // The tab title and the total expect 10% of the paid order's price to two places, e.g. a
        // price of 39.80 gives "3.98"; the canceled and pending orders add nothing.
        String commission = String.format("%.2f", price(paid) * 0.10);
        assertEquals("直属(¥ " + commission + ")", tabs.getTabAt(0).getText().toString());
        assertEquals(commission, text(sales, R.id.tv_total_money));
        // The list names a member "队员" followed by its phone from the eighth character on, which
        // is the last four digits of an 11-digit number.
        String name = "队员" + member.substring(7);
        assertEquals(Collections.singletonList(name), texts(tabList(sales, "1"), R.id.tv_user_name));
        assertEquals(Collections.singletonList("订单号: " + sold), texts(tabList(sales, "1"), R.id.tv_order_num));
        assertEquals(Collections.singletonList("订单号: " + canceled), texts(tabList(sales, "4"), R.id.tv_order_num));

        // Picking the current year keeps the paid order, made this month, in the list; the label
        // is the four-digit year and the two-digit month, with %<tm reusing the same Calendar.
        sales.findViewById(R.id.ll_filter_date).performClick();
        pick(0);
        Calendar now = Calendar.getInstance();
        assertEquals(String.format("%tY-%<tm", now), text(sales, R.id.tv_choosed_date));
        assertEquals(Collections.singletonList("订单号: " + sold), texts(tabList(sales, "1"), R.id.tv_order_num));
        // The date label itself reopens the picker; one year back holds no orders, so the list
        // empties and the total drops to 0.00.
        sales.findViewById(R.id.ll_choosed_date).performClick();
        pick(1);
        assertEquals(Collections.emptyList(), texts(tabList(sales, "1"), R.id.tv_order_num));
        assertEquals("0.00", text(sales, R.id.tv_total_money));

        // The search result is expected to hold only the canceled order's row, so the search
        // covers orders beyond the first tab.
        sales.findViewById(R.id.img_search).performClick();
        Activity search = opened(SellOrderSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText("笔袋");
        search.findViewById(R.id.tv_search).performClick();
        AppTestSupport.settle(600);
        assertEquals(Collections.singletonList("订单号: " + canceled), texts(search.findViewById(R.id.rcy_seach), R.id.tv_order_num));
    }

    @Test
    public void theSalesListLoadsItsNextPageWhenScrolledToTheEnd() throws Exception {
        String agent = TeamBackend.newAgent();
        String member = TeamBackend.newMember(agent);
        // Twenty-one paid orders exceed the 20 rows of the first load by one.
        for (int i = 0; i < 21; i++) {
            TeamBackend.addOrder(member, "payed", "g-1-1", 1);
        }
        signIn(agent, "123456");
        RecyclerView list = tabList(open(SellOrderActivity.class), "1");
        // getData counts the adapter's data only, leaving out any footer the adapter adds to
        // getItemCount.
        assertEquals(20, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Scrolling to the last item, which may be a load-more footer, must start the next page
        // request; after settling, the one remaining order is appended.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppTestSupport.settle(600);
        assertEquals(21, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void theTeamShowsTheMemberWithItsSales() throws Exception {
        String agent = TeamBackend.newAgent();
        String member = TeamBackend.newMember(agent);
        JsonObject order = TeamBackend.addOrder(member, "received", "g-1-1", 2);
        signIn(agent, "123456");

        Activity team = open(MineTeamActivity.class);
        RecyclerView list = team.findViewById(R.id.rcv_common);
        assertEquals(Collections.singletonList("队员" + member.substring(7)), texts(list, R.id.tv_nickname));
        assertEquals(Collections.singletonList("直属成员"), texts(list, R.id.tv_level));
        // The team row's sales figure is expected to equal the received order's price to two
        // places.
        assertEquals(Collections.singletonList(String.format("销售额：¥ %.2f", price(order))), texts(list, R.id.tv_sales));

        // The details screen writes "订单号：" with a full-width colon, unlike the sales screen's
        // ASCII colon and space.
        list.getChildAt(0).findViewById(R.id.teamitem_all).performClick();
        Activity details = opened(TeamDetailsActivity.class);
        assertEquals(Collections.singletonList("订单号：" + code(order)), texts(details.findViewById(R.id.rcv_team_details_list), R.id.tv_order_num));
    }

    @Test
    public void aRemarkSavedOnAMemberReadsBack() throws ClassNotFoundException {
        String agent = TeamBackend.newAgent();
        TeamBackend.newMember(agent);
        signIn(agent, "123456");

        Activity team = open(MineTeamActivity.class);
        RecyclerView list = team.findViewById(R.id.rcv_common);
        // The remark editor opens from the row's edit area; after submit the editor finishes, and
        // the row of the team screen opened earlier already shows the remark without being
        // reopened.
        list.getChildAt(0).findViewById(R.id.ll_remark_edit).performClick();
        Activity remark = opened(ProxyInfoActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark_name)).setText("老同学");
        remark.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.settle(600);
        assertTrue(remark.isFinishing());
        assertEquals(Collections.singletonList("备注：老同学"), texts(list, R.id.tv_remark));

        // A fresh team screen shows the remark was stored on the server, not only in the first
        // screen's adapter.
        Activity again = open(MineTeamActivity.class);
        assertEquals(Collections.singletonList("备注：老同学"), texts(again.findViewById(R.id.rcv_common), R.id.tv_remark));
        // Sends an options item with id 0 through the Robolectric shadow; the screen is expected
        // to answer by starting the team search, where a part of the remark finds the member.
        shadowOf(again).clickMenuItem(0);
        Activity search = opened(TeamProxySearchActivity.class);
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText("同学");
        search.findViewById(R.id.tv_search).performClick();
        AppTestSupport.settle(600);
        assertEquals(Collections.singletonList("备注：老同学"), texts(search.findViewById(R.id.rcy_seach), R.id.tv_remark));
    }

    @Test
    public void performanceTotalsMatchTheOrders() throws Exception {
        String agent = TeamBackend.newAgent();
        String direct = TeamBackend.newMember(agent);
        // indirect is invited by direct, so the agent sees one direct and one indirect member; the
        // canceled and pending orders are expected to count in no total.
        String indirect = TeamBackend.newMember(direct);
        double directSales = price(TeamBackend.addOrder(direct, "payed", "g-1-1", 1));
        TeamBackend.addOrder(direct, "canceled", "g-3-1", 1);
        double indirectSales = price(TeamBackend.addOrder(indirect, "received", "g-2-1", 2));
        TeamBackend.addOrder(indirect, "pending", "g-2-2", 1);
        signIn(agent, "123456");

        Activity performance = open(MinePerformanceActivity.class);
        // The monthly total is the sum of the paid and received prices, e.g. 19.90 and 43.80 give
        // "63.70"; the first month row, the current month, counts just those two orders.
        String total = String.format("%.2f", directSales + indirectSales);
        assertEquals(total, text(performance, R.id.tv_month_amount));
        assertEquals(String.format("%.2f", directSales), text(performance, R.id.tv_direct_amount));
        assertEquals(String.format("%.2f", indirectSales), text(performance, R.id.tv_indirect_amount));
        RecyclerView months = performance.findViewById(R.id.rcv_common);
        assertEquals(String.format("%tY-%<tm", Calendar.getInstance()), texts(months, R.id.tv_month).get(0));
        assertEquals("¥ " + total, texts(months, R.id.tv_amount).get(0));
        assertEquals("2单", texts(months, R.id.tv_order_count).get(0));
    }

    @Test
    public void myEvaluationShowsTheCommentsOnTheAgent() {
        // Uses a seeded account and its seeded comments rather than fresh data, so the expected
        // honor value and comment order come from the backend's stored rows.
        signIn("13800000002", "abc12345");
        Activity evaluate = open(MyPjgd.class);
        assertEquals("荣誉值 90", text(evaluate, R.id.mypjgd_tv3));
        assertEquals(Arrays.asList("回复很快，推荐的笔很好用。", "售后处理耐心。"),
                texts(evaluate.findViewById(R.id.mypjgd_rv), R.id.tv_mypjgd_comment_content));
    }

    @Test
    public void acceptingAChangeRequestMovesTheMemberToTheOtherAgent() throws ClassNotFoundException {
        String agent = TeamBackend.newAgent();
        String other = TeamBackend.newAgent();
        String member = TeamBackend.newMember(other);
        signIn(member, "123456");
        Activity search = open(SearchAgentActivity.class);
        ((EditText) search.findViewById(R.id.et_search_keyword)).setText(TeamBackend.member(agent).get("staffId").getAsString());
        search.findViewById(R.id.tv_search).performClick();
        AppTestSupport.settle(600);
        search.findViewById(R.id.btn_choose).performClick();
        AppTestSupport.settle(600);
        assertEquals("申请已提交，等待客服审核", ShadowToast.getTextOfLatestToast());
        // Choosing the agent only files a request: until it is handled, the member still carries
        // other's staff id.
        assertEquals(TeamBackend.member(other).get("staffId"), TeamBackend.member(member).get("staffId"));
        signIn(agent, "123456");

        Activity center = open(InsideCenterActivity.class);
        RecyclerView bottom = center.findViewById(R.id.rcv_bottom);
        // The first row of the center's bottom list opens the change requests, where the new one
        // waits as "待审核".
        bottom.getChildAt(0).performClick();
        Activity requests = opened(ApplyModifyAgentListActivity.class);
        RecyclerView list = requests.findViewById(R.id.rcv_common);
        assertEquals(Collections.singletonList("待审核"), texts(list, R.id.tv_status));
        list.getChildAt(0).performClick();
        Activity request = opened(ModifyAgentActivity.class);
        // Refusing without a reason is turned away with a toast and leaves the request open, so
        // agreeing still works on the same screen.
        request.findViewById(R.id.btn_refuse).performClick();
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle(100);
        request.findViewById(R.id.btn_agree).performClick();
        AppTestSupport.settle(600);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertTrue(request.isFinishing());

        // After approval the backend holds the agent's staff id on the member, and a fresh team
        // screen lists the member.
        assertEquals(TeamBackend.member(agent).get("staffId"), TeamBackend.member(member).get("staffId"));
        Activity team = open(MineTeamActivity.class);
        assertEquals(Collections.singletonList("队员" + member.substring(7)), texts(team.findViewById(R.id.rcv_common), R.id.tv_nickname));
    }
}
