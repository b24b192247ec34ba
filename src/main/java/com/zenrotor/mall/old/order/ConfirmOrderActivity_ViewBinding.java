/*
 * Binds the order-confirmation screen's views by resource id into fields of ConfirmOrderActivity.
 * Clicks on seven of those views go to the activity's single onViewClicked method, which must tell
 * them apart by the clicked view: the go-back image, the five confirmo_wyrl rows and confirmo_btn.
 * Each lookup is required, so the layout must be set before construction and must contain every id
 * with the expected type. The local variable view is reused for each clickable lookup and then
 * saved in a matching field so unbind can detach its listener. unbind may run once; it nulls all
 * thirty bound fields and clears the seven listeners.
 */
package com.zenrotor.mall.old.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null as the sign that it has already
   * run.
   */
  private ConfirmOrderActivity target;

  /**
   * These seven view fields hold only the clickable views. Every other bound view needs no cleanup
   * beyond nulling the activity's field.
   */
  private View confirmoGobackView;

  private View confirmoWyrl1View;

  private View confirmoWyrl2View;

  private View confirmoWyrl3View;

  private View confirmoWyrl4View;

  private View confirmoWyrl5View;

  private View confirmoBtnView;

  /**
   * The root is the decor view, so the activity's content view must be set first. Otherwise
   * findRequiredView throws at confirmo_goback, the first lookup.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are called separately so the same view serves both as the
    // typed field and as the listener holder. A type mismatch throws, naming the field from the
    // description.
    view = Utils.findRequiredView(source, R.id.confirmo_goback, "field 'confirmoGoback' and method 'onViewClicked'");
    target.confirmoGoback = Utils.castView(view, R.id.confirmo_goback, "field 'confirmoGoback'", ImageView.class);
    confirmoGobackView = view;
    // Each listener captures the final target parameter, so clicks still reach the activity after
    // this.target is nulled. Clearing the listener in unbind is what stops that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.confirmoToolbar = Utils.findRequiredViewAsType(source, R.id.confirmo_toolbar, "field 'confirmoToolbar'", Toolbar.class);
    target.confirmoWyimg = Utils.findRequiredViewAsType(source, R.id.confirmo_wyimg, "field 'confirmoWyimg'", ImageView.class);
    target.confirmoName = Utils.findRequiredViewAsType(source, R.id.confirmo_name, "field 'confirmoName'", TextView.class);
    target.confirmoPhone = Utils.findRequiredViewAsType(source, R.id.confirmo_phone, "field 'confirmoPhone'", TextView.class);
    target.confirmoDizhi = Utils.findRequiredViewAsType(source, R.id.confirmo_dizhi, "field 'confirmoDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl1, "field 'confirmoWyrl1' and method 'onViewClicked'");
    // Rows are bound as AutoRelativeLayout. If the layout declares another type, castView throws
    // IllegalStateException.
    target.confirmoWyrl1 = Utils.castView(view, R.id.confirmo_wyrl1, "field 'confirmoWyrl1'", AutoRelativeLayout.class);
    confirmoWyrl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.confirmoRv = Utils.findRequiredViewAsType(source, R.id.confirmo_rv, "field 'confirmoRv'", RecyclerView.class);
    target.confirmoWytv2 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv2, "field 'confirmoWytv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl2, "field 'confirmoWyrl2' and method 'onViewClicked'");
    target.confirmoWyrl2 = Utils.castView(view, R.id.confirmo_wyrl2, "field 'confirmoWyrl2'", AutoRelativeLayout.class);
    confirmoWyrl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.confirmoWytv3 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv3, "field 'confirmoWytv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl3, "field 'confirmoWyrl3' and method 'onViewClicked'");
    target.confirmoWyrl3 = Utils.castView(view, R.id.confirmo_wyrl3, "field 'confirmoWyrl3'", AutoRelativeLayout.class);
    confirmoWyrl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // confirmoWytv4 is bound as EditText, unlike the other confirmo_wytv fields, which are
    // TextView. A plain TextView at this id would make this lookup throw.
    target.confirmoWytv4 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv4, "field 'confirmoWytv4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl4, "field 'confirmoWyrl4' and method 'onViewClicked'");
    target.confirmoWyrl4 = Utils.castView(view, R.id.confirmo_wyrl4, "field 'confirmoWyrl4'", AutoRelativeLayout.class);
    confirmoWyrl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.confirmoWytv5 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv5, "field 'confirmoWytv5'", TextView.class);
    // tvDiscountAmount follows a different id naming pattern but is looked up the same way and is
    // also required.
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl5, "field 'confirmoWyrl5' and method 'onViewClicked'");
    target.confirmoWyrl5 = Utils.castView(view, R.id.confirmo_wyrl5, "field 'confirmoWyrl5'", AutoRelativeLayout.class);
    confirmoWyrl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.confirmoPrice = Utils.findRequiredViewAsType(source, R.id.confirmo_price, "field 'confirmoPrice'", TextView.class);
    target.confirmoWygongji = Utils.findRequiredViewAsType(source, R.id.confirmo_wygongji, "field 'confirmoWygongji'", TextView.class);
    target.confirmoCount = Utils.findRequiredViewAsType(source, R.id.confirmo_count, "field 'confirmoCount'", TextView.class);
    // The submit button shares onViewClicked with the back image and the rows. The debouncing flag
    // is shared by every debouncing listener, so after one click no bound click fires again until
    // the posted reset runs.
    view = Utils.findRequiredView(source, R.id.confirmo_btn, "field 'confirmoBtn' and method 'onViewClicked'");
    target.confirmoBtn = Utils.castView(view, R.id.confirmo_btn, "field 'confirmoBtn'", Button.class);
    confirmoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.confirmoZongji = Utils.findRequiredViewAsType(source, R.id.confirmo_zongji, "field 'confirmoZongji'", TextView.class);
    target.confirmoZanwu = Utils.findRequiredViewAsType(source, R.id.confirmo_zanwu, "field 'confirmoZanwu'", TextView.class);
    target.confirmoWygoback = Utils.findRequiredViewAsType(source, R.id.confirmo_wygoback, "field 'confirmoWygoback'", ImageView.class);
    target.confirmoWygoback2 = Utils.findRequiredViewAsType(source, R.id.confirmo_wygoback2, "field 'confirmoWygoback2'", ImageView.class);
    // The fields from here to the end have no listener and are only nulled in unbind.
    target.confirmoBottomRl = Utils.findRequiredViewAsType(source, R.id.confirmo_bottom_rl, "field 'confirmoBottomRl'", AutoRelativeLayout.class);
    target.confirmoGege = Utils.findRequiredViewAsType(source, R.id.confirmo_gege, "field 'confirmoGege'", TextView.class);
    target.confirmoWygobackfxs = Utils.findRequiredViewAsType(source, R.id.confirmo_wygobackfxs, "field 'confirmoWygobackfxs'", ImageView.class);
    target.confirmoWytvfxs = Utils.findRequiredViewAsType(source, R.id.confirmo_wytvfxs, "field 'confirmoWytvfxs'", TextView.class);
    target.confirmoWyrfxs = Utils.findRequiredViewAsType(source, R.id.confirmo_wyrfxs, "field 'confirmoWyrfxs'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before nulling the fields, so a second call throws "Bindings already
    // cleared." instead of repeating the work.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmoGoback = null;
    target.confirmoToolbar = null;
    target.confirmoWyimg = null;
    target.confirmoName = null;
    target.confirmoPhone = null;
    target.confirmoDizhi = null;
    target.confirmoWyrl1 = null;
    target.confirmoRv = null;
    target.confirmoWytv2 = null;
    target.confirmoWyrl2 = null;
    target.confirmoWytv3 = null;
    target.confirmoWyrl3 = null;
    target.confirmoWytv4 = null;
    target.confirmoWyrl4 = null;
    target.confirmoWytv5 = null;
    target.tvDiscountAmount = null;
    target.confirmoWyrl5 = null;
    target.confirmoPrice = null;
    target.confirmoWygongji = null;
    target.confirmoCount = null;
    target.confirmoBtn = null;
    target.confirmoZongji = null;
    target.confirmoZanwu = null;
    target.confirmoWygoback = null;
    target.confirmoWygoback2 = null;
    target.confirmoBottomRl = null;
    target.confirmoGege = null;
    target.confirmoWygobackfxs = null;
    target.confirmoWytvfxs = null;
    target.confirmoWyrfxs = null;

    // Each listener view is non-null here, because the constructor either set all seven or threw
    // before returning.
    confirmoGobackView.setOnClickListener(null);
    confirmoGobackView = null;
    confirmoWyrl1View.setOnClickListener(null);
    confirmoWyrl1View = null;
    confirmoWyrl2View.setOnClickListener(null);
    confirmoWyrl2View = null;
    confirmoWyrl3View.setOnClickListener(null);
    confirmoWyrl3View = null;
    confirmoWyrl4View.setOnClickListener(null);
    confirmoWyrl4View = null;
    confirmoWyrl5View.setOnClickListener(null);
    confirmoWyrl5View = null;
    confirmoBtnView.setOnClickListener(null);
    confirmoBtnView = null;
  }
}
