/*
 * Fills SearchAgentActivity's seven view fields from the layout and forwards taps on the search
 * text and the choose button to its onClick. The other five views are plain lookups with no
 * listener. unbind clears everything and may run only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds SearchAgentActivity's views by id and sends the clicks of its buttons to onClick(View).
 */
public class SearchAgentActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it doubles as the already-unbound flag.
     */
    private SearchAgentActivity target;

    /**
     * Held only so unbind can remove their listeners.
     */
    private View viewTvSearch;
    private View viewBtnChoose;

    public SearchAgentActivity_ViewBinding(SearchAgentActivity target) {
        // Binds against the window's decor view, which holds the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SearchAgentActivity_ViewBinding(final SearchAgentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type, so a
        // layout change shows up at bind time.
        target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        // Debounced, so rapid repeat taps are dropped before onClick, which tells the two views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The result panel and its children are bound even though the panel is hidden; initView
        // and the search callback switch its visibility.
        target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvStaffId = Utils.findRequiredViewAsType(source, R.id.tv_staff_id, "field 'tvStaffId'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onClick'");
        target.btnChoose = Utils.castView(view, R.id.btn_choose, "field 'btnChoose'", Button.class);
        viewBtnChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchAgentActivity target = this.target;
        // A second call throws instead of working on state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchKeyword = null;
        target.tvSearch = null;
        target.llAgent = null;
        target.imgHead = null;
        target.tvStaffId = null;
        target.tvInviteCode = null;
        target.btnChoose = null;

        // Detaching the listeners removes the anonymous classes' hold on the activity from these
        // views.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewBtnChoose.setOnClickListener(null);
        viewBtnChoose = null;
    }
}
