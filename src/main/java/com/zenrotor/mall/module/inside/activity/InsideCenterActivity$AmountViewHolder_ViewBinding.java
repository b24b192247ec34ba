/*
 * Binds the amount page holder of InsideCenterActivity to its inflated view and detaches it again.
 * The constructor finds six views by id in the source view and stores them in the holder's fields.
 * It also routes clicks on the decaler image and the withdraw text to the holder's single onClick
 * through debounced listeners. unbind clears those fields and listeners, and it may run only once.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class InsideCenterActivity$AmountViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null in unbind, which is how a second unbind is detected.
   */
  private InsideCenterActivity.AmountViewHolder target;

  /**
   * Raw view kept only so unbind can still remove its click listener after the holder's fields are
   * nulled.
   */
  private View imgAmountDecalerClick;

  /**
   * Same role as imgAmountDecalerClick, for the withdraw text.
   */
  private View tvWithDrawClick;

  public InsideCenterActivity$AmountViewHolder_ViewBinding(final InsideCenterActivity.AmountViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The view is looked up once and used twice: cast into the typed field, and kept raw for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_amount_decaler, "field 'imgAmountDecaler' and method 'onClick'");
    target.imgAmountDecaler = Utils.castView(view, R.id.img_amount_decaler, "field 'imgAmountDecaler'", ImageView.class);
    imgAmountDecalerClick = view;
    // Both click targets pass the clicked view to one onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_draw, "field 'tvWithDraw' and method 'onClick'");
    target.tvWithDraw = Utils.castView(view, R.id.tv_with_draw, "field 'tvWithDraw'", TextView.class);
    tvWithDrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYesterdayCommision = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_commision, "field 'tvYesterdayCommision'", TextView.class);
    target.tvTodayCommision = Utils.findRequiredViewAsType(source, R.id.tv_today_commision, "field 'tvTodayCommision'", TextView.class);
    target.tvTotalCommision = Utils.findRequiredViewAsType(source, R.id.tv_total_commision, "field 'tvTotalCommision'", TextView.class);
  }

  @Override
  public void unbind() {
    InsideCenterActivity.AmountViewHolder target = this.target;
    // A second unbind fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.imgAmountDecaler = null;
    target.tvWithDraw = null;
    target.tvYesterdayCommision = null;
    target.tvTodayCommision = null;
    target.tvTotalCommision = null;

    // Removing the listeners drops the anonymous classes' reference to the holder.
    imgAmountDecalerClick.setOnClickListener(null);
    imgAmountDecalerClick = null;
    tvWithDrawClick.setOnClickListener(null);
    tvWithDrawClick = null;
  }
}
