/*
 * Checks the home tab of the main page against the seeded backend: banner, news ticker,
 * categories, today's snap-ups, launches with paging, the remind and buy actions, and the presale
 * popup with its details screen. Each test opens the page through openHome, which waits for every
 * server-fed list and the presale popup, then drains the screen requests queued during setup. The
 * click, texts and todayItem helpers turn a view into the intent it started or the visible texts
 * under it, so assertions compare what a user would see. Signing in before openHome switches a
 * test to a member's view.
 */
package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.GoodsClassActivity;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.activity.PreSaleDetailsActivity;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Tables;

import static org.robolectric.Shadows.shadowOf;

/** The home tab: what the server sends, paging, "remind me", "buy now" and the presale popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePageTest {

    /**
     * Set by openHome; the remind-me test calls it twice, so later lookups go to the second
     * activity.
     */
    private Activity main;

    @Before
    public void startBackend() {
        // Used only for its effect: the shared backend is touched before each test builds an
        // activity.
        AppTestSupport.BACKEND.getBaseUrl();
    }

    /** Runs the main looper until the condition holds (10 s at most): the replies come at the machine's pace. */
    private static void await(BooleanSupplier condition) {
        // Stops as soon as the condition holds or after 100 rounds of 100 ms; it never fails on
        // timeout, so the caller's next assertion reports the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppTestSupport.settle(100);
        }
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // All four must hold together: categories laid out, launch data loaded, today's list laid
        // out, and the presale popup shown, which the popup test then reads without waiting again.
        await(() -> ((RecyclerView) main.findViewById(R.id.rv_category)).getChildCount() > 0 && launchNames().size() > 0
                && ((RecyclerView) main.findViewById(R.id.home_rv1)).getChildCount() > 0
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Drains every intent queued so far, so that click later returns the intent of its own tap
        // and not one left from setup.
        while (AppTestSupport.nextStarted() != null) {
            // the permission request of the main page
        }
    }

    /** Every text shown under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only visible TextViews contribute, but the children of any ViewGroup are visited
        // whatever the group's own visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first with a view before its children, so texts(ticker).get(0) is the ticker's
        // first visible text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Clicks the view and returns the screen the app asked for. */
    private static Intent click(View view) {
        view.performClick();
        // 300 ms lets the click handler run; the result is null when the tap started no screen,
        // which is what ends the drain loop in openHome.
        AppTestSupport.settle(300);
        return AppTestSupport.nextStarted();
    }

    /** The "today" item with that name, e.g. its 提醒/抢购 button. */
    private View todayItem(String name) {
        RecyclerView today = main.findViewById(R.id.home_rv1);
        for (int i = 0; i < today.getChildCount(); i++) {
            // Only laid-out children are searched, and the first row with any visible text equal
            // to the name is returned.
            if (texts(today.getChildAt(i)).contains(name)) {
                return today.getChildAt(i);
            }
        }
        // The failure message lists every text in the list, to show what was there instead.
        throw new AssertionError(name + " not in " + texts(today));
    }

    @SuppressWarnings("unchecked")
    private List<String> launchNames() {
        List<String> names = new ArrayList<>();
        RecyclerView launches = main.findViewById(R.id.home_rv2);
        // Reads the adapter's data rather than its views, so items not yet laid out are counted
        // too.
        for (HomeGoodsBean.GoodsBean bean : ((BaseQuickAdapter<HomeGoodsBean.GoodsBean, ?>) launches.getAdapter()).getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    @Test
    public void homeTabShowsTheServersBannerNewsCategoriesAndGoods() {
        openHome();
        // The banner's first child is taken as the container of its pages: page 0 leads to goods
        // details and page 1 to a web page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        Intent goods = click(pages.getChildAt(0));
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("g-18", goods.getStringExtra("goodsId"));
        Intent web = click(pages.getChildAt(1));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/activity/stationery-week", web.getStringExtra("url"));

        View ticker = main.findViewById(R.id.notice_hot_new);
        assertEquals("开学季文具节今日开幕，全场满99减20", texts(ticker).get(0));
        // The ticker opens a web page whose URL ends with the hotDetail fragment carrying the news
        // id.
        assertTrue(click(ticker).getStringExtra("url").endsWith("#/hotDetail?fromName=App&newUrl=n-1001"));

        RecyclerView categories = main.findViewById(R.id.rv_category);
        assertEquals(Arrays.asList("书写工具", "本册纸品", "文创礼品"), texts(categories));
        // Child 1 is the second category, whose id is c-2.
        Intent cate = click(categories.getChildAt(1));
        assertEquals(GoodsClassActivity.class.getName(), cate.getComponent().getClassName());
        assertEquals("c-2", cate.getStringExtra("categoryId"));

        // today's snap-ups: two started, two to come (see the seed's snapUps)
        assertTrue(texts(todayItem("陶瓷马克杯")).contains("抢购"));
        assertTrue(texts(todayItem("帆布书包")).contains("抢购"));
        assertTrue(texts(todayItem("钢笔礼盒")).contains("提醒"));
        assertTrue(texts(todayItem("火漆印章套装")).contains("提醒"));
        // the launches, newest first; the snap-ups to come are not on sale yet
        assertEquals(Arrays.asList("帆布书包", "陶瓷马克杯", "信纸信封套装"), launchNames().subList(0, 3));
        // A snap-up that has not started, such as 钢笔礼盒, is missing from the launches.
        assertTrue(!launchNames().contains("钢笔礼盒"));
    }

    @Test
    public void pagingLoadsTheNextPage() {
        openHome();
        // The first page holds 20 launches; scrolling to the last one makes the list request the
        // next page, which adds exactly one item.
        assertEquals(20, launchNames().size());
        RecyclerView launches = main.findViewById(R.id.home_rv2);
        launches.scrollToPosition(launches.getAdapter().getItemCount() - 1);
        await(() -> launchNames().size() > 20);
        assertEquals(21, launchNames().size());
        assertEquals("速干中性笔", launchNames().get(20));
    }

    @Test
    public void remindMeReachesTheServerAndShowsItsAnswer() {
        openHome();
        // When not signed in, the remind button starts the login screen instead of asking the
        // server.
        assertEquals(LoginActivity.class.getName(), click(todayItem("火漆印章套装").findViewById(R.id.list1_tixing)).getComponent().getClassName());

        AppTestSupport.signIn("13800000003", "654321");
        openHome();
        // The same reminder is set twice: the first answer confirms it and the second reports it
        // was already set.
        for (String answer : new String[]{"设置成功，开抢前5分钟将提醒您", "您已设置过该商品的抢购提醒"}) {
            todayItem("钢笔礼盒").findViewById(R.id.list1_tixing).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
            // await does not fail on its own, so the same check is asserted once more after it.
            await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(answer, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void buyNowShowsTheServersSpecs() {
        AppTestSupport.signIn("13800000003", "654321");
        openHome();
        // For a snap-up that has started, the same button id acts as buy; the spec panel is looked
        // for across the whole window rather than inside the list.
        todayItem("帆布书包").findViewById(R.id.list1_tixing).performClick();
        await(() -> texts(main.getWindow().getDecorView()).contains("米白"));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("¥79.0", "当前商品可参与今日上新限时抢购", "颜色", "米白", "藏青")));
    }

    @Test
    public void presalePopupShowsTodaysPresalesAndOpensTheirDetails() {
        openHome();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView cards = popup.getContentView().findViewById(R.id.xpyg_pp_rv);
        assertEquals(2, cards.getAdapter().getItemCount());
        // The popup's list is measured 720 px wide and laid out here so that its card views exist
        // before child 0 is clicked.
        cards.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        cards.layout(0, 0, 720, cards.getMeasuredHeight());
        Intent details = click(cards.getChildAt(0).findViewById(R.id.frbuide_img));
        assertEquals("p-1", details.getStringExtra("preSaleId"));

        Activity screen = Robolectric.buildActivity(PreSaleDetailsActivity.class, details).setup().get();
        TextView header = screen.findViewById(R.id.productxq_tv);
        // The header stays empty until the details reply arrives.
        await(() -> header.length() > 0);
        assertEquals("樱花限定中性笔 库存500件（¥29.9）\n春日樱花配色，0.5mm 速干笔芯，5支装。",
                header.getText().toString());
        // the video first, then the two images
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rcv_pre_sale)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void aPresaleVideoThatCannotBeFetchedEndsItsDownloadWithANotice() {
        // External storage is reported as mounted so the download goes on to fetch the video.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Removing the video file from the backend makes its fetch fail.
        Tables.dropFile(AppTestSupport.BACKEND, "pre_sakura.mp4");
        Activity screen = Robolectric.buildActivity(PreSaleDetailsActivity.class,
                new Intent().putExtra("preSaleId", "p-1")).setup().get();
        RecyclerView items = screen.findViewById(R.id.rcv_pre_sale);
        await(() -> items.getAdapter().getItemCount() > 1);
        ((CheckBox) screen.findViewById(R.id.cb_check_all)).setChecked(true);
        screen.findViewById(R.id.tv_pre_sale_source_download).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // A failed fetch must both dismiss the progress dialog and show the failure toast.
        await(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertTrue(ShadowToast.showedToast("视频下载失败"));
    }
}
