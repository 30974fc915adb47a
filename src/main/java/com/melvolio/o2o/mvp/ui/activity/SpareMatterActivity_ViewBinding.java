/*
 * Binds the fourteen views of the spare return screen onto the activity's fields and nulls them
 * again on unbind. These are thirteen text views, including the three copy buttons, and the photo
 * grid. The one-argument constructor looks the views up from the window's decor view.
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

public class SpareMatterActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private SpareMatterActivity target;

  @UiThread
  public SpareMatterActivity_ViewBinding(SpareMatterActivity target) {
    // Searches from the decor view, so it must run after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpareMatterActivity_ViewBinding(SpareMatterActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the id is missing or the view has the wrong
    // class, so the layout must define all fourteen ids.
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_order_copy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tv_order_copy'", TextView.class);
    target.tv_spare = Utils.findRequiredViewAsType(source, R.id.tv_spare, "field 'tv_spare'", TextView.class);
    target.tv_spare_copy = Utils.findRequiredViewAsType(source, R.id.tv_spare_copy, "field 'tv_spare_copy'", TextView.class);
    target.tv_forms = Utils.findRequiredViewAsType(source, R.id.tv_forms, "field 'tv_forms'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.tv_units = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tv_units'", TextView.class);
    target.tv_fedex = Utils.findRequiredViewAsType(source, R.id.tv_fedex, "field 'tv_fedex'", TextView.class);
    target.tv_fedex_copy = Utils.findRequiredViewAsType(source, R.id.tv_fedex_copy, "field 'tv_fedex_copy'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    // rv_cert is checked as a RecyclerView, so a grid declared with another view class fails here.
    target.rv_cert = Utils.findRequiredViewAsType(source, R.id.rv_cert, "field 'rv_cert'", RecyclerView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpareMatterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw above instead of running
    // twice.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so the activity must not
    // touch them after unbind.
    target.tv_order = null;
    target.tv_order_copy = null;
    target.tv_spare = null;
    target.tv_spare_copy = null;
    target.tv_forms = null;
    target.tv_times = null;
    target.tv_units = null;
    target.tv_fedex = null;
    target.tv_fedex_copy = null;
    target.tv_back = null;
    target.tv_type = null;
    target.tv_spec = null;
    target.rv_cert = null;
    target.tv_mark = null;
  }
}
