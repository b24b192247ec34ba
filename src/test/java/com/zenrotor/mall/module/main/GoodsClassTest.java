/*
 * Opens the category goods list as the home page does, through the screen's static launcher called
 * from a plain activity. It then checks the title, that a known item shows, and that every shown
 * name is among the backend's goods for category c-1.
 */
package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.GoodsClassActivity;

import backend.Tables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsClassTest {

    @Test
    public void showsTheGoodsOfTheCategory() throws ClassNotFoundException {
        AppTestSupport.BACKEND.getBaseUrl();
        // as the home page's category grid opens it
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsClassActivity.jumpGoodsClassActivity(home, "c-1", "书写工具");
        Activity goods = AppTestSupport.start(AppTestSupport.nextStarted());
        AppTestSupport.settle(500);
        assertEquals("书写工具", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());
        List<String> shown = MallPageTest.texts(goods.findViewById(R.id.rcv_goods_class), R.id.list1_name);
        assertTrue(shown.contains("速干中性笔"));
        // containsAll only checks that the shown rows are a subset, so backend goods not laid out
        // on screen do not fail it.
        assertTrue(Tables.goodsNames(AppTestSupport.BACKEND, "c-1").containsAll(shown));
    }
}
