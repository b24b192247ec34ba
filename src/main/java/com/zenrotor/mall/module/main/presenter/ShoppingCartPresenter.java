/*
 * Sends shopping-cart requests for the member whose id is stored for the view's context: listing
 * the cart, deleting entries, and changing an entry's quantity and spec. Results of the list and
 * delete requests go back to the view.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.ShoppingCartView;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ShoppingCartPresenter extends KBasePresenter<ShoppingCartView> {
    public ShoppingCartPresenter(ShoppingCartView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * function: 删除购物车里面的商品
     **/

    public void deleteShoppingCart(List<String> shopIds) {
        // Builds a comma-separated string by stripping brackets and spaces from the list's
        // toString: [12, 34, 56] becomes "12,34,56", and an empty list becomes an empty string.
        String ids = shopIds.toString().replace("[", "").replace("]", "").replace(" ", "");
        ModuleMainApiManager.shoppingCartDelete(BQJSPUtils.getMemberId(view.getContext()), ids, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                // Only code 0 counts as deleted; any other answer leaves the view without a
                // callback.
                if (response.body().getCode() == 0) {

                    view.shoppingCartDeleteSuccess();
                }
            }
        });


    }

    /**
     * function: 修改购物车里面的数量和规格
     **/

    public void modifyShoppingCart(String goods) {
        // The response is not inspected, so the view hears nothing back from a change.
        ModuleMainApiManager.modifyShoppingCartGoods(BQJSPUtils.getMemberId(view.getContext()), goods, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

            }
        });
    }

    /**
     * function: 获取购物车信息列表
     **/

    public void shoppingCartList() {
        ModuleMainApiManager.getShoppingCart(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<ShoppingCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ShoppingCartBean>> response) {
                if (view == null) return;
                // Both code 0 and status 200 are required before the rows are passed to the view
                // as they are.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                   view.bindShoppingCartDataToUI(response.body().getData().getRows());

                }

            }
        });


    }

}
