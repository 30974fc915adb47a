/*
 * Binds FundDetailActivity's three view fields, the type label, the refresh layout and the
 * RecyclerView, from a view tree, and clears them on unbind. Each lookup uses
 * findRequiredViewAsType, which fails at once when an id is missing or the view has the wrong
 * class. The one-argument constructor searches the activity window's decor view.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvolio.o2o.R;

public class FundDetailActivity_ViewBinding implements Unbinder {
  private FundDetailActivity target;

  @UiThread
  public FundDetailActivity_ViewBinding(FundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundDetailActivity_ViewBinding(FundDetailActivity target, View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.sr_fund = Utils.findRequiredViewAsType(source, R.id.sr_fund, "field 'sr_fund'", SmartRefreshLayout.class);
    target.rv_fund = Utils.findRequiredViewAsType(source, R.id.rv_fund, "field 'rv_fund'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailActivity target = this.target;
    // Only the first unbind call succeeds; later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references once unbound.
    target.tv_type = null;
    target.sr_fund = null;
    target.rv_fund = null;
  }
}
