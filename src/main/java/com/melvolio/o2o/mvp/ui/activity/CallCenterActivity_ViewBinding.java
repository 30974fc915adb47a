/*
 * Binds CallCenterActivity's four layout views to its fields, looking them up in the window's
 * decor view unless another source is given, and sets them back to null on unbind.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class CallCenterActivity_ViewBinding implements Unbinder {
  private CallCenterActivity target;

  public CallCenterActivity_ViewBinding(CallCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallCenterActivity_ViewBinding(CallCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, naming the field
    // in the message.
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    target.rv_normal = Utils.findRequiredViewAsType(source, R.id.rv_normal, "field 'rv_normal'", RecyclerView.class);
    target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallCenterActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_switch = null;
    target.tv_server = null;
    target.rv_normal = null;
    target.rv_detail = null;
  }
}
