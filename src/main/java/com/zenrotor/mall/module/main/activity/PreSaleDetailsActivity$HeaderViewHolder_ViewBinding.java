/*
 * Binds the one text view of PreSaleDetailsActivity's header holder from the inflated header view,
 * and clears it again on unbind(). An instance is created through ButterKnife.bind(this, headView)
 * in the holder's constructor.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class PreSaleDetailsActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private PreSaleDetailsActivity.HeaderViewHolder target;

  public PreSaleDetailsActivity$HeaderViewHolder_ViewBinding(
      PreSaleDetailsActivity.HeaderViewHolder target, View source) {
    this.target = target;

    target.productxqTv = Utils.findRequiredViewAsType(source, R.id.productxq_tv, "field 'productxqTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PreSaleDetailsActivity.HeaderViewHolder target = this.target;
    // unbind() may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productxqTv = null;
  }
}
