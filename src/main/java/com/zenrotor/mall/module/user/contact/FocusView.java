package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

/**
 * Followed-goods screen.
 */
public interface FocusView extends IKBaseView {

    void bindFocusListDataToUI(HomeGoodsBean homeGoodsBean);

    /**
     * goodsId was followed or unfollowed.
     */
    void attentionStateChanged(String goodsId);

    /**
     * The goods' specs arrived, with the item's own data handed back unchanged.
     */
    void snapUpSuccess(SpeceSkuBean speceSkuBean, String goodsId, String pic, double price, int type, int totalInventory, String name);
}
