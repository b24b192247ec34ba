/*
 * Wires a GuideActivity to its layout: the constructor finds the pager, the button and the dot
 * container by id, puts them in the activity's fields and sends button clicks to the activity's
 * onClick. unbind undoes each step. A required view that is missing or of the wrong type makes the
 * lookup throw.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View guideBtnView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public GuideActivity_ViewBinding(GuideActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.guide_btn, "field 'guideBtn' and method 'onClick'");
    target.guideBtn = Utils.castView(view, R.id.guide_btn, "field 'guideBtn'", TextView.class);
    // Kept so unbind can detach the click listener.
    guideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.guideBtn = null;
    target.llDot = null;

    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
  }
}
