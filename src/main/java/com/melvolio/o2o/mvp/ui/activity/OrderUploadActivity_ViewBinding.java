/*
 * Binds the upload page's fourteen views onto the activity's fields and clears them again. The
 * constructor looks up each view by id under a root view, checks its type and writes it into the
 * matching field of the target. unbind later sets every one of those fields back to null and
 * forgets the target, so the two must run in that order and unbind only once. No click listeners
 * are attached here.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderUploadActivity_ViewBinding implements Unbinder {
  private OrderUploadActivity target;

  @UiThread
  public OrderUploadActivity_ViewBinding(OrderUploadActivity target) {
    // With no root given, the lookup runs over the window's decor view, so the layout must already
    // be set on the activity before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderUploadActivity_ViewBinding(OrderUploadActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under the root or the
    // view is not of the given class, so the layout and these fields must stay in step.
    target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.et_words = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'et_words'", EditText.class);
    target.tv_check_yes = Utils.findRequiredViewAsType(source, R.id.tv_check_yes, "field 'tv_check_yes'", TextView.class);
    target.tv_check_not = Utils.findRequiredViewAsType(source, R.id.tv_check_not, "field 'tv_check_not'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    target.ll_words = Utils.findRequiredViewAsType(source, R.id.ll_words, "field 'll_words'", LinearLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUploadActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_words = null;
    target.tv_check = null;
    target.tv_photo = null;
    target.tv_video = null;
    target.et_words = null;
    target.tv_check_yes = null;
    target.tv_check_not = null;
    target.rv_photo = null;
    target.rv_video = null;
    target.ll_words = null;
    target.ll_check = null;
    target.ll_photo = null;
    target.ll_video = null;
    target.tv_upload = null;
  }
}
