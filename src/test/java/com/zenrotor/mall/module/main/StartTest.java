/*
 * Covers app start and the main page under Robolectric: the splash delay, the first-run guide with
 * its privacy dialog, the permission request, the version-check dialogs, the login gate on two
 * tabs, tab switching through tagged event-bus posts, and the diary unread dot. Every activity is
 * opened through open, which records its controller so tearDown can destroy it. launch chains the
 * splash to whatever it starts once the clock passes its delay. StartBackend holds the version the
 * server reports, and tearDown restores it, so later tests see no upgrade dialog.
 */
package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.GuideActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.activity.SplashActivity;
import com.zenrotor.mall.module.main.fragment.HomePageFragment;
import com.zenrotor.mall.module.main.fragment.ShoppingCartFragment;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.bean.Event_Easy;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.dialog.BQJBaseDialog;
import com.zenrotor.mall.view.dialog.PrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StartBackend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Controllers of all activities opened in the current test, destroyed in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        AppTestSupport.BACKEND.getBaseUrl();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Puts back the default reported version, not forced, after tests that raise it.
        StartBackend.setVersion("1.2.9", false);
        // Destroyed screens leave the event bus, so later tests' tab events don't reach them.
        opened.forEach(ActivityController::destroy);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so the intent must be explicit; the
        // unchecked cast relies on the caller's T matching that class.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start and resume, so views and startup requests exist when the
        // activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Starts the app from the launcher and opens what the splash opens after its 3 s. */
    private Activity launch() throws ClassNotFoundException {
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName()));
        // At 2900 ms nothing has started yet; the next 100 ms reach the 3 s mark, and the splash
        // then starts its next screen, which is opened and returned.
        AppTestSupport.runClock(2900);
        assertNull(AppTestSupport.nextStarted());
        AppTestSupport.runClock(100);
        return open(AppTestSupport.nextStarted());
    }

    private Object shownTab(Activity main) {
        // The fragment currently in the tab container shows which tab is on screen.
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * With no guide flag stored, launch opens the guide and its privacy dialog, and entering the
     * guide leads to the home tab.
     */
    @Test
    public void firstRunGoesThroughTheGuideToTheHomeTab() throws Exception {
        Activity guide = launch();
        assertTrue(guide instanceof GuideActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        privacy.findViewById(R.id.tv_agree).performClick();
        // Agreeing clears the flag, so the privacy dialog is not shown again.
        assertFalse(BQJSPUtils.getShowPrivacyDialog(app));

        View enter = guide.findViewById(R.id.guide_btn);
        // The enter button starts GONE; the pager is moved to index 2 before the tap that needs
        // the button.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        enter.performClick();
        // Entering stores the sfno1 key, the same key the next test sets to skip the guide.
        assertTrue(SharedPreferencesHelper.getInstance(app).contain("sfno1"));
        Activity main = open(AppTestSupport.nextStarted());
        assertTrue(main instanceof MainPageActivity);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertTrue(shownTab(main) instanceof HomePageFragment);
    }

    @Test
    public void aSeenGuideGoesStraightToTheMainPage() throws Exception {
        // With sfno1 present, the splash skips the guide and opens the main page.
        SharedPreferencesHelper.getInstance(app).put("sfno1", "true");
        Activity main = launch();
        assertTrue(main instanceof MainPageActivity);
        // The main page asks for phone state and camera together in one request.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)));
        // A granted result for request code 1 makes the main page store a device id, read back
        // through getPhoneIMEI.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(BQJSPUtils.getPhoneIMEI(app).isEmpty());
        // the server's version is the app's own: no upgrade dialog
        AppTestSupport.settle(800);
        assertNull(ShadowDialog.getLatestDialog());

        // The first back press only warns with a toast; the activity keeps running.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpgradeDialog() throws Exception {
        // 1.3.0 is higher than the default reported version, so the main page's check shows the
        // dialog.
        StartBackend.setVersion("1.3.0", false);
        open(new Intent(app, MainPageActivity.class));
        AppTestSupport.settle(800);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade instanceof BQJBaseDialog && upgrade.isShowing());
        assertEquals("发现新版本 1.3.0", ((TextView) upgrade.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) upgrade.findViewById(R.id.tv_msg)).getText().toString().startsWith("1. 修复已知问题"));
        // Cancel closes an upgrade that is not forced.
        upgrade.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        assertFalse(upgrade.isShowing());

        // a forced update offers no way out
        StartBackend.setVersion("1.3.1", true);
        // A fresh main page is opened so the check runs again, and its dialog becomes the latest
        // one.
        open(new Intent(app, MainPageActivity.class));
        AppTestSupport.settle(800);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void cartAndMeAskForLoginFirst() throws Exception {
        // Each tab gets a fresh main page, because without sign-in the tap starts login and
        // finishes the main page it came from.
        for (int tab : new int[]{R.id.rb_shop_cart, R.id.rb_me}) {
            Activity main = open(new Intent(app, MainPageActivity.class));
            main.findViewById(tab).performClick();
            assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void otherScreensSwitchTabsByTheTaggedEvent() throws Exception {
        AppTestSupport.signIn("13800000001", "123456");
        Activity main = open(new Intent(app, MainPageActivity.class));
        // A post under another tag leaves the home tab in place.
        EventBus.getDefault().post(new Event_Easy(3), "other_tag");
        assertTrue(shownTab(main) instanceof HomePageFragment);
        // Only the my_tag post switches tabs: value 3 selects the cart, checking its radio button
        // and putting the cart fragment in the container.
        EventBus.getDefault().post(new Event_Easy(3), "my_tag");
        AppTestSupport.settle(0);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_shop_cart)).isChecked());
        assertTrue(shownTab(main) instanceof ShoppingCartFragment);
    }

    @Test
    public void theDiaryDotShowsUntilTheDiaryTabIsOpened() throws Exception {
        // A new member has an unread diary, so the dot shows when the main page first opens.
        AppTestSupport.signIn(StartBackend.newMember(), "123456");
        Activity main = open(new Intent(app, MainPageActivity.class));
        AppTestSupport.settle(800);
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_diary_read_flag).getVisibility());
        main.findViewById(R.id.rb_ip_diary).performClick();
        AppTestSupport.settle(800);
        assertEquals(View.GONE, main.findViewById(R.id.view_diary_read_flag).getVisibility());

        // A second main page keeps the dot hidden, so opening the diary tab is remembered beyond
        // the activity it happened in.
        Activity again = open(new Intent(app, MainPageActivity.class));
        AppTestSupport.settle(800);
        assertEquals(View.GONE, again.findViewById(R.id.view_diary_read_flag).getVisibility());
    }
}
