/*
 * Binds the four views of the spare receipt screen onto the activity's fields by id and clears
 * them again on unbind.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SpareGatherActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private SpareGatherActivity target;

  @UiThread
  public SpareGatherActivity_ViewBinding(SpareGatherActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpareGatherActivity_ViewBinding(SpareGatherActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or of the wrong type, so the
    // layout must contain all four views.
    target.rv_cert = Utils.findRequiredViewAsType(source, R.id.rv_cert, "field 'rv_cert'", RecyclerView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_take = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tv_take'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpareGatherActivity target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cert = null;
    target.tv_save = null;
    target.tv_take = null;
    target.tv_mark = null;
  }
}
