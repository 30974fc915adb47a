/*
 * Connects WithdrawCashActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each view by id under a source view and assigns it to the matching
 * activity field. A lookup fails if the view is missing or of the wrong type, and the field's name
 * appears in the error. unbind sets every field to null and drops the activity reference, and it
 * can succeed only once per instance.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between binding and unbind; a null value afterwards marks the bindings
   * as cleared.
   */
  private WithdrawCashActivity target;

  /**
   * Uses the window's decor view as the root for the search, so the layout must already be set, as
   * onCreate does before calling ButterKnife.bind.
   */
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target, View source) {
    this.target = target;

    // Every id here must exist in the layout with the matching view type; otherwise the lookup
    // fails and names the field that could not be filled.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.et_aliPay_numb = Utils.findRequiredViewAsType(source, R.id.et_aliPay_numb, "field 'et_aliPay_numb'", EditText.class);
    target.et_aliPay_name = Utils.findRequiredViewAsType(source, R.id.et_aliPay_name, "field 'et_aliPay_name'", EditText.class);
    target.et_balance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'et_balance'", EditText.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_all_cash = Utils.findRequiredViewAsType(source, R.id.tv_all_cash, "field 'tv_all_cash'", TextView.class);
    target.tv_withdraw_cash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash, "field 'tv_withdraw_cash'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_aliPay = Utils.findRequiredViewAsType(source, R.id.tv_aliPay, "field 'tv_aliPay'", TextView.class);
    target.tv_wexPay = Utils.findRequiredViewAsType(source, R.id.tv_wexPay, "field 'tv_wexPay'", TextView.class);
    target.tv_bkCard = Utils.findRequiredViewAsType(source, R.id.tv_bkCard, "field 'tv_bkCard'", TextView.class);
    target.ll_aliPay = Utils.findRequiredViewAsType(source, R.id.ll_aliPay, "field 'll_aliPay'", LinearLayout.class);
    target.ll_bkCard = Utils.findRequiredViewAsType(source, R.id.ll_bkCard, "field 'll_bkCard'", LinearLayout.class);
    target.iv_bkLogo = Utils.findRequiredViewAsType(source, R.id.iv_bkLogo, "field 'iv_bkLogo'", ImageView.class);
    target.tv_bkName = Utils.findRequiredViewAsType(source, R.id.tv_bkName, "field 'tv_bkName'", TextView.class);
    target.tv_remain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tv_remain'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.ll_cash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'll_cash'", LinearLayout.class);
    target.ll_bind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'll_bind'", LinearLayout.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.tv_rebind = Utils.findRequiredViewAsType(source, R.id.tv_rebind, "field 'tv_rebind'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawCashActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this instance counts as unbound from this
    // point on.
    this.target = null;

    // Setting every view field to null leaves the activity holding no references to its views.
    target.ll_root = null;
    target.et_aliPay_numb = null;
    target.et_aliPay_name = null;
    target.et_balance = null;
    target.tv_balance = null;
    target.tv_all_cash = null;
    target.tv_withdraw_cash = null;
    target.tv_remind = null;
    target.tv_phone = null;
    target.tv_aliPay = null;
    target.tv_wexPay = null;
    target.tv_bkCard = null;
    target.ll_aliPay = null;
    target.ll_bkCard = null;
    target.iv_bkLogo = null;
    target.tv_bkName = null;
    target.tv_remain = null;
    target.tv_income = null;
    target.ll_cash = null;
    target.ll_bind = null;
    target.tv_bind = null;
    target.tv_rebind = null;
  }
}
