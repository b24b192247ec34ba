/*
 * Shows the cart as a list of goods groups that stays expanded, and turns the adapter's delete and
 * quantity callbacks into presenter requests. The adapter is given the bottom bar's select-all,
 * order, delete and total views and drives them itself. The cart is requested on every onResume
 * and again after a delete succeeds. bindShoppingCartDataToUI keeps only groups that have entries
 * and stores them in rows for the delete callback to scan. It then expands each group and switches
 * between the list and the empty text.
 */
package com.zenrotor.mall.module.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.main.adapter.ShoppingCarAdapter;
import com.zenrotor.mall.module.main.contact.ShoppingCartView;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.main.presenter.ShoppingCartPresenter;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车 tab: the cart grouped by goods, select one or all, change a quantity, delete the selected
 * entries, the total and checkout (all driven by ShoppingCarAdapter).
 */
public class ShoppingCartFragment extends KBaseFragment<ShoppingCartPresenter> implements ShoppingCartView {

    private ExpandableListView elvShoppingCar;
    private TextView tvCartEmpty;
    private LinearLayout llCartBottom;
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * The groups last bound to the adapter; this is the same list passed to setData, and the
     * delete callback reads the selection flags from its entries.
     */
    private List<ShoppingCartBean.RowsBean> rows = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initView() {
        View root = getView();
        // Pads the title bar's top by the status bar height so its content starts below the status
        // bar.
        root.findViewById(R.id.ll_cart_title).setPadding(0, BQJSPUtils.getStatusBarHeight(getActivity()), 0, 0);
        elvShoppingCar = root.findViewById(R.id.elv_shopping_car);
        tvCartEmpty = root.findViewById(R.id.tv_cart_empty);
        llCartBottom = root.findViewById(R.id.ll_cart_bottom);
        // The adapter takes the bottom bar's views, so selecting, totalling and the order and
        // delete buttons are handled inside it; the fragment only hears back through the two
        // listeners set below.
        shoppingCarAdapter = new ShoppingCarAdapter(getActivity(),
                root.findViewById(R.id.ll_select_all),
                (ImageView) root.findViewById(R.id.iv_select_all),
                (Button) root.findViewById(R.id.btn_order),
                (ImageView) root.findViewById(R.id.btn_delete),
                (TextView) root.findViewById(R.id.tv_total_price),
                getActivity());
        // Removes the default expand arrow from group headers.
        elvShoppingCar.setGroupIndicator(null);
        elvShoppingCar.setAdapter(shoppingCarAdapter);
        // Groups stay open: a tap on a group header does not fold it.
        elvShoppingCar.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

        // Collects the cart ids of every entry flagged as selected across all groups; with none
        // selected, a toast asks for a choice and no request is sent.
        shoppingCarAdapter.setOnDeleteListener(() -> {
            List<String> cartIds = new ArrayList<>();
            for (ShoppingCartBean.RowsBean row : rows) {
                for (ShoppingCartBean.RowsBean.GoodsListBean goods : row.getGoodsList()) {
                    if (goods.getIsSelect()) {
                        cartIds.add(goods.getCartId());
                    }
                }
            }
            if (cartIds.isEmpty()) {
                ToastUtils.showShortToast(getActivity(), "请选择要删除的商品");
            } else {
                presenter.deleteShoppingCart(cartIds);
            }
        });
        // The new quantity is sent as {"cartId": .., "count": ..}.
        shoppingCarAdapter.setOnChangeCountListener((cartId, count) -> {
            Map<String, Object> body = new HashMap<>();
            body.put("cartId", cartId);
            // Parsed so the JSON carries a number, e.g. count "3" becomes 3; a string that is not
            // an integer throws NumberFormatException here.
            body.put("count", Integer.parseInt(count));
            presenter.modifyShoppingCart(new Gson().toJson(body));
        });
    }

    /**
     * The list loads in onResume, so it is fresh after coming back from goods details or checkout.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading when no presenter is set; otherwise each return to this tab reloads the
        // cart.
        if (presenter != null) {
            presenter.shoppingCartList();
        }
    }

    @Override
    public ShoppingCartPresenter initPresenter() {
        return new ShoppingCartPresenter(this);
    }

    @Override
    public void bindShoppingCartDataToUI(List<ShoppingCartBean.RowsBean> data) {
        // A new list each time, so the delete callback never scans entries from an earlier load;
        // null data yields an empty cart.
        rows = new ArrayList<>();
        // The adapter reads each group's first entry, so groups without entries are left out.
        if (data != null) {
            for (ShoppingCartBean.RowsBean row : data) {
                if (row.getGoodsList() != null && row.getGoodsList().size() > 0) {
                    rows.add(row);
                }
            }
        }
        shoppingCarAdapter.setData(rows);
        // Every group is expanded after setData, and because group clicks are consumed above, they
        // cannot be folded.
        for (int i = 0; i < rows.size(); i++) {
            elvShoppingCar.expandGroup(i);
        }
        // An empty cart shows only the empty text; the list and the bottom bar with the total and
        // buttons are hidden.
        boolean empty = rows.isEmpty();
        tvCartEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        elvShoppingCar.setVisibility(empty ? View.GONE : View.VISIBLE);
        llCartBottom.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void shoppingCartDeleteSuccess() {
        ToastUtils.showShortToast(getActivity(), "删除成功");
        // Reloads the cart from the server so the deleted entries and their share of the total
        // disappear.
        presenter.shoppingCartList();
    }
}
