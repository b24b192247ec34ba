/*
 * ButterKnife binding for FeedBackActivity: it finds the text field, the media layout and the
 * submit button, stores them in the activity, and sends submit taps to the activity's no-argument
 * onClick. unbind clears those fields and the button's listener, and throws if it is run a second
 * time.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Held only so unbind can detach the submit button's listener.
   */
  private View view2131296429;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    // The view with id mpl_img_layout must be a MaskProgressLayout, or the lookup throws.
    target.mplImgLayout = Utils.findRequiredViewAsType(source, R.id.mpl_img_layout, "field 'mplImgLayout'", MaskProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296429 = view;
    // Debouncing reduces quick repeat taps to one call, so a double tap does not submit the same
    // feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // The target is cleared on the first call, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackContent = null;
    target.mplImgLayout = null;
    target.btnSubmit = null;

    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
