/*
 * Binds the back icon, the right title button, the refresh layout and the list onto the spare list
 * activity's fields, and nulls them on unbind. The one-argument constructor looks the views up
 * from the window's decor view.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvolio.o2o.R;

public class SpareManageActivity_ViewBinding implements Unbinder {
  private SpareManageActivity target;

  @UiThread
  public SpareManageActivity_ViewBinding(SpareManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpareManageActivity_ViewBinding(SpareManageActivity target, View source) {
    this.target = target;

    // A missing view or a type mismatch throws with the field name in the message, so the layout
    // must supply all four ids.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.sr_manage = Utils.findRequiredViewAsType(source, R.id.sr_manage, "field 'sr_manage'", SmartRefreshLayout.class);
    target.rv_manage = Utils.findRequiredViewAsType(source, R.id.rv_manage, "field 'rv_manage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpareManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.iv_left = null;
    target.tv_right = null;
    target.sr_manage = null;
    target.rv_manage = null;
  }
}
