/*
 * Connects WalletActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each of eleven ids in the given view and casts the result to the field's type;
 * findRequiredViewAsType fails for a missing or wrongly typed view.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared.
   */
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_income = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'iv_income'", ImageView.class);
    target.tv_analyse = Utils.findRequiredViewAsType(source, R.id.tv_analyse, "field 'tv_analyse'", TextView.class);
    target.tv_lock_cash = Utils.findRequiredViewAsType(source, R.id.tv_lock_cash, "field 'tv_lock_cash'", TextView.class);
    target.iv_lock_cash = Utils.findRequiredViewAsType(source, R.id.iv_lock_cash, "field 'iv_lock_cash'", TextView.class);
    target.ll_balance_income = Utils.findRequiredViewAsType(source, R.id.ll_balance_income, "field 'll_balance_income'", LinearLayout.class);
    target.tv_balance_income = Utils.findRequiredViewAsType(source, R.id.tv_balance_income, "field 'tv_balance_income'", TextView.class);
    target.ll_nearest_income = Utils.findRequiredViewAsType(source, R.id.ll_nearest_income, "field 'll_nearest_income'", LinearLayout.class);
    target.tv_nearest_income = Utils.findRequiredViewAsType(source, R.id.tv_nearest_income, "field 'tv_nearest_income'", TextView.class);
    target.ll_current_income = Utils.findRequiredViewAsType(source, R.id.ll_current_income, "field 'll_current_income'", LinearLayout.class);
    target.tv_current_income = Utils.findRequiredViewAsType(source, R.id.tv_current_income, "field 'tv_current_income'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.iv_left = null;
    target.iv_income = null;
    target.tv_analyse = null;
    target.tv_lock_cash = null;
    target.iv_lock_cash = null;
    target.ll_balance_income = null;
    target.tv_balance_income = null;
    target.ll_nearest_income = null;
    target.tv_nearest_income = null;
    target.ll_current_income = null;
    target.tv_current_income = null;
  }
}
