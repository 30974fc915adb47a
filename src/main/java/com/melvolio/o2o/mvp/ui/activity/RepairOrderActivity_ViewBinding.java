/*
 * Wires five views from a RepairOrderActivity's layout into that activity's fields by resource id,
 * and clears them again on unbind. The two-argument constructor does the lookups, and the
 * one-argument form searches the activity's whole window decor view. Each lookup is required, so a
 * missing id or a view of the wrong type fails during binding instead of leaving a null field for
 * later.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class RepairOrderActivity_ViewBinding implements Unbinder {
  private RepairOrderActivity target;

  @UiThread
  public RepairOrderActivity_ViewBinding(RepairOrderActivity target) {
    // With no explicit root, the ids are searched in the whole window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairOrderActivity_ViewBinding(RepairOrderActivity target, View source) {
    this.target = target;

    target.abl_title = Utils.findRequiredViewAsType(source, R.id.abl_title, "field 'abl_title'", AppBarLayout.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // v_line is kept as a plain View, so no type is checked for it.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairOrderActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abl_title = null;
    target.iv_finish = null;
    target.tv_title = null;
    target.v_line = null;
    target.iv_title = null;
  }
}
