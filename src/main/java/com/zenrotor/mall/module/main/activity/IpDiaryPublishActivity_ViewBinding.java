/*
 * Links IpDiaryPublishActivity to its layout. It looks up each view by id under a root, stores it
 * in the matching activity field, and for five of them installs a click listener that forwards to
 * the activity's onClick. It keeps its own reference to each clickable view so that unbind can
 * detach the listeners after clearing the activity's fields. A second unbind throws.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

public class IpDiaryPublishActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the bindings as cleared.
   */
  private IpDiaryPublishActivity target;

  /**
   * Held separately so unbind can still reach the view after the activity's field has been nulled.
   */
  private View imgPublishView;

  private View tvAuthLookView;

  private View llAuthLookView;

  private View imgAuthPushView;

  private View llAuthCommentView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole content hierarchy.
   */
  public IpDiaryPublishActivity_ViewBinding(IpDiaryPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IpDiaryPublishActivity_ViewBinding(final IpDiaryPublishActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id fails with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.img_publish, "field 'imgPublish' and method 'onClick'");
    target.imgPublish = Utils.castView(view, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    imgPublishView = view;
    // The listener is debounced, so rapid repeated taps are collapsed before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only need a typed lookup and get no listener.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mplImgLayout = Utils.findRequiredViewAsType(source, R.id.mpl_img_layout, "field 'mplImgLayout'", MaskProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_look, "field 'tvAuthLook' and method 'onClick'");
    target.tvAuthLook = Utils.castView(view, R.id.tv_auth_look, "field 'tvAuthLook'", TextView.class);
    tvAuthLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth_look, "field 'llAuthLook' and method 'onClick'");
    target.llAuthLook = Utils.castView(view, R.id.ll_auth_look, "field 'llAuthLook'", LinearLayout.class);
    llAuthLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_auth_push, "field 'imgAuthPush' and method 'onClick'");
    target.imgAuthPush = Utils.castView(view, R.id.img_auth_push, "field 'imgAuthPush'", ImageView.class);
    imgAuthPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The push row gets no listener; the activity only sets its visibility.
    target.llAuthPush = Utils.findRequiredViewAsType(source, R.id.ll_auth_push, "field 'llAuthPush'", LinearLayout.class);
    target.tvAuthComment = Utils.findRequiredViewAsType(source, R.id.tv_auth_comment, "field 'tvAuthComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auth_comment, "field 'llAuthComment' and method 'onClick'");
    target.llAuthComment = Utils.castView(view, R.id.ll_auth_comment, "field 'llAuthComment'", LinearLayout.class);
    llAuthCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IpDiaryPublishActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views.
    target.imgPublish = null;
    target.etContent = null;
    target.mplImgLayout = null;
    target.tvAuthLook = null;
    target.llAuthLook = null;
    target.imgAuthPush = null;
    target.llAuthPush = null;
    target.tvAuthComment = null;
    target.llAuthComment = null;

    // Detaches each listener, whose closure captures the activity, before dropping the view
    // reference.
    imgPublishView.setOnClickListener(null);
    imgPublishView = null;
    tvAuthLookView.setOnClickListener(null);
    tvAuthLookView = null;
    llAuthLookView.setOnClickListener(null);
    llAuthLookView = null;
    imgAuthPushView.setOnClickListener(null);
    imgAuthPushView = null;
    llAuthCommentView.setOnClickListener(null);
    llAuthCommentView = null;
  }
}
