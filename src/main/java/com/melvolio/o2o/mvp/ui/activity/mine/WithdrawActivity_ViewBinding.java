/*
 * Binds the withdraw form to its layout: title, amount field, account field, real name field and
 * submit button. Taps on submit and back both go to onViewClicked with the tapped view. unbind,
 * allowed once, clears the five activity fields and removes both listeners through the views
 * stored here.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view_btn_back;

  private View view_tv_submit;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The amount, account and real name fields must be EditText; any other widget at these IDs
    // fails the cast at bind time.
    target.etWithDrawMoney = Utils.findRequiredViewAsType(source, R.id.et_with_draw_money, "field 'etWithDrawMoney'", EditText.class);
    target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view_tv_submit = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled, so
    // a fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbRealName = Utils.findRequiredViewAsType(source, R.id.zfb_real_name, "field 'zfbRealName'", EditText.class);
    // The back button is click-only; view_btn_back is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view_btn_back = view;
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
    WithdrawActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etWithDrawMoney = null;
    target.etZfbAccount = null;
    target.tvSubmit = null;
    target.zfbRealName = null;

    // Detaching drops each listener's captured reference to the activity.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
  }
}
