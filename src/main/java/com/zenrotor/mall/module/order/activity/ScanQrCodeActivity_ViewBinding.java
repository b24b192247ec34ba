/*
 * Binds ScanQrCodeActivity's three image views and routes their clicks to its onClick. For each
 * id, binding looks up the view, stores it in the activity field, keeps it here, and attaches a
 * debouncing listener; unbind undoes all of this.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ScanQrCodeActivity_ViewBinding implements Unbinder {
  private ScanQrCodeActivity target;

  private View flashlightView;
  private View galleryView;
  private View closeView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set, or the lookups find nothing.
   */
  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQrCodeActivity_ViewBinding(final ScanQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'imgFlashlight' and method 'onClick'");
    target.imgFlashlight = Utils.castView(view, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
    flashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gallery, "field 'imgGallery' and method 'onClick'");
    target.imgGallery = Utils.castView(view, R.id.img_gallery, "field 'imgGallery'", ImageView.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanQrCodeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFlashlight = null;
    target.imgGallery = null;
    target.imgClose = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    flashlightView.setOnClickListener(null);
    flashlightView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
