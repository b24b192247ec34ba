/*
 * Connects NewProductPreviewActivity to its layout. The constructor looks up the recycler, the
 * swipe-refresh layout and the search image by id inside a root view, stores them in the
 * activity's fields, and sends clicks on the search image to target.onClick(). unbind() undoes all
 * of this and may run only once after construction.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class NewProductPreviewActivity_ViewBinding implements Unbinder {
  private NewProductPreviewActivity target;

  /**
   * Holds the search image so that unbind() can remove the click listener set on it.
   */
  private View view2131296890;

  public NewProductPreviewActivity_ViewBinding(NewProductPreviewActivity target) {
    // With only the activity given, the lookup starts from the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewProductPreviewActivity_ViewBinding(final NewProductPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcvNewProduct = Utils.findRequiredViewAsType(source, R.id.rcv_new_product, "field 'rcvNewProduct'", RecyclerView.class);
    target.swfNewProduct = Utils.findRequiredViewAsType(source, R.id.swf_new_product, "field 'swfNewProduct'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131296890 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one tap leads to a
    // single onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewProductPreviewActivity target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNewProduct = null;
    target.swfNewProduct = null;
    target.imgSearch = null;

    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
