/*
 * Connects PublishVideoActivity to its layout. The constructor finds the title field, the back
 * image, the media grid and the publish button by id in a root view and stores them in the
 * activity's fields; unbind() sets them back to null. No click listeners are set here, since the
 * activity wires its own clicks through RxView.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity target;

  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishVideoActivity_ViewBinding(PublishVideoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.etPublishTitle = Utils.findRequiredViewAsType(source, R.id.et_publish_title, "field 'etPublishTitle'", EditText.class);
    target.imgShortVideoPublishBack = Utils.findRequiredViewAsType(source, R.id.img_short_video_publish_back, "field 'imgShortVideoPublishBack'", ImageView.class);
    target.mplVideo = Utils.findRequiredViewAsType(source, R.id.mpl_video, "field 'mplVideo'", MaskProgressLayout.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
  }

  @Override
  public void unbind() {
    PublishVideoActivity target = this.target;
    // unbind() may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPublishTitle = null;
    target.imgShortVideoPublishBack = null;
    target.mplVideo = null;
    target.btnPublish = null;
  }
}
