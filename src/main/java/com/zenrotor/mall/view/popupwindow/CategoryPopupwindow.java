/*
 * Specializes DropListPopupWindow for categories. label and key supply each category's name and
 * id, and onChosen turns a pick into a listener call. The constructor starts fetching the category
 * list immediately and passes the response body to showOptions when it arrives.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.zenrotor.mall.net.JsonCallback;

import java.util.List;

/**
 * Drop-down list of the goods categories (CATEGORY_LIST), headed by "全部分类". Choosing one closes
 * the list and reports it; "全部分类" reports a reset. The chosen row is highlighted.
 */
public class CategoryPopupwindow extends DropListPopupWindow<CategoryBean> {

    public interface onCategoryChanged {
        void onCategoryReset();

        void onCategoryChanged(String categoryId, String categoryName);
    }

    private final onCategoryChanged listener;

    public CategoryPopupwindow(Activity activity, onCategoryChanged listener) {
        super(activity, "全部分类");
        this.listener = listener;
        // Sent from the constructor, so results arrive asynchronously. Until onSuccess runs,
        // showOptions has received no categories.
        ModuleMainApiManager.getCategoryList(new JsonCallback<BQJResponse<List<CategoryBean>>>(activity) {
            @Override
            public void onSuccess(Response<BQJResponse<List<CategoryBean>>> response) {
                showOptions(response.body());
            }
        });
    }

    @Override
    String label(CategoryBean item) {
        return item.getCategoryName();
    }

    @Override
    String key(CategoryBean item) {
        return item.getCategoryId();
    }

    @Override
    void onChosen(CategoryBean item) {
        // A null item stands for the catch-all entry and maps to a reset instead of a category.
        if (item == null) {
            listener.onCategoryReset();
        } else {
            listener.onCategoryChanged(item.getCategoryId(), item.getCategoryName());
        }
    }
}
