/*
 * Binds IpDiaryLookAuthPopupWindow's three option images and three row layouts by id, and wires
 * only the rows to the popup's onClick through debouncing listeners. Each row is stored twice: in
 * the popup's field, and in a private field here so unbind can remove its listener after the
 * popup's fields are cleared. unbind works once and throws on a second call.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class IpDiaryLookAuthPopupWindow_ViewBinding implements Unbinder {
  private IpDiaryLookAuthPopupWindow target;

  private View pprl1View;
  private View pprl2View;
  private View pprl3View;

  /**
   * Searches the popup itself, so its layout must be inflated first; a missing id or a view of the
   * wrong type throws.
   */
  public IpDiaryLookAuthPopupWindow_ViewBinding(IpDiaryLookAuthPopupWindow target) {
    this(target, target);
  }

  public IpDiaryLookAuthPopupWindow_ViewBinding(final IpDiaryLookAuthPopupWindow target,
                                                View source) {
    this.target = target;

    View view;
    target.ipfbPpimg1 = Utils.findRequiredViewAsType(source, R.id.ipfb_ppimg1, "field 'ipfbPpimg1'", ImageView.class);
    // findRequiredView and castView are separate steps so the same View can both fill the typed
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.ipfb_pprl1, "field 'ipfbPprl1' and method 'onClick'");
    target.ipfbPprl1 = Utils.castView(view, R.id.ipfb_pprl1, "field 'ipfbPprl1'", AutoRelativeLayout.class);
    pprl1View = view;
    // Quick repeated taps are dropped by the debouncing listener, so one tap triggers one
    // selection and one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ipfbPpimg2 = Utils.findRequiredViewAsType(source, R.id.ipfb_ppimg2, "field 'ipfbPpimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ipfb_pprl2, "field 'ipfbPprl2' and method 'onClick'");
    target.ipfbPprl2 = Utils.castView(view, R.id.ipfb_pprl2, "field 'ipfbPprl2'", AutoRelativeLayout.class);
    pprl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ipfbPpimg3 = Utils.findRequiredViewAsType(source, R.id.ipfb_ppimg3, "field 'ipfbPpimg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ipfb_pprl3, "field 'ipfbPprl3' and method 'onClick'");
    target.ipfbPprl3 = Utils.castView(view, R.id.ipfb_pprl3, "field 'ipfbPprl3'", AutoRelativeLayout.class);
    pprl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IpDiaryLookAuthPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else lets the null check above catch a second call.
    this.target = null;

    target.ipfbPpimg1 = null;
    target.ipfbPprl1 = null;
    target.ipfbPpimg2 = null;
    target.ipfbPprl2 = null;
    target.ipfbPpimg3 = null;
    target.ipfbPprl3 = null;

    pprl1View.setOnClickListener(null);
    pprl1View = null;
    pprl2View.setOnClickListener(null);
    pprl2View = null;
    pprl3View.setOnClickListener(null);
    pprl3View = null;
  }
}
