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
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.zenrotor.mall.net.JsonCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the goods categories (CATEGORY_LIST), headed by "全部分类". Choosing one closes
 * the list and reports it; "全部分类" reports a reset. The chosen row is highlighted.
 */
public class CategoryPopupwindow extends PopupWindow {

    public interface onCategoryChanged {
        void onCategoryReset();

        void onCategoryChanged(String categoryId, String categoryName);
    }

    private final Activity activity;
    private final CategoryAdapter adapter = new CategoryAdapter();
    /** Id of the chosen category; "" is all categories. */
    private String checkedId = "";

    public CategoryPopupwindow(Activity activity, onCategoryChanged listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_drop_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        RecyclerView rcv = getContentView().findViewById(R.id.rcv_popup_list);
        rcv.setLayoutManager(new LinearLayoutManager(activity));
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            CategoryBean bean = adapter.getItem(position);
            dismiss();
            if (bean == null) {
                checkedId = "";
                listener.onCategoryReset();
            } else {
                checkedId = bean.getCategoryId();
                listener.onCategoryChanged(bean.getCategoryId(), bean.getCategoryName());
            }
            adapter.notifyDataSetChanged();
        });
        loadCategories();
    }

    private void loadCategories() {
        ModuleMainApiManager.getCategoryList(new JsonCallback<BQJResponse<List<CategoryBean>>>(activity) {
            @Override
            public void onSuccess(Response<BQJResponse<List<CategoryBean>>> response) {
                List<CategoryBean> list = new ArrayList<>();
                // The null row stands for all categories.
                list.add(null);
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    list.addAll(response.body().getData());
                }
                adapter.setNewData(list);
            }
        });
    }

    private class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
        CategoryAdapter() {
            super(R.layout.item_popup_option, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryBean item) {
            String id = item == null ? "" : item.getCategoryId();
            TextView tv = helper.getView(R.id.tv_popup_option);
            tv.setText(item == null ? "全部分类" : item.getCategoryName());
            tv.setTextColor(activity.getResources().getColor(checkedId.equals(id) ? R.color.colormain : R.color.color333333));
        }
    }
}
