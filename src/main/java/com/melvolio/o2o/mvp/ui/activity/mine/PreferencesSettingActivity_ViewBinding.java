/*
 * Connects the preferences settings activity to its layout and to its tap handling. Both
 * constructors search the window's views by ID and store them in the activity's fields. A click
 * listener on the five tappable views and the back button sends every tap to the activity's single
 * onViewClicked method. unbind undoes all of this exactly once: it clears the activity's fields
 * and detaches the listeners. The binder keeps the six clicked views so that unbind can still
 * reach them after those fields are nulled.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.melvolio.o2o.R;

/**
 * One instance serves one bind of one activity. It stays live from construction until unbind,
 * after which it cannot be reused.
 */
public class PreferencesSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. A later unbind then sees that null and
   * fails fast.
   */
  private PreferencesSettingActivity target;

  /**
   * The back button has no field on the activity, so this reference is unbind's only way to reach
   * it and detach its listener.
   */
  private View view_btn_back;

  private View view_iv_new_goods;

  private View view_iv_repair;

  private View view_iv_second_hand;

  private View view_iv_service;

  private View view_tv_action_submit;

  @UiThread
  public PreferencesSettingActivity_ViewBinding(PreferencesSettingActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set; before that, every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferencesSettingActivity_ViewBinding(final PreferencesSettingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each tappable view: look it up, cast it into the activity field,
    // remember it below, then attach the listener.
    View view;
    // Throws IllegalStateException if the layout lacks the ID, with the quoted field name in the
    // message. A wrong widget type also fails, so a layout change breaks here at bind time instead
    // of later with a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_submit, "field 'tvActionSubmit' and method 'onViewClicked'");
    target.tvActionSubmit = Utils.castView(view, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    view_tv_action_submit = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap on submit reaches onViewClicked once. All six taps share
    // onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_second_hand, "field 'ivSecondHand' and method 'onViewClicked'");
    target.ivSecondHand = Utils.castView(view, R.id.iv_second_hand, "field 'ivSecondHand'", ImageView.class);
    view_iv_second_hand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flow layouts are bound for access only; no listener is attached to them here.
    target.flSecondHand = Utils.findRequiredViewAsType(source, R.id.fl_second_hand, "field 'flSecondHand'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_new_goods, "field 'ivNewGoods' and method 'onViewClicked'");
    target.ivNewGoods = Utils.castView(view, R.id.iv_new_goods, "field 'ivNewGoods'", ImageView.class);
    view_iv_new_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flNewGoods = Utils.findRequiredViewAsType(source, R.id.fl_new_goods, "field 'flNewGoods'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_repair, "field 'ivRepair' and method 'onViewClicked'");
    target.ivRepair = Utils.castView(view, R.id.iv_repair, "field 'ivRepair'", ImageView.class);
    view_iv_repair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flRepair = Utils.findRequiredViewAsType(source, R.id.fl_repair, "field 'flRepair'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    view_iv_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flService = Utils.findRequiredViewAsType(source, R.id.fl_service, "field 'flService'", TagFlowLayout.class);
    // The back button is looked up only for its tap. No activity field receives it, so only
    // view_btn_back keeps it.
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
    PreferencesSettingActivity target = this.target;
    // Reading and clearing target before anything else makes a second unbind throw, rather than
    // touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the ten view fields on the activity so they no longer point at the views.
    target.tvTitle = null;
    target.tvActionSubmit = null;
    target.ivSecondHand = null;
    target.flSecondHand = null;
    target.ivNewGoods = null;
    target.flNewGoods = null;
    target.ivRepair = null;
    target.flRepair = null;
    target.ivService = null;
    target.flService = null;

    // Each anonymous listener captures the final target, so removing it breaks the link from view
    // to activity. The stored views are needed here because the activity's own fields were nulled
    // above.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_iv_new_goods.setOnClickListener(null);
    view_iv_new_goods = null;
    view_iv_repair.setOnClickListener(null);
    view_iv_repair = null;
    view_iv_second_hand.setOnClickListener(null);
    view_iv_second_hand = null;
    view_iv_service.setOnClickListener(null);
    view_iv_service = null;
    view_tv_action_submit.setOnClickListener(null);
    view_tv_action_submit = null;
  }
}
