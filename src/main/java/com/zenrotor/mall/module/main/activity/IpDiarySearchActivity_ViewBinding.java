/*
 * Connects IpDiarySearchActivity's view fields to layout views by id and sends clicks on the back
 * and search views to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the root, so it needs the content view to be set already. unbind undoes the work by
 * nulling the fields and removing both click listeners, and it can succeed only once.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public class IpDiarySearchActivity_ViewBinding implements Unbinder {
    private IpDiarySearchActivity target;

    /**
     * These views are kept so unbind can remove the click listeners it set.
     */
    private View imgSerachBackView;
    private View tvSearchView;

    public IpDiarySearchActivity_ViewBinding(IpDiarySearchActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public IpDiarySearchActivity_ViewBinding(final IpDiarySearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the layout lacks this id, so a
        // renamed id shows up at binding time.
        view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
        target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
        imgSerachBackView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap on search
        // sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
        target.rcvIpDiary = Utils.findRequiredViewAsType(source, R.id.rcv_ip_diary, "field 'rcvIpDiary'", RecyclerView.class);
        target.srfIpDiary = Utils.findRequiredViewAsType(source, R.id.srf_ip_diary, "field 'srfIpDiary'", SwipeRefreshLayout.class);
        target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
        target.flIpDiaryContainer = Utils.findRequiredViewAsType(source, R.id.fl_ip_diary_container, "field 'flIpDiaryContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        IpDiarySearchActivity target = this.target;
        // Clearing target first makes any second unbind call throw instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSerachBack = null;
        target.etSerachKeyword = null;
        target.tvSearch = null;
        target.searchToolbar = null;
        target.rcvIpDiary = null;
        target.srfIpDiary = null;
        target.imageWatcher = null;
        target.flIpDiaryContainer = null;

        imgSerachBackView.setOnClickListener(null);
        imgSerachBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
