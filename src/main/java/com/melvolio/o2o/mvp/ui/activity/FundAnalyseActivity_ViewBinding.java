/*
 * Binds FundAnalyseActivity's seven view fields from a view tree and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as the root. Each lookup uses
 * findRequiredViewAsType, which fails at once if an id is missing from the layout or has the wrong
 * view class, instead of leaving a null field.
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

public class FundAnalyseActivity_ViewBinding implements Unbinder {
  private FundAnalyseActivity target;

  @UiThread
  public FundAnalyseActivity_ViewBinding(FundAnalyseActivity target) {
    // Uses the whole window as the search root, so the layout must already be set, i.e. after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundAnalyseActivity_ViewBinding(FundAnalyseActivity target, View source) {
    this.target = target;

    // The string names the field in the error message if this lookup fails.
    target.tv_expend_number = Utils.findRequiredViewAsType(source, R.id.tv_expend_number, "field 'tv_expend_number'", TextView.class);
    target.tv_expend_amount = Utils.findRequiredViewAsType(source, R.id.tv_expend_amount, "field 'tv_expend_amount'", TextView.class);
    target.rv_expend_detail = Utils.findRequiredViewAsType(source, R.id.rv_expend_detail, "field 'rv_expend_detail'", RecyclerView.class);
    target.tv_income_number = Utils.findRequiredViewAsType(source, R.id.tv_income_number, "field 'tv_income_number'", TextView.class);
    target.tv_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_income_amount, "field 'tv_income_amount'", TextView.class);
    target.rv_income_detail = Utils.findRequiredViewAsType(source, R.id.rv_income_detail, "field 'rv_income_detail'", RecyclerView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundAnalyseActivity target = this.target;
    // Calling unbind twice is an error: the first call clears target and the second throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_expend_number = null;
    target.tv_expend_amount = null;
    target.rv_expend_detail = null;
    target.tv_income_number = null;
    target.tv_income_amount = null;
    target.rv_income_detail = null;
    target.tv_balance = null;
  }
}
