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
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of options under the bar of the mall, headed by a row for "all" (the null
 * item). Choosing a row closes the list and reports it; the chosen row is highlighted.
 */
abstract class DropListPopupWindow<T> extends PopupWindow {

    private final BaseQuickAdapter<T, BaseViewHolder> adapter;
    /** Key of the chosen row; "" is the "all" row. */
    private String checkedKey = "";

    DropListPopupWindow(Activity activity, String allLabel) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_drop_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_popup_option, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                TextView tv = helper.getView(R.id.tv_popup_option);
                tv.setText(item == null ? allLabel : label(item));
                tv.setTextColor(activity.getResources().getColor(checkedKey.equals(keyOf(item)) ? R.color.colormain : R.color.color333333));
            }
        };
        RecyclerView rcv = getContentView().findViewById(R.id.rcv_popup_list);
        rcv.setLayoutManager(new LinearLayoutManager(activity));
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            T item = adapter.getItem(position);
            checkedKey = keyOf(item);
            adapter.notifyDataSetChanged();
            dismiss();
            onChosen(item);
        });
    }

    /** Shows the server's options under the "all" row. */
    void showOptions(BQJResponse<List<T>> body) {
        List<T> list = new ArrayList<>();
        list.add(null);
        if (body.getCode() == 0 && body.getData() != null) {
            list.addAll(body.getData());
        }
        adapter.setNewData(list);
    }

    private String keyOf(T item) {
        String key = item == null ? null : key(item);
        return key == null ? "" : key;
    }

    abstract String label(T item);

    abstract String key(T item);

    /** The chosen option, null for "all". */
    abstract void onChosen(T item);
}
