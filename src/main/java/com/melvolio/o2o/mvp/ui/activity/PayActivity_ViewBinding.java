/*
 * Connects the payment page's views to the activity. Twenty-five fields are filled from the
 * layout, and eight of those views also forward taps to the activity's single onViewClicked
 * handler. The constructor finds each view under a root, type-checks it and stores it; for a
 * clickable view it also keeps its own reference so that unbind can later detach the listener.
 * unbind nulls every field, removes the eight listeners and drops the target, and may run only
 * once per binding.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Views that carry a click listener are held here as well as in the activity, because unbind
   * clears the activity's fields first and still needs these views to detach the listeners.
   */
  private View view_btn_back;

  private View view_rl_coin;

  private View view_rl_sale;

  private View view_rl_aliPay;

  private View view_rl_wexPay;

  private View view_rl_uniPay;

  private View view_rl_balPay;

  private View view_tv_pay;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The single-argument form binds against the window's decor view, so setContentView must have
    // run before it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the type cast are split. The plain View is kept for the
    // listener and for unbind, and the cast result goes into the typed field. A missing id throws
    // with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view_btn_back = view;
    // Every listener forwards the tapped view to onViewClicked, which must therefore tell the
    // eight views apart by id. The debouncing listener drops a repeat tap that arrives before it
    // re-enables itself on the next main-thread pass, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookup: the view must exist under the root and be an instance of the given class, or
    // binding throws.
    target.tvActionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coin, "field 'rl_coin' and method 'onViewClicked'");
    target.rl_coin = Utils.castView(view, R.id.rl_coin, "field 'rl_coin'", RelativeLayout.class);
    view_rl_coin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_coin_none = Utils.findRequiredViewAsType(source, R.id.tv_coin_none, "field 'tv_coin_none'", TextView.class);
    target.tv_coin_numb = Utils.findRequiredViewAsType(source, R.id.tv_coin_numb, "field 'tv_coin_numb'", TextView.class);
    target.tv_coin_cost = Utils.findRequiredViewAsType(source, R.id.tv_coin_cost, "field 'tv_coin_cost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sale, "field 'rl_sale' and method 'onViewClicked'");
    target.rl_sale = Utils.castView(view, R.id.rl_sale, "field 'rl_sale'", RelativeLayout.class);
    view_rl_sale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sale_none = Utils.findRequiredViewAsType(source, R.id.tv_sale_none, "field 'tv_sale_none'", TextView.class);
    target.tv_sale_numb = Utils.findRequiredViewAsType(source, R.id.tv_sale_numb, "field 'tv_sale_numb'", TextView.class);
    target.tv_sale_cost = Utils.findRequiredViewAsType(source, R.id.tv_sale_cost, "field 'tv_sale_cost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_aliPay, "field 'rl_aliPay' and method 'onViewClicked'");
    target.rl_aliPay = Utils.castView(view, R.id.rl_aliPay, "field 'rl_aliPay'", RelativeLayout.class);
    view_rl_aliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the payment row gets a listener here; its CheckBox and label are bound as plain fields
    // with none.
    target.cb_aliPay = Utils.findRequiredViewAsType(source, R.id.cb_aliPay, "field 'cb_aliPay'", CheckBox.class);
    target.tv_aliPay = Utils.findRequiredViewAsType(source, R.id.tv_aliPay, "field 'tv_aliPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wexPay, "field 'rl_wexPay' and method 'onViewClicked'");
    target.rl_wexPay = Utils.castView(view, R.id.rl_wexPay, "field 'rl_wexPay'", RelativeLayout.class);
    view_rl_wexPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_wexPay = Utils.findRequiredViewAsType(source, R.id.cb_wexPay, "field 'cb_wexPay'", CheckBox.class);
    target.tv_wexPay = Utils.findRequiredViewAsType(source, R.id.tv_wexPay, "field 'tv_wexPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_uniPay, "field 'rl_uniPay' and method 'onViewClicked'");
    target.rl_uniPay = Utils.castView(view, R.id.rl_uniPay, "field 'rl_uniPay'", RelativeLayout.class);
    view_rl_uniPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_uniPay = Utils.findRequiredViewAsType(source, R.id.cb_uniPay, "field 'cb_uniPay'", CheckBox.class);
    target.tv_uniPay = Utils.findRequiredViewAsType(source, R.id.tv_uniPay, "field 'tv_uniPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_balPay, "field 'rl_balPay' and method 'onViewClicked'");
    target.rl_balPay = Utils.castView(view, R.id.rl_balPay, "field 'rl_balPay'", RelativeLayout.class);
    view_rl_balPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_balPay = Utils.findRequiredViewAsType(source, R.id.cb_balPay, "field 'cb_balPay'", CheckBox.class);
    target.tv_balPay = Utils.findRequiredViewAsType(source, R.id.tv_balPay, "field 'tv_balPay'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // The pay button is bound last and shares the same handler as the back button and the option
    // rows.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view_tv_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Clearing twice, or after the target is gone, throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed. Both steps use the local copy of the
    // target taken above, because this.target is already null.
    target.btnBack = null;
    target.tvActionSubmit = null;
    target.tvTitle = null;
    target.rl_coin = null;
    target.tv_coin_none = null;
    target.tv_coin_numb = null;
    target.tv_coin_cost = null;
    target.rl_sale = null;
    target.tv_sale_none = null;
    target.tv_sale_numb = null;
    target.tv_sale_cost = null;
    target.rl_aliPay = null;
    target.cb_aliPay = null;
    target.tv_aliPay = null;
    target.rl_wexPay = null;
    target.cb_wexPay = null;
    target.tv_wexPay = null;
    target.rl_uniPay = null;
    target.cb_uniPay = null;
    target.tv_uniPay = null;
    target.rl_balPay = null;
    target.cb_balPay = null;
    target.tv_balPay = null;
    target.tvAmount = null;
    target.tvPay = null;

    // Each listener is set to null so the view no longer reaches the activity through its click
    // callback, and then the stored view is dropped.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_rl_coin.setOnClickListener(null);
    view_rl_coin = null;
    view_rl_sale.setOnClickListener(null);
    view_rl_sale = null;
    view_rl_aliPay.setOnClickListener(null);
    view_rl_aliPay = null;
    view_rl_wexPay.setOnClickListener(null);
    view_rl_wexPay = null;
    view_rl_uniPay.setOnClickListener(null);
    view_rl_uniPay = null;
    view_rl_balPay.setOnClickListener(null);
    view_rl_balPay = null;
    view_tv_pay.setOnClickListener(null);
    view_tv_pay = null;
  }
}
