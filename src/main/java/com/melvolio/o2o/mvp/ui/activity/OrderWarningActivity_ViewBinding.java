/*
 * Binds the five views of the order warning screen onto the activity's fields, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. unbind may run at most once: a second call finds the target null
 * and throws.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderWarningActivity_ViewBinding implements Unbinder {
  private OrderWarningActivity target;

  public OrderWarningActivity_ViewBinding(OrderWarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderWarningActivity_ViewBinding(OrderWarningActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so a renamed id fails here at bind time.
    target.tv_appoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'tv_appoint'", TextView.class);
    target.tv_visit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tv_visit'", TextView.class);
    target.tv_hangup = Utils.findRequiredViewAsType(source, R.id.tv_hangup, "field 'tv_hangup'", TextView.class);
    target.srl_warning = Utils.findRequiredViewAsType(source, R.id.srl_warning, "field 'srl_warning'", SwipeRefreshLayout.class);
    target.rv_warning = Utils.findRequiredViewAsType(source, R.id.rv_warning, "field 'rv_warning'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderWarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_appoint = null;
    target.tv_visit = null;
    target.tv_hangup = null;
    target.srl_warning = null;
    target.rv_warning = null;
  }
}
