/*
 * Looks up the feedback time and content text views for a MineFeedbackHolder and clears them on
 * unbind. Both lookups are required, so a row layout missing either id fails as soon as the
 * binding is built, with a message naming the field.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class MineFeedbackHolder_ViewBinding implements Unbinder {
  private MineFeedbackHolder target;

  @UiThread
  public MineFeedbackHolder_ViewBinding(MineFeedbackHolder target, View source) {
    this.target = target;

    target.tvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tvFeedbackTime'", TextView.class);
    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFeedbackHolder target = this.target;
    // Guards against unbinding twice. The target is detached before its fields are nulled, so any
    // later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedbackTime = null;
    target.tvFeedbackContent = null;
  }
}
