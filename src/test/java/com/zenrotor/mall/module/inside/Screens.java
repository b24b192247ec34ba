package com.zenrotor.mall.module.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.MainPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the inside-center tests share: taps, waits and the screens the app opens. */
final class Screens {

    private Screens() {
    }

    static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppTestSupport.settle(100);
        }
    }

    /** Taps a view as a user can: only while it shows and is enabled. */
    static void tap(View view) {
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        AppTestSupport.settle(300);
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void assertToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the next screen the app opens and checks that it is the expected one. */
    static Intent opened(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = AppTestSupport.nextStarted()) != null);
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), next[0]);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> expected) throws Exception {
        Activity screen = AppTestSupport.start(opened(expected));
        AppTestSupport.settle(500);
        return (T) screen;
    }

    /** Signs in and taps the me tab's inside entry, which shows the given label. */
    static void tapInsideEntry(String phone, String password, String label) {
        AppTestSupport.signIn(phone, password);
        Activity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        tap(main, R.id.rb_me);
        while (AppTestSupport.nextStarted() != null) {
            // the main page's permission request
        }
        waitUntil(() -> label.equals(text(main, R.id.tv_inside_center)));
        tap(main, R.id.ll_mine_inside);
    }

    /** Turns the first wheel of the picker dialog now showing to the row and confirms. */
    static void pick(int row) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
        find(root, NumberPicker.class).setValue(row);
        tap(find(root, "确定"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
