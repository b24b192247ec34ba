/*
 * Binds the sales-target page holder of InsideCenterActivity to its inflated view. The constructor
 * finds seven views by id and stores them in the holder. It attaches debounced click listeners to
 * the month edit text, the year edit text and the decaler image, and all three call the holder's
 * single onClick. unbind nulls the holder's fields, detaches the three listeners, and throws if it
 * is called a second time.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class InsideCenterActivity$TargetViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private InsideCenterActivity.TargetViewHolder target;

  /**
   * Click views are held apart from the holder fields so unbind can still reach them after those
   * fields are nulled.
   */
  private View tvModifyMonthTargetClick;

  private View tvModifyYearTargetClick;

  private View imgTargetDecalerClick;

  public InsideCenterActivity$TargetViewHolder_ViewBinding(
      final InsideCenterActivity.TargetViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing from the layout
    // or the view has another type.
    target.tvFinishedMonthTarget = Utils.findRequiredViewAsType(source, R.id.tv_finished_month_target, "field 'tvFinishedMonthTarget'", TextView.class);
    target.tvMonthTarget = Utils.findRequiredViewAsType(source, R.id.tv_month_target, "field 'tvMonthTarget'", TextView.class);
    // findRequiredView and then castView, because the view is needed both as a typed field and as
    // a raw View for the listener.
    view = Utils.findRequiredView(source, R.id.tv_modify_month_target, "field 'tvModifyMonthTarget' and method 'onClick'");
    target.tvModifyMonthTarget = Utils.castView(view, R.id.tv_modify_month_target, "field 'tvModifyMonthTarget'", TextView.class);
    tvModifyMonthTargetClick = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFinishedTarget = Utils.findRequiredViewAsType(source, R.id.tv_finished_target, "field 'tvFinishedTarget'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_year_target, "field 'tvModifyYearTarget' and method 'onClick'");
    target.tvModifyYearTarget = Utils.castView(view, R.id.tv_modify_year_target, "field 'tvModifyYearTarget'", TextView.class);
    tvModifyYearTargetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The decaler image shares the same onClick as the two edit texts; the holder switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.img_target_decaler, "field 'imgTargetDecaler' and method 'onClick'");
    target.imgTargetDecaler = Utils.castView(view, R.id.img_target_decaler, "field 'imgTargetDecaler'", ImageView.class);
    imgTargetDecalerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsideCenterActivity.TargetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.tvFinishedMonthTarget = null;
    target.tvMonthTarget = null;
    target.tvModifyMonthTarget = null;
    target.tvFinishedTarget = null;
    target.tvTarget = null;
    target.tvModifyYearTarget = null;
    target.imgTargetDecaler = null;

    // Removing each listener drops the anonymous classes' reference to the holder.
    tvModifyMonthTargetClick.setOnClickListener(null);
    tvModifyMonthTargetClick = null;
    tvModifyYearTargetClick.setOnClickListener(null);
    tvModifyYearTargetClick = null;
    imgTargetDecalerClick.setOnClickListener(null);
    imgTargetDecalerClick = null;
  }
}
