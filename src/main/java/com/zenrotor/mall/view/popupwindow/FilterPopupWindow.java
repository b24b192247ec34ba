/*
 * Fills the shared drop-down list with goods filters fetched from the server, and turns the chosen
 * row into a string for an onFilterChanged listener. The constructor starts the request, and the
 * reply fills the rows below the "不限" row.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.zenrotor.mall.net.JsonCallback;

import java.util.List;

/**
 * Drop-down list of the extra goods filters (GOODS_FILTER), headed by "不限". Choosing one closes
 * the list and reports its value; "不限" reports "". The chosen row is highlighted.
 */
public class FilterPopupWindow extends DropListPopupWindow<GoodsFilterBean> {

    public interface onFilterChanged {
        void onChange(String discount);
    }

    private final onFilterChanged listener;

    public FilterPopupWindow(Activity activity, onFilterChanged listener) {
        super(activity, "不限");
        this.listener = listener;
        // Until this reply arrives the list has no rows at all, not even "不限"; a reply whose code
        // is not 0 leaves only that row.
        ModuleMainApiManager.getGoodsFilter(new JsonCallback<BQJResponse<List<GoodsFilterBean>>>(activity) {
            @Override
            public void onSuccess(Response<BQJResponse<List<GoodsFilterBean>>> response) {
                showOptions(response.body());
            }
        });
    }

    @Override
    String label(GoodsFilterBean item) {
        return item.getName();
    }

    @Override
    String key(GoodsFilterBean item) {
        return item.getValue();
    }

    @Override
    void onChosen(GoodsFilterBean item) {
        // A null item (the "不限" row) and a filter without a value both report "", so the listener
        // cannot tell them apart.
        String value = item == null ? null : item.getValue();
        listener.onChange(value == null ? "" : value);
    }
}
