/**
 * Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout.TagAdapter), written from this
 * app's calls: the items of a TagFlowLayout and the view made for each.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> tagData;

    public TagAdapter(List<T> data) {
        tagData = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return tagData.size();
    }

    public T getItem(int position) {
        return tagData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
