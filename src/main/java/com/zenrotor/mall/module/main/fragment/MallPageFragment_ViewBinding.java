/*
 * Binds the views of the mall page fragment's layout to that fragment and wires seven of them to
 * its click handler. The constructor finds each view by id, checks its type and writes it into the
 * fragment's field, so it must run after the layout is inflated. The seven clickable views are
 * also kept in private fields here. unbind later uses them to detach the listeners. The fragment's
 * fields are nulled at the same time. unbind is meant to be called once, and a second call throws.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class MallPageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It is set to null by unbind, and that null is the marker
     * that the bindings are cleared.
     */
    private MallPageFragment target;

    public MallPageFragment_ViewBinding(MallPageFragment target, View source) {
        this.target = target;

        // findRequiredView fails with an exception when the id is absent from source. The
        // description string is the text that exception names.
        View view = Utils.findRequiredView(source, R.id.img_list_style_change, "field 'imgListStyleChange' and method 'onClick'");
        // castView checks that the found view really is an ImageView, and a type mismatch fails
        // here rather than at first use.
        target.imgListStyleChange = Utils.castView(view, R.id.img_list_style_change, "field 'imgListStyleChange'", ImageView.class);
        // The raw view is kept so unbind can remove its listener even after the fragment's field
        // has been nulled.
        imgListStyleChangeView = view;
        // The debouncing listener ignores a repeat click that arrives before its shared re-enable
        // runs on the main loop, so a fast double tap reaches onClick once.
        imgListStyleChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same onClick, and the fragment tells them apart by
                // v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_synthesis, "field 'tvSynthesis' and method 'onClick'");
        target.tvSynthesis = Utils.castView(view, R.id.tv_synthesis, "field 'tvSynthesis'", TextView.class);
        tvSynthesisView = view;
        tvSynthesisView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one findRequiredViewAsType call and
        // need no private field.
        target.llDropDown = Utils.findRequiredViewAsType(source, R.id.ll_drop_down, "field 'llDropDown'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");
        target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
        tvSalesView = view;
        tvSalesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        llPriceView = view;
        llPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
        target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        llFilterView = view;
        llFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        tvCategoryView = view;
        tvCategoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rcvMallList = Utils.findRequiredViewAsType(source, R.id.rcv_mall_list, "field 'rcvMallList'", RecyclerView.class);
        target.rcvMallGrid = Utils.findRequiredViewAsType(source, R.id.rcv_mall_grid, "field 'rcvMallGrid'", RecyclerView.class);
        target.srfMallList = Utils.findRequiredViewAsType(source, R.id.srf_mall_list, "field 'srfMallList'", SwipeRefreshLayout.class);
        // viewMask is bound as a plain View, so no cast is needed.
        target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        llSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgReturnTop = Utils.findRequiredViewAsType(source, R.id.img_return_top, "field 'imgReturnTop'", ImageView.class);
    }

    /**
     * These seven fields are only set by the constructor and are read by unbind to detach
     * listeners.
     */
    private View imgListStyleChangeView;
    private View tvSynthesisView;
    private View tvSalesView;
    private View llPriceView;
    private View llFilterView;
    private View tvCategoryView;
    private View llSearchView;

    @Override
    public void unbind() {
        MallPageFragment t = this.target;
        // A second unbind sees the null target and throws instead of clearing twice.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's fields keeps it from holding views after the binding is released.
        t.imgListStyleChange = null;
        t.tvSynthesis = null;
        t.llDropDown = null;
        t.tvSales = null;
        t.tvPrice = null;
        t.imgPrice = null;
        t.llPrice = null;
        t.tvFilter = null;
        t.imgFilter = null;
        t.llFilter = null;
        t.tvCategory = null;
        t.rcvMallList = null;
        t.rcvMallGrid = null;
        t.srfMallList = null;
        t.viewMask = null;
        t.llSearch = null;
        t.imgReturnTop = null;
        // Removing the listener drops the anonymous listener, which holds a reference to the
        // fragment, before the view reference is cleared.
        imgListStyleChangeView.setOnClickListener(null);
        imgListStyleChangeView = null;
        tvSynthesisView.setOnClickListener(null);
        tvSynthesisView = null;
        tvSalesView.setOnClickListener(null);
        tvSalesView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
        llFilterView.setOnClickListener(null);
        llFilterView = null;
        tvCategoryView.setOnClickListener(null);
        tvCategoryView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
