/*
 * Binds IpDiaryCommentAuthPopupWindow's two option images and their two row containers by id, and
 * routes taps on the rows to the popup's onClick through debouncing listeners. The images get no
 * listener, so only the rows respond to taps. unbind clears all four fields and both listeners,
 * and it throws if called twice.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class IpDiaryCommentAuthPopupWindow_ViewBinding implements Unbinder {
  private IpDiaryCommentAuthPopupWindow target;

  private View rlYesView;
  private View rlNoView;

  /**
   * The popup is its own search root, so call this only once its layout is inflated; every lookup
   * is required and throws on a missing id or a wrong type.
   */
  public IpDiaryCommentAuthPopupWindow_ViewBinding(IpDiaryCommentAuthPopupWindow target) {
    this(target, target);
  }

  public IpDiaryCommentAuthPopupWindow_ViewBinding(final IpDiaryCommentAuthPopupWindow target,
                                                   View source) {
    this.target = target;

    View view;
    // The image is bound with a plain typed lookup because it needs no listener, unlike the row
    // that follows.
    target.imgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'imgYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yes, "field 'rlYes' and method 'onClick'");
    target.rlYes = Utils.castView(view, R.id.rl_yes, "field 'rlYes'", LinearLayout.class);
    rlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_no, "field 'rlNo' and method 'onClick'");
    target.rlNo = Utils.castView(view, R.id.rl_no, "field 'rlNo'", LinearLayout.class);
    rlNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IpDiaryCommentAuthPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgYes = null;
    target.rlYes = null;
    target.imgNo = null;
    target.rlNo = null;

    // The row views are kept in separate fields because target's fields are already null by this
    // point.
    rlYesView.setOnClickListener(null);
    rlYesView = null;
    rlNoView.setOnClickListener(null);
    rlNoView = null;
  }
}
