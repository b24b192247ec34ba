package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.zenrotor.mall.net.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the extra goods filters (GOODS_FILTER), headed by "不限". Choosing one closes
 * the list and reports its value; "不限" reports "". The chosen row is highlighted.
 */
public class FilterPopupWindow extends PopupWindow {

    public interface onFilterChanged {
        void onChange(String discount);
    }

    private final Activity activity;
    private final FilterAdapter adapter = new FilterAdapter();
    private String checkedValue = "";

    public FilterPopupWindow(Activity activity, onFilterChanged listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_drop_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        RecyclerView rcv = getContentView().findViewById(R.id.rcv_popup_list);
        rcv.setLayoutManager(new LinearLayoutManager(activity));
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            GoodsFilterBean bean = adapter.getItem(position);
            checkedValue = bean == null || bean.getValue() == null ? "" : bean.getValue();
            adapter.notifyDataSetChanged();
            dismiss();
            listener.onChange(checkedValue);
        });
        loadFilters();
    }

    private void loadFilters() {
        ModuleMainApiManager.getGoodsFilter(new JsonCallback<BQJResponse<List<GoodsFilterBean>>>(activity) {
            @Override
            public void onSuccess(Response<BQJResponse<List<GoodsFilterBean>>> response) {
                List<GoodsFilterBean> list = new ArrayList<>();
                // The null row stands for no extra filter.
                list.add(null);
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    list.addAll(response.body().getData());
                }
                adapter.setNewData(list);
            }
        });
    }

    private class FilterAdapter extends BaseQuickAdapter<GoodsFilterBean, BaseViewHolder> {
        FilterAdapter() {
            super(R.layout.item_popup_option, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsFilterBean item) {
            String value = item == null || item.getValue() == null ? "" : item.getValue();
            TextView tv = helper.getView(R.id.tv_popup_option);
            tv.setText(item == null ? "不限" : item.getName());
            tv.setTextColor(activity.getResources().getColor(checkedValue.equals(value) ? R.color.colormain : R.color.color333333));
        }
    }
}
