/*
 * Binds the fragment's annotated view fields to layout views by id and routes clicks on the
 * publish-auth and search views to target.onClick. unbind reverses this by clearing the fields and
 * detaching both listeners, and it can run only once.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public class IPDiaryFragment_ViewBinding implements Unbinder {
  private IPDiaryFragment target;

  /**
   * Kept so that unbind can remove the publish-auth click listener.
   */
  private View view7f090685;

  /**
   * Kept so that unbind can remove the search click listener.
   */
  private View view7f090325;

  @UiThread
  public IPDiaryFragment_ViewBinding(final IPDiaryFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with a message naming the field when the view is missing or has the
    // wrong type.
    target.rlIpDiaryContainer = Utils.findRequiredViewAsType(source, R.id.fl_ip_diary_container, "field 'rlIpDiaryContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_auth, "field 'tvPublishAuth' and method 'onClick'");
    target.tvPublishAuth = Utils.castView(view, R.id.tv_publish_auth, "field 'tvPublishAuth'", TextView.class);
    view7f090685 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the others to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvIpDiary = Utils.findRequiredViewAsType(source, R.id.rcv_ip_diary, "field 'rcvIpDiary'", RecyclerView.class);
    target.srfIpDiary = Utils.findRequiredViewAsType(source, R.id.srf_ip_diary, "field 'srfIpDiary'", SwipeRefreshLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
    view = Utils.findRequiredView(source, R.id.ll_diary_search, "field 'llDiarySearch' and method 'onClick'");
    target.llDiarySearch = Utils.castView(view, R.id.ll_diary_search, "field 'llDiarySearch'", LinearLayout.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPDiaryFragment target = this.target;
    // The target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlIpDiaryContainer = null;
    target.tvPublishAuth = null;
    target.rcvIpDiary = null;
    target.srfIpDiary = null;
    target.imageWatcher = null;
    target.llDiarySearch = null;
    target.llSearch = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    view7f090685.setOnClickListener(null);
    view7f090685 = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
  }
}
