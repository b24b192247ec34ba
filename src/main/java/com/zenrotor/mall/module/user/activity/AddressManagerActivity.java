/*
 * Lists the member's delivery addresses page by page from the user API and lets the member set the
 * default or delete one. When the screen is opened for choosing, a tapped row is returned instead.
 * Refresh resets page to 1 and load-more raises it. When each answer arrives, loadAddress reads
 * the shared page field to decide whether to replace or append the rows, and on failure steps back
 * a page. A default change reloads from page 1, while a delete only removes the row locally.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * The member's delivery addresses: set the default, delete. Opened with typego other than "0"
 * (an order choosing its address), a tapped address is handed back as the result extra
 * "address", carrying the extra "orderId".
 */
public class AddressManagerActivity extends KBaseActivity<BasePresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;

    private AddressAdapter addressAdapter;
    /**
     * This is a 1-based page read by loadAddress when its response arrives. Page 1 replaces the
     * list and later pages append. A failed later page is taken back by one, so the next load-more
     * asks for it again.
     */
    private int page = 1;

    /**
     * A typego of "0" opens plain management. Any other non-null value turns on choosing mode, as
     * isChoosing reads it.
     */
    public static void jumpAddressManagerActivity(Activity activity, String typego) {
        Intent intent = new Intent(activity, AddressManagerActivity.class);
        intent.putExtra("typego", typego);
        activity.startActivity(intent);
    }

    /**
     * The extra is read from the intent on each call rather than cached. Null and "0" both mean
     * management mode.
     */
    private boolean isChoosing() {
        String typego = getIntent().getStringExtra("typego");
        return typego != null && !"0".equals(typego);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, isChoosing() ? "选择收货地址" : "地址管理");
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressAdapter = new AddressAdapter();
        addressAdapter.setEmptyView(new EmptyView.Builder(this).logo(R.mipmap.ic_empty_data).title("暂无收货地址").build());
        addressAdapter.setOnLoadMoreListener(this, rcvCommon);
        rcvCommon.setAdapter(addressAdapter);
        // Row taps do nothing in management mode. In choosing mode, the bean is stamped with the
        // orderId extra before it is returned; getStringExtra gives null if the caller passed
        // none.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderAddressBean item = addressAdapter.getItem(position);
            if (item != null && isChoosing()) {
                item.setOrderId(getIntent().getStringExtra("orderId"));
                setResult(RESULT_OK, new Intent().putExtra("address", item));
                finish();
            }
        });
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderAddressBean item = addressAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // CompoundButton toggles itself before its click listener runs, so the checkbox's new
            // checked state is what is sent to the server.
            if (view.getId() == R.id.cb_default) {
                setDefault(item, ((CheckBox) view).isChecked());
            } else if (view.getId() == R.id.tv_delete) {
                delete(item);
            }
        });
    }

    @Override
    protected void initData() {
        loadAddress();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void loadAddress() {
        ModuleUserApi.getAddressList(BQJSPUtils.getMemberId(this), "", page, new JsonCallback<BQJResponse<AddressBean>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<AddressBean>> response) {
                // Responses that arrive while the screen is finishing are dropped before any view
                // is touched.
                if (isFinishing()) return;
                srfCommon.setRefreshing(false);
                AddressBean data = response.body().getData();
                // A failed code or missing data on page 1 leaves the current rows in place. On a
                // later page the counter is rolled back: for example, page 3 failing returns page
                // to 2, so the next load-more requests 3 again.
                if (response.body().getCode() != 0 || data == null) {
                    ToastUtils.showShortToast(AddressManagerActivity.this, response.body().getMessage());
                    if (page > 1) {
                        page--;
                        addressAdapter.loadMoreFail();
                    }
                    return;
                }
                // Null rows on page 1 become an empty list, so the empty view shows.
                if (page == 1) {
                    addressAdapter.setNewData(data.getRows() == null ? new ArrayList<>() : data.getRows());
                } else {
                    addressAdapter.loadMoreComplete();
                    if (data.getRows() != null) {
                        addressAdapter.addData(data.getRows());
                    }
                }
                // When hasNextPage is false, the load-more footer stops. When it is true, the
                // adapter stays ready for the next scroll.
                if (!data.isHasNextPage()) {
                    addressAdapter.loadMoreEnd();
                }
                addressAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BQJResponse<AddressBean>> response) {
                super.onError(response);
                if (isFinishing()) return;
                // This is the same rollback as on the failed-code path: for example, page 2
                // erroring returns page to 1.
                if (page > 1) {
                    page--;
                    addressAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * The server keeps one default, so the list is reloaded after a change.
     */
    private void setDefault(OrderAddressBean item, boolean isDefault) {
        // The list reloads even when the server refuses, so the checkbox, already toggled locally,
        // is redrawn from the server's default flag.
        ModuleUserApi.setDefaultAddress(BQJSPUtils.getMemberId(this), item.getAddressId(), isDefault, new JsonCallback<BQJResponse<Object>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (isFinishing()) return;
                if (response.body().getCode() != 0) {
                    ToastUtils.showShortToast(AddressManagerActivity.this, response.body().getMessage());
                }
                onRefresh();
            }
        });
    }

    private void delete(OrderAddressBean item) {
        ModuleUserApi.deleteAddress(BQJSPUtils.getMemberId(this), item.getAddressId(), new JsonCallback<BQJResponse<Object>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (isFinishing()) return;
                // The server message is toasted for success and failure alike.
                ToastUtils.showShortToast(AddressManagerActivity.this, response.body().getMessage());
                if (response.body().getCode() == 0) {
                    // Only a zero code removes the row. It is removed by object from the adapter's
                    // list without a reload, so page stays as it was.
                    addressAdapter.getData().remove(item);
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page before loading makes the response replace the list rather than append to
        // it.
        page = 1;
        loadAddress();
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfCommon.isRefreshing()) {
            // Completing the load resets the footer so the library can request more later.
            addressAdapter.loadMoreComplete();
            return;
        }
        page++;
        loadAddress();
    }

    /**
     * The row layout has a default checkbox and a delete button. Both are registered as child
     * clicks, which initView dispatches by view id.
     */
    class AddressAdapter extends BaseQuickAdapter<OrderAddressBean, BaseViewHolder> {
        AddressAdapter() {
            super(R.layout.item_address_manager, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderAddressBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_phone, item.getPhone());
            // The full address is the province, city, area and house number joined with no
            // separator.
            helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getHouseNumber());
            CheckBox cbDefault = helper.getView(R.id.cb_default);
            // The checkbox is set from the bean on every bind, so a redraw shows the stored flag
            // rather than a local toggle.
            cbDefault.setChecked(item.isDef());
            helper.addOnClickListener(R.id.cb_default);
            helper.addOnClickListener(R.id.tv_delete);
        }
    }
}
