/*
 * Binds the four TextView fields of the complaint form by view id and nulls them on unbind. It
 * searches the decor view by default or a given root.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class ComplaintOrderActivity_ViewBinding implements Unbinder {
  private ComplaintOrderActivity target;

  @UiThread
  public ComplaintOrderActivity_ViewBinding(ComplaintOrderActivity target) {
    // The one-argument form uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintOrderActivity_ViewBinding(ComplaintOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a layout change
    // fails at bind time rather than later.
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_role = null;
    target.tv_type = null;
    target.et_feedback = null;
    target.tv_confirm = null;
  }
}
