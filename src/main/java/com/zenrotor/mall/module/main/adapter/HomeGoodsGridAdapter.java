package com.zenrotor.mall.module.main.adapter;

/**
 * Home goods grid in the item_good layout. The "today" grids (home header, 今日上新) are snap-up
 * grids: the start time and the 提醒/抢购 button instead of the cart.
 */
public class HomeGoodsGridAdapter extends GoodsGridAdapter {

    /**
     * @param isSnapUp true: 抢购/提醒 mode, false: add to cart
     */
    public HomeGoodsGridAdapter(boolean isSnapUp) {
        super(isSnapUp ? 1 : 0, false);
    }
}
