/*
 * Connects an OrderEvaluateActivity to its views. The constructor looks up each required view in a
 * source view, casts it and stores it in the activity's fields, and wires the submit text to the
 * activity's onViewClicked through a debouncing listener. unbind reverses this by clearing the
 * fields it set and detaching that listener, and it may run only once per binding. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set before binding.
 */
package com.zenrotor.mall.module.order.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.zenrotor.mall.old.MyUtils.StarRatingView;

/**
 * Binds OrderEvaluateActivity's views in activity_order_pj; the submit text goes to
 * onViewClicked(View).
 */
public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderEvaluateActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own field has been
   * cleared.
   */
  private View tvOrderEvaluateSubmitView;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // Delegates with the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.orderpjEdt = Utils.findRequiredViewAsType(source, R.id.orderpj_edt, "field 'orderpjEdt'", EditText.class);
    target.orderpjEdt2 = Utils.findRequiredViewAsType(source, R.id.orderpj_edt2, "field 'orderpjEdt2'", EditText.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    // The submit view is looked up once and serves both as the field and as the click source,
    // which is why the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit' and method 'onViewClicked'");
    target.tvOrderEvaluateSubmit = Utils.castView(view, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit'", TextView.class);
    tvOrderEvaluateSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.ordpjKefuname = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuname, "field 'ordpjKefuname'", TextView.class);
    target.ordpjKefuimg = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuimg, "field 'ordpjKefuimg'", ImageView.class);
    target.orderpjWytv1 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv1, "field 'orderpjWytv1'", TextView.class);
    target.ordpjStar1 = Utils.findRequiredViewAsType(source, R.id.ordpj_star1, "field 'ordpjStar1'", StarRatingView.class);
    target.orderpjWytv2 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv2, "field 'orderpjWytv2'", TextView.class);
    target.ordpjStar2 = Utils.findRequiredViewAsType(source, R.id.ordpj_star2, "field 'ordpjStar2'", StarRatingView.class);
    target.orderpjWytv3 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv3, "field 'orderpjWytv3'", TextView.class);
    target.ordpjStar3 = Utils.findRequiredViewAsType(source, R.id.ordpj_star3, "field 'ordpjStar3'", StarRatingView.class);
    target.orderpjWytv4 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv4, "field 'orderpjWytv4'", TextView.class);
    target.ordpjStar4 = Utils.findRequiredViewAsType(source, R.id.ordpj_star4, "field 'ordpjStar4'", StarRatingView.class);
    target.orderpjWytv5 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv5, "field 'orderpjWytv5'", TextView.class);
    target.orderpjWytv6 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv6, "field 'orderpjWytv6'", TextView.class);
    target.ordpjStar6 = Utils.findRequiredViewAsType(source, R.id.ordpj_star6, "field 'ordpjStar6'", StarRatingView.class);
    target.orderpjWytv7 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv7, "field 'orderpjWytv7'", TextView.class);
    target.ordpjStar7 = Utils.findRequiredViewAsType(source, R.id.ordpj_star7, "field 'ordpjStar7'", StarRatingView.class);
    target.orderpjWytv8 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv8, "field 'orderpjWytv8'", TextView.class);
    target.ordpjStar8 = Utils.findRequiredViewAsType(source, R.id.ordpj_star8, "field 'ordpjStar8'", StarRatingView.class);
    target.orderpjWytv9 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv9, "field 'orderpjWytv9'", TextView.class);
    target.ordpjStar9 = Utils.findRequiredViewAsType(source, R.id.ordpj_star9, "field 'ordpjStar9'", StarRatingView.class);
    target.orderpjWytv10 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv10, "field 'orderpjWytv10'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second unbind fails at once instead of clearing fields on an activity that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderpjEdt = null;
    target.orderpjEdt2 = null;
    target.mPhotosSnpl = null;
    target.tvOrderEvaluateSubmit = null;
    target.ordpjKefuname = null;
    target.ordpjKefuimg = null;
    target.orderpjWytv1 = null;
    target.ordpjStar1 = null;
    target.orderpjWytv2 = null;
    target.ordpjStar2 = null;
    target.orderpjWytv3 = null;
    target.ordpjStar3 = null;
    target.orderpjWytv4 = null;
    target.ordpjStar4 = null;
    target.orderpjWytv5 = null;
    target.orderpjWytv6 = null;
    target.ordpjStar6 = null;
    target.orderpjWytv7 = null;
    target.ordpjStar7 = null;
    target.orderpjWytv8 = null;
    target.ordpjStar8 = null;
    target.orderpjWytv9 = null;
    target.ordpjStar9 = null;
    target.orderpjWytv10 = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    tvOrderEvaluateSubmitView.setOnClickListener(null);
    tvOrderEvaluateSubmitView = null;
  }
}
