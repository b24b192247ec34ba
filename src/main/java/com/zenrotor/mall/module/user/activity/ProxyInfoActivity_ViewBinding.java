/*
 * Binds ProxyInfoActivity's avatar, nickname and level views, its five remark boxes and its submit
 * button under the given root, and forwards debounced submit clicks to onClick(View). Each lookup
 * fails with an exception naming the field if the view is absent or of another type. unbind()
 * clears the nine fields and the listener, and can be called only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

/**
 * Binds ProxyInfoActivity's views by id and sends the clicks of its buttons to onClick(View).
 */
public class ProxyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null here means the bindings are already
     * cleared.
     */
    private ProxyInfoActivity target;

    /**
     * The binder's own handle on the submit button, so unbind() can detach the listener after the
     * activity's field is nulled.
     */
    private View viewBtnSubmit;

    /**
     * Uses the window's decor view as the root, which requires the content layout to be set
     * already.
     */
    public ProxyInfoActivity_ViewBinding(ProxyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProxyInfoActivity_ViewBinding(final ProxyInfoActivity target, View source) {
        this.target = target;

        View view;
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.etRemarkName = Utils.findRequiredViewAsType(source, R.id.et_remark_name, "field 'etRemarkName'", EditText.class);
        target.etRemarkLabel = Utils.findRequiredViewAsType(source, R.id.et_remark_label, "field 'etRemarkLabel'", EditText.class);
        target.etRemarkMobile = Utils.findRequiredViewAsType(source, R.id.et_remark_mobile, "field 'etRemarkMobile'", EditText.class);
        target.etRemarkAddress = Utils.findRequiredViewAsType(source, R.id.et_remark_address, "field 'etRemarkAddress'", EditText.class);
        target.etRemarkInfo = Utils.findRequiredViewAsType(source, R.id.et_remark_info, "field 'etRemarkInfo'", EditText.class);
        // The button is fetched as a plain View, for the listener, and then cast for the field.
        // The message names the onClick method too, for the error raised if it is missing.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // Debounced, so a tap arriving before clicks are re-enabled on the main thread does not
        // trigger a second save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProxyInfoActivity target = this.target;
        // A second call throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.tvNickname = null;
        target.tvLevel = null;
        target.etRemarkName = null;
        target.etRemarkLabel = null;
        target.etRemarkMobile = null;
        target.etRemarkAddress = null;
        target.etRemarkInfo = null;
        target.btnSubmit = null;

        // The listener captured the activity, so it is removed here to let go of it.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
