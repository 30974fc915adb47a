package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * Binds MyWalletActivity's balance, frozen-money and title text views with ButterKnife and routes
 * taps on four views to onViewClicked(View), which receives the tapped view. btn_back,
 * rl_account_balance and rl_with_draw only take clicks and have no fields on the activity. Their
 * views, with tv_freeze_money's, are kept here so unbind can detach all four listeners. unbind
 * also nulls the three fields and throws on a second call.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view_btn_back;

  /**
   * One reference per clickable view, each released in unbind.
   */
  private View view_rl_account_balance;

  private View view_rl_with_draw;

  private View view_tv_freeze_money;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Passing the decor view searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    // tv_freeze_money is both a bound field and a click target, so it is found once, cast, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_freeze_money, "field 'tvFreezeMoney' and method 'onViewClicked'");
    target.tvFreezeMoney = Utils.castView(view, R.id.tv_freeze_money, "field 'tvFreezeMoney'", TextView.class);
    view_tv_freeze_money = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names only the method, since this view has no field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_balance, "method 'onViewClicked'");
    view_rl_account_balance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener passes the tapped view on; for example, a tap on rl_with_draw reaches
    // onViewClicked with that view, whose id identifies it.
    view = Utils.findRequiredView(source, R.id.rl_with_draw, "method 'onViewClicked'");
    view_rl_with_draw = view;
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
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountBalance = null;
    target.tvFreezeMoney = null;
    target.tvTitle = null;

    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_rl_account_balance.setOnClickListener(null);
    view_rl_account_balance = null;
    view_rl_with_draw.setOnClickListener(null);
    view_rl_with_draw = null;
    view_tv_freeze_money.setOnClickListener(null);
    view_tv_freeze_money = null;
  }
}
