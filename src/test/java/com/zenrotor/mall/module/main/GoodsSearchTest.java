/*
 * Drives the goods search screen under Robolectric against the shared test backend. Setup opens
 * the mall tab of the main page, taps its search bar and starts the screen that tap asked for. The
 * search helper types a word and taps the search button. The history helper reads the tags of the
 * flow layout back, so tests can check both the result list and the order and uniqueness of the
 * remembered words.
 */
package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.MainPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {

    private Activity search;

    /** Opens the search screen from the mall tab's search bar. */
    @Before
    public void openSearch() throws ClassNotFoundException {
        // Called only for its effect on the shared backend before any activity is built and sends
        // a request; the returned URL is ignored.
        AppTestSupport.BACKEND.getBaseUrl();
        Activity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.rb_mall).performClick();
        AppTestSupport.settle(300);
        main.findViewById(R.id.ll_search).performClick();
        // nextStarted returns the intent queued by the search bar click, and start builds that
        // activity, so the screen is reached the way a user reaches it.
        search = AppTestSupport.start(AppTestSupport.nextStarted());
    }

    private void search(String word) {
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        // 500 ms of main-looper time lets the reply arrive and the result list and history redraw
        // before anything is asserted.
        AppTestSupport.settle(500);
    }

    private List<String> history() {
        List<String> tags = new ArrayList<>();
        ViewGroup flow = search.findViewById(R.id.flowlayout);
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Tags are read in child order, so the history assertion also checks their order, not
            // just their presence.
            tags.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    @Test
    public void findsGoodsByNameAndKeepsEachWordOnceInTheHistory() {
        search("笔袋");
        assertEquals(View.VISIBLE, search.findViewById(R.id.swr_search).getVisibility());
        assertEquals(Collections.singletonList("星空笔袋"), MallPageTest.texts(search.findViewById(R.id.rcy_seach), R.id.tv_goods_name));

        search("中性笔");
        // Searching a word already in the history moves it to the front without adding a copy:
        // after 笔袋, 中性笔, 笔袋 the history is [笔袋, 中性笔].
        search("笔袋");
        assertEquals(Arrays.asList("笔袋", "中性笔"), history());
    }

    @Test
    public void anEmptyWordIsNotSearched() {
        // The button and the keyboard search action each reject the empty word on their own path,
        // shown by their two different toasts.
        search("");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        EditText box = search.findViewById(R.id.et_serach_keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品搜索关键字", ShadowToast.getTextOfLatestToast());
        // The result layout stays GONE and the history empty, so neither path recorded the empty
        // word.
        assertEquals(View.GONE, search.findViewById(R.id.swr_search).getVisibility());
        assertEquals(Collections.emptyList(), history());
    }
}
