/*
 * Assigns the camera view of VideoRecordActivity by id from a root view, and nulls it on unbind.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.melvolio.o2o.R;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  private VideoRecordActivity target;

  @UiThread
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    // The window's decor view is the default root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target, View source) {
    this.target = target;

    // Throws at bind time if cv_record is missing or is not a JCameraView.
    target.cv_record = Utils.findRequiredViewAsType(source, R.id.cv_record, "field 'cv_record'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because the target was already cleared.
    this.target = null;

    target.cv_record = null;
  }
}
