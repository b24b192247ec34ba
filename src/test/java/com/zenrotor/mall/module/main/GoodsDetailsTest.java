/*
 * Tests the goods page and its spec popup against the shared backend: name, price range and stock,
 * choosing specs, adding to the cart, buying now, following, and quantity limits. Each test signs
 * in first, and open starts the page through its launcher. tap settles after each click so server
 * replies land before checks. Cart and follow results are read straight from member m-0001's
 * backend tables. The tests compare them with values taken before acting, since earlier tests may
 * already have changed them.
 */
package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.old.order.ConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Tables;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    /**
     * Replaced on every open, so the helpers always act on the latest goods page.
     */
    private Activity page;

    @Before
    public void signIn() {
        AppTestSupport.BACKEND.getBaseUrl();
        AppTestSupport.signIn("13800000001", "123456");
    }

    /** Opens the goods page the way the app's goods lists do. */
    private void open(String goodsId) throws ClassNotFoundException {
        // A plain activity is the caller; the launcher queues the intent that nextStarted returns
        // and start launches.
        GoodsDetailsActivity.jumpGoodsDetailsActivity(Robolectric.buildActivity(Activity.class).setup().get(), goodsId, 1);
        page = AppTestSupport.start(AppTestSupport.nextStarted());
        AppTestSupport.settle(800);
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        AppTestSupport.settle(800);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps a spec value in the spec popup. */
    private void choose(String value) {
        withText(page.findViewById(R.id.scroll_sku_list), value).performClick();
    }

    private static View withText(View view, String text) {
        // Depth first, this returns the first TextView whose text equals the given one, or null if
        // there is none. contentEquals compares content, so styled text also matches. choose needs
        // the value to exist.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void typeQuantity(String count) {
        ((EditText) page.findViewById(R.id.quantity_edit)).setText(count);
    }

    private static List<JsonObject> table(String name) {
        return Tables.of(AppTestSupport.BACKEND, name);
    }

    /** How many of the sku the server holds in member m-0001's cart. */
    private static int inCart(String skuId) {
        // Sums count over every cart row of that sku, so it gives one number even if the server
        // keeps more than one row for it.
        return table("cart:m-0001").stream().filter(r -> skuId.equals(r.get("goodsId").getAsString()))
                .mapToInt(r -> r.get("count").getAsInt()).sum();
    }

    private static boolean followed(String mainGoodsId) {
        return table("focus:m-0001").stream().anyMatch(f -> mainGoodsId.equals(f.get("mainGoodsId").getAsString()));
    }

    @Test
    public void theGoodsPageShowsTheServersNamePriceAndSpecs() throws Exception {
        open("g-1");
        assertEquals("速干中性笔", text(R.id.tv_goods_name));
        // The header shows the lowest and highest spec price; once both specs are picked, the
        // popup shows that spec's own price and stock.
        assertEquals("19.9—21.9", text(R.id.tv_price));
        assertEquals("库存:280", text(R.id.tv_stock));

        tap(R.id.btn_add_shop_cat_now);
        View specs = page.findViewById(R.id.scroll_sku_list);
        for (String shown : new String[]{"颜色", "黑色", "蓝色", "笔芯", "0.5mm", "0.38mm"}) {
            assertTrue(shown, withText(specs, shown) != null);
        }
        choose("蓝色");
        choose("0.5mm");
        // The hint quotes each chosen value, separated by a full-width space.
        assertEquals("已选:\"蓝色\"　\"0.5mm\"", text(R.id.select_hint_text));
        assertEquals("¥19.9", text(R.id.gwcpp_price));
        assertEquals("库存: 80", text(R.id.tv_inventory));
    }

    @Test
    public void addingASpecToTheCartPutsThatRowInTheServersCart() throws Exception {
        int before = inCart("g-1-2");
        open("g-1");
        tap(R.id.btn_add_shop_cat_now);
        choose("蓝色");
        choose("0.5mm");
        typeQuantity("3");
        tap(R.id.confirm_button);

        assertEquals("在售商品加购成功", ShadowToast.getTextOfLatestToast());
        // findViewById returning null shows the popup closed after the add succeeded.
        assertNull(page.findViewById(R.id.scroll_sku_list));
        assertEquals(before + 3, inCart("g-1-2"));
        JsonObject row = table("cart:m-0001").stream().filter(r -> "g-1-2".equals(r.get("goodsId").getAsString())).findFirst().get();
        assertEquals("g-1", row.get("mainGoodsId").getAsString());
    }

    @Test
    public void buyNowTakesTheChosenSpecAndQuantityToTheOrderConfirmation() throws Exception {
        open("g-2");
        tap(R.id.btn_buying_now);
        choose("B5");
        choose("横线");
        typeQuantity("2");
        tap(R.id.confirm_button);

        Intent order = AppTestSupport.nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The confirmation gets the totals as string extras and the chosen spec in the serialized
        // list; its spec title joins both chosen values.
        assertEquals("28.0", order.getStringExtra("total_price"));
        assertEquals("2", order.getStringExtra("total_num"));
        ShoppingCartBean.RowsBean.GoodsListBean goods = ((List<ShoppingCartBean.RowsBean.GoodsListBean>) order.getSerializableExtra("listobj")).get(0);
        assertEquals("g-2-2", goods.getGoodsId());
        assertEquals("B5横线", goods.getSpecTitle());
    }

    @Test
    public void followThenUnfollowFlipsTheFollowStateOnTheServer() throws Exception {
        open("g-2");
        // The starting state is read from the server first, so the test holds whatever earlier
        // runs left; each tap flips it, and reopening shows the server's state.
        boolean was = followed("g-2");
        assertEquals(was ? "已关注" : "+关注", text(R.id.tv_attention));

        tap(R.id.tv_attention);
        assertEquals(!was, followed("g-2"));
        open("g-2");
        assertEquals(was ? "+关注" : "已关注", text(R.id.tv_attention));

        tap(R.id.tv_attention);
        assertEquals(was, followed("g-2"));
        assertEquals(was ? "已关注" : "+关注", text(R.id.tv_attention));
    }

    @Test
    public void noSpecChosenIsRefused() throws Exception {
        int before = inCart("g-1-1");
        open("g-1");
        tap(R.id.btn_add_shop_cat_now);
        assertFalse(page.findViewById(R.id.confirm_button).isEnabled());
        assertFalse(page.findViewById(R.id.quantity_edit).isEnabled());

        choose("黑色");
        choose("0.5mm");
        assertTrue(page.findViewById(R.id.confirm_button).isEnabled());
        // Tapping a chosen value again clears it, so the confirm button goes back to disabled and
        // the hint names the group still missing.
        choose("0.5mm");
        assertFalse(page.findViewById(R.id.confirm_button).isEnabled());
        assertEquals("请选择：笔芯", text(R.id.select_hint_text));

        // performClick reaches the click listener even on a disabled view, so this checks the
        // listener's own refusal, and the cart stays as it was.
        tap(R.id.confirm_button);
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        assertEquals(before, inCart("g-1-1"));
    }

    @Test
    public void aQuantityAboveStockIsRefused() throws Exception {
        int before = inCart("g-1-2");
        open("g-1");
        tap(R.id.btn_add_shop_cat_now);
        choose("蓝色");
        choose("0.5mm");
        // A count above this spec's stock of 80 is refused with a toast and cut back to 80.
        typeQuantity("95");
        assertEquals("商品最多只能购买80件", ShadowToast.getTextOfLatestToast());
        assertEquals("80", text(R.id.quantity_edit));

        // At most 100 at once, even when more are in stock; from the cap one less may be chosen.
        choose("黑色");
        typeQuantity("150");
        assertEquals("商品最多只能购买100件", ShadowToast.getTextOfLatestToast());
        typeQuantity("99");
        // The add button steps 99 up to the 100 cap, and delete steps it back.
        tap(R.id.gwcpp_add);
        assertEquals("100", text(R.id.quantity_edit));
        tap(R.id.gwcpp_delete);
        assertEquals("99", text(R.id.quantity_edit));

        // A count chosen for a spec with more stock is refused for one with less.
        choose("蓝色");
        // Switching back to the spec with 80 in stock keeps the count of 99, which confirm
        // refuses.
        tap(R.id.confirm_button);
        assertEquals("商品库存不足，请重新选择规格", ShadowToast.getTextOfLatestToast());
        assertEquals(before, inCart("g-1-2"));
    }
}
