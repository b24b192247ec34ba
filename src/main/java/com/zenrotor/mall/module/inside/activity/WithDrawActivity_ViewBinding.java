/*
 * Binds WithDrawActivity's fifteen view fields by id and routes clicks on five of them to its
 * onClick(View) using ButterKnife helpers, and unbind clears all of it. Each clickable view is
 * kept in its own field because its listener captures the activity, and unbind must detach those
 * listeners so the views no longer reach it. The one-argument constructor searches the activity
 * window's decor view, so the content layout must be set first.
 */
package com.zenrotor.mall.module.inside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null, the bindings are live.
   */
  private WithDrawActivity target;

  /**
   * References to the five clickable views, held only so that unbind can remove their listeners.
   */
  private View imgWithDrawDeclareClick;
  private View tvPayServiceClick;
  private View btnWithDrawClick;
  private View llWithDrawAccountClick;
  private View llBackTaxClick;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into its field, remembered,
    // and then given a listener.
    View view;
    // Required lookups throw when the id is missing from the layout, and the message names the
    // field. findRequiredViewAsType also casts the view to the given class.
    target.tvWithDrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_desc, "field 'tvWithDrawDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_with_draw_declare, "field 'imgWithDrawDeclare' and method 'onClick'");
    target.imgWithDrawDeclare = Utils.castView(view, R.id.img_with_draw_declare, "field 'imgWithDrawDeclare'", ImageView.class);
    imgWithDrawDeclareClick = view;
    // ButterKnife's debouncing listener drops a click that closely follows another. It then hands
    // the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    target.imgHeadPic = Utils.findRequiredViewAsType(source, R.id.img_head_pic, "field 'imgHeadPic'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvWithDrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_amount, "field 'tvWithDrawAmount'", TextView.class);
    target.tvActureAmount = Utils.findRequiredViewAsType(source, R.id.tv_acture_amount, "field 'tvActureAmount'", TextView.class);
    target.cbPayPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_pay_privacy, "field 'cbPayPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_service, "field 'tvPayService' and method 'onClick'");
    target.tvPayService = Utils.castView(view, R.id.tv_pay_service, "field 'tvPayService'", TextView.class);
    tvPayServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The withdraw button goes through the same onClick, which opens the pay-password dialog for
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_with_draw, "field 'btnWithDraw' and method 'onClick'");
    target.btnWithDraw = Utils.castView(view, R.id.btn_with_draw, "field 'btnWithDraw'", Button.class);
    btnWithDrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_with_draw_account, "field 'llWithDrawAccount' and method 'onClick'");
    target.llWithDrawAccount = Utils.castView(view, R.id.ll_with_draw_account, "field 'llWithDrawAccount'", LinearLayout.class);
    llWithDrawAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBackTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_back_tax_amount, "field 'tvBackTaxAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_tax, "field 'llBackTax' and method 'onClick'");
    target.llBackTax = Utils.castView(view, R.id.ll_back_tax, "field 'llBackTax'", LinearLayout.class);
    llBackTaxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBackTaxAmmount = Utils.findRequiredViewAsType(source, R.id.ll_back_tax_ammount, "field 'llBackTaxAmmount'", LinearLayout.class);
    // Bound as a plain View with no cast, since the activity only changes its visibility.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // Fails on a second call, because the first call sets target to null before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithDrawDesc = null;
    target.imgWithDrawDeclare = null;
    target.imgRightArrow = null;
    target.imgHeadPic = null;
    target.tvNickName = null;
    target.tvWithDrawAmount = null;
    target.tvActureAmount = null;
    target.cbPayPrivacy = null;
    target.tvPayService = null;
    target.btnWithDraw = null;
    target.llWithDrawAccount = null;
    target.tvBackTaxAmount = null;
    target.llBackTax = null;
    target.llBackTaxAmmount = null;
    target.viewDivider = null;

    // Each listener is removed before its reference is dropped. These fields are non-null here,
    // because the constructor either set all five or threw.
    imgWithDrawDeclareClick.setOnClickListener(null);
    imgWithDrawDeclareClick = null;
    tvPayServiceClick.setOnClickListener(null);
    tvPayServiceClick = null;
    btnWithDrawClick.setOnClickListener(null);
    btnWithDrawClick = null;
    llWithDrawAccountClick.setOnClickListener(null);
    llWithDrawAccountClick = null;
    llBackTaxClick.setOnClickListener(null);
    llBackTaxClick = null;
  }
}
