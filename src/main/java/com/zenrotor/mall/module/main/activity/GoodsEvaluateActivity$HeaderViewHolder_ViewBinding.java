/*
 * Binds the five views of the rating header (the favourable-rate text and four RatingBars) into
 * the holder's fields, and unbind clears them again. unbind may run only once; a second call
 * throws.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.old.MyUtils.RatingBars;

/**
 * Binds the rating header (view_goods_evaluate_header) of GoodsEvaluateActivity. ButterKnife finds
 * this class by the holder's binary name plus "_ViewBinding".
 */
public class GoodsEvaluateActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity.HeaderViewHolder target;

  @UiThread
  public GoodsEvaluateActivity$HeaderViewHolder_ViewBinding(GoodsEvaluateActivity.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or its view
    // has another type, so a layout mismatch surfaces at bind time rather than as a null later.
    target.tvFavorableRate = Utils.findRequiredViewAsType(source, R.id.tv_favorable_rate, "field 'tvFavorableRate'", TextView.class);
    target.rbUpdateSpeed = Utils.findRequiredViewAsType(source, R.id.rb_update_speed, "field 'rbUpdateSpeed'", RatingBars.class);
    target.rbFashionBeautiful = Utils.findRequiredViewAsType(source, R.id.rb_fashion_beautiful, "field 'rbFashionBeautiful'", RatingBars.class);
    target.rbQuality = Utils.findRequiredViewAsType(source, R.id.rb_quality, "field 'rbQuality'", RatingBars.class);
    target.rbMadeInChina = Utils.findRequiredViewAsType(source, R.id.rb_made_in_china, "field 'rbMadeInChina'", RatingBars.class);
  }

  @Override
  public void unbind() {
    GoodsEvaluateActivity.HeaderViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the bound views.
    target.tvFavorableRate = null;
    target.rbUpdateSpeed = null;
    target.rbFashionBeautiful = null;
    target.rbQuality = null;
    target.rbMadeInChina = null;
  }
}
