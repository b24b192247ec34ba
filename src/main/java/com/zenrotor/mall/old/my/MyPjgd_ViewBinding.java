/*
 * Looks up the views of a MyPjgd screen by resource id, stores each one in a field of that screen,
 * and routes clicks on the go-back image and the mypjgd_zskfxingxing image to its onViewClicked
 * method. Every lookup is required, so construction fails if an id is absent or the view has
 * another type. unbind reverses the work once: it nulls the screen's fields and removes both click
 * listeners.
 */
package com.zenrotor.mall.old.my;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPjgd_ViewBinding implements Unbinder {
  /**
   * The screen being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private MyPjgd target;

  /**
   * Kept apart from the screen's own field so that unbind can still reach the view to clear its
   * listener.
   */
  private View mypjgdGobackView;

  private View mypjgdZskfxingxingView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content must
   * already be set or the first required lookup throws.
   */
  public MyPjgd_ViewBinding(MyPjgd pjgd) {
    this(pjgd, pjgd.getWindow().getDecorView());
  }

  public MyPjgd_ViewBinding(final MyPjgd target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception thrown when the id is not found or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.mypjgd_goback, "field 'mypjgdGoback' and method 'onViewClicked'");
    target.mypjgdGoback = Utils.castView(view, R.id.mypjgd_goback, "field 'mypjgdGoback'", ImageView.class);
    mypjgdGobackView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread runs its
    // posted reset, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mypjgdToolbar = Utils.findRequiredViewAsType(source, R.id.mypjgd_toolbar, "field 'mypjgdToolbar'", Toolbar.class);
    target.mypjgdHeadimg = Utils.findRequiredViewAsType(source, R.id.mypjgd_headimg, "field 'mypjgdHeadimg'", CircleImageView.class);
    target.mypjgdTv1 = Utils.findRequiredViewAsType(source, R.id.mypjgd_tv1, "field 'mypjgdTv1'", TextView.class);
    target.mypjgdTv2 = Utils.findRequiredViewAsType(source, R.id.mypjgd_tv2, "field 'mypjgdTv2'", TextView.class);
    // The five star images are bound as separate fields, one for each id from mypjgd_starlow1 to
    // mypjgd_starlow5.
    target.insideStarlow1 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow1, "field 'insideStarlow1'", ImageView.class);
    target.insideStarlow2 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow2, "field 'insideStarlow2'", ImageView.class);
    target.insideStarlow3 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow3, "field 'insideStarlow3'", ImageView.class);
    target.insideStarlow4 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow4, "field 'insideStarlow4'", ImageView.class);
    target.insideStarlow5 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow5, "field 'insideStarlow5'", ImageView.class);
    target.mypjgdTv3 = Utils.findRequiredViewAsType(source, R.id.mypjgd_tv3, "field 'mypjgdTv3'", TextView.class);
    target.mypjgdRlbig = Utils.findRequiredViewAsType(source, R.id.mypjgd_rlbig, "field 'mypjgdRlbig'", AutoRelativeLayout.class);
    target.mypjgdRv = Utils.findRequiredViewAsType(source, R.id.mypjgd_rv, "field 'mypjgdRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mypjgd_zskfxingxing, "field 'mypjgdZskfxingxing' and method 'onViewClicked'");
    target.mypjgdZskfxingxing = Utils.castView(view, R.id.mypjgd_zskfxingxing, "field 'mypjgdZskfxingxing'", ImageView.class);
    mypjgdZskfxingxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mypjgdZskfyqmcopy = Utils.findRequiredViewAsType(source, R.id.mypjgd_zskfyqmcopy, "field 'mypjgdZskfyqmcopy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeat call finds null and throws IllegalStateException
    // instead of touching cleared views.
    MyPjgd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mypjgdGoback = null;
    target.mypjgdToolbar = null;
    target.mypjgdHeadimg = null;
    target.mypjgdTv1 = null;
    target.mypjgdTv2 = null;
    target.insideStarlow1 = null;
    target.insideStarlow2 = null;
    target.insideStarlow3 = null;
    target.insideStarlow4 = null;
    target.insideStarlow5 = null;
    target.mypjgdTv3 = null;
    target.mypjgdRlbig = null;
    target.mypjgdRv = null;
    target.mypjgdZskfxingxing = null;
    target.mypjgdZskfyqmcopy = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the screen.
    mypjgdGobackView.setOnClickListener(null);
    mypjgdGobackView = null;
    mypjgdZskfxingxingView.setOnClickListener(null);
    mypjgdZskfxingxingView = null;
  }
}
