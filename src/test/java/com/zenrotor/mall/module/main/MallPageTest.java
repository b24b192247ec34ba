/*
 * Checks the mall tab's goods grid against the test backend: the default order, sorting by price
 * both ways, and narrowing by a category drop-down and a filter drop-down. Each test starts with
 * the mall tab open, and grid and prices read the names and prices of the laid-out rows, which the
 * tall screen qualifier stretches to the whole list. The static texts helper is shared with the
 * search test to read one text view per row.
 */
package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.MainPageActivity;

import backend.Tables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough for every row of the list
public class MallPageTest {

    /**
     * The main page with its mall tab already selected by the setup.
     */
    private Activity main;

    @Before
    public void openMallTab() {
        AppTestSupport.BACKEND.getBaseUrl();
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.rb_mall).performClick();
        // 800 ms lets the first page of goods arrive and lay out before any test reads it.
        AppTestSupport.settle(800);
    }

    /** The texts of the views with the given id in the shown rows of the list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Rows without a view of that id are skipped, so the result can be shorter than the child
        // count.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null) {
                texts.add(tv.getText().toString());
            }
        }
        return texts;
    }

    private List<String> grid() {
        return texts(main.findViewById(R.id.rcv_mall_grid), R.id.list1_name);
    }

    private List<Double> prices() {
        List<Double> prices = new ArrayList<>();
        for (String price : texts(main.findViewById(R.id.rcv_mall_grid), R.id.list1_price)) {
            // The currency sign and spaces are stripped, so "¥ 12.5" becomes 12.5; any other text
            // in the field would make parseDouble throw.
            prices.add(Double.parseDouble(price.replace("¥", "").trim()));
        }
        return prices;
    }

    private static List<Double> sorted(List<Double> list, boolean reversed) {
        List<Double> sorted = new ArrayList<>(list);
        // A sorted copy is compared with the shown order; List.sort is stable, so equal prices
        // cannot make the comparison fail.
        sorted.sort(reversed ? Comparator.reverseOrder() : Comparator.naturalOrder());
        return sorted;
    }

    @Test
    public void listsGoodsAndSortsByPrice() {
        assertEquals(Arrays.asList("速干中性笔", "方格笔记本", "星空笔袋"), grid().subList(0, 3));

        // The first tap on the price header sorts ascending and the second descending.
        main.findViewById(R.id.ll_price).performClick();
        AppTestSupport.settle(500);
        // More than three prices are required so that the order checks are not met trivially.
        assertTrue(prices().size() > 3);
        assertEquals(sorted(prices(), false), prices());

        main.findViewById(R.id.ll_price).performClick();
        AppTestSupport.settle(500);
        assertEquals(sorted(prices(), true), prices());
    }

    /** Opens a drop-down of the bar and returns its options. */
    private RecyclerView dropDown(int id) {
        main.findViewById(id).performClick();
        AppTestSupport.settle(300);
        // The latest popup is the drop-down just opened by the click.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.rcv_popup_list);
    }

    @Test
    public void aCategoryAndAFilterNarrowTheList() {
        RecyclerView categories = dropDown(R.id.tv_category);
        assertEquals(Arrays.asList("全部分类", "书写工具", "本册纸品", "文创礼品"), texts(categories, R.id.tv_popup_option));
        // Child 2 is the third option, 本册纸品, whose goods the backend files under c-2.
        categories.getChildAt(2).performClick();
        AppTestSupport.settle(500);
        assertTrue(grid().contains("方格笔记本"));
        // Every name shown must belong to the chosen category in the backend's tables.
        assertTrue(Tables.goodsNames(AppTestSupport.BACKEND, "c-2").containsAll(grid()));
        assertEquals("本册纸品", ((TextView) main.findViewById(R.id.tv_category)).getText().toString());
        // The mask is hidden once the drop-down closes after a choice.
        assertEquals(View.GONE, main.findViewById(R.id.view_mask).getVisibility());

        RecyclerView filters = dropDown(R.id.ll_filter);
        assertEquals(Arrays.asList("不限", "仅看有货", "20元以下", "20元及以上"), texts(filters, R.id.tv_popup_option));
        // Child 3 is the 20元及以上 option; the category stays applied, so both the category check and
        // the price floor must hold together.
        filters.getChildAt(3).performClick();
        AppTestSupport.settle(500);
        assertTrue(Tables.goodsNames(AppTestSupport.BACKEND, "c-2").containsAll(grid()));
        assertTrue(prices().stream().allMatch(price -> price >= 20));
        assertFalse(grid().contains("方格笔记本"));
    }
}
