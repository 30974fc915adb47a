/*
 * Connects MineFragment's layout to its fields and to its click handler. The constructor assigns
 * 18 fragment fields and attaches debounced listeners to three views, which forward clicks to
 * target.onViewClicked. The binder keeps those three views so unbind can remove their listeners
 * after clearing the fields. Bind once for each view hierarchy and unbind once.
 */
package com.melvolio.o2o.mvp.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.mvp.ui.widget.NestedGridView;
import com.melvolio.o2o.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Views whose listeners this binder owns. iv_user_edit is held only here, because no fragment
   * field is assigned for it.
   */
  private View view_iv_mine_head_img;

  private View view_iv_user_edit;

  private View view_tv_mine_login_or_name;

  /**
   * target is final so the listeners can capture it. Any missing id or wrong type stops
   * construction with an exception that names the field.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // mineGrid must be the app's NestedGridView widget in the layout; a plain GridView fails the
    // type check.
    target.mineGrid = Utils.findRequiredViewAsType(source, R.id.mine_grid, "field 'mineGrid'", NestedGridView.class);
    // The ll_ views are fetched with findRequiredView and no type check, so these fragment fields
    // are View references and any view type under these ids is accepted.
    target.ll_collect = Utils.findRequiredView(source, R.id.ll_collect, "field 'll_collect'");
    target.ll_demand = Utils.findRequiredView(source, R.id.ll_demand, "field 'll_demand'");
    target.ll_distribution = Utils.findRequiredView(source, R.id.ll_distribution, "field 'll_distribution'");
    target.ll_feedback = Utils.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback'");
    target.ll_wallet = Utils.findRequiredView(source, R.id.ll_wallet, "field 'll_wallet'");
    target.ll_coin = Utils.findRequiredView(source, R.id.ll_coin, "field 'll_coin'");
    target.ll_complaint = Utils.findRequiredView(source, R.id.ll_complaint, "field 'll_complaint'");
    target.ll_identification = Utils.findRequiredView(source, R.id.ll_identification, "field 'll_identification'");
    target.ll_new = Utils.findRequiredView(source, R.id.ll_new, "field 'll_new'");
    target.ll_refund = Utils.findRequiredView(source, R.id.ll_refund, "field 'll_refund'");
    target.ll_service = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service'");
    target.ll_setting = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_strategy = Utils.findRequiredView(source, R.id.ll_strategy, "field 'll_strategy'");
    target.ll_used = Utils.findRequiredView(source, R.id.ll_used, "field 'll_used'");
    target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_head_img, "field 'ivMineHeadImg' and method 'onViewClicked'");
    target.ivMineHeadImg = Utils.castView(view, R.id.iv_mine_head_img, "field 'ivMineHeadImg'", ImageView.class);
    view_iv_mine_head_img = view;
    // Debounced: a tap is dropped while the re-enable posted by a previous click is still waiting
    // to run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_login_or_name, "field 'tvMineLoginOrName' and method 'onViewClicked'");
    target.tvMineLoginOrName = Utils.castView(view, R.id.tv_mine_login_or_name, "field 'tvMineLoginOrName'", TextView.class);
    view_tv_mine_login_or_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_user_edit gets only a click listener. Its lookup message names just the method, because
    // no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_user_edit, "method 'onViewClicked'");
    view_iv_user_edit = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineGrid = null;
    target.ll_collect = null;
    target.ll_demand = null;
    target.ll_distribution = null;
    target.ll_feedback = null;
    target.ll_wallet = null;
    target.ll_coin = null;
    target.ll_complaint = null;
    target.ll_identification = null;
    target.ll_new = null;
    target.ll_refund = null;
    target.ll_service = null;
    target.ll_setting = null;
    target.ll_strategy = null;
    target.ll_used = null;
    target.tv_credit = null;
    target.ivMineHeadImg = null;
    target.tvMineLoginOrName = null;

    // Listeners are removed through the binder's own references, which still hold after the
    // fragment fields above were nulled. iv_user_edit could not be reached any other way.
    view_iv_mine_head_img.setOnClickListener(null);
    view_iv_mine_head_img = null;
    view_iv_user_edit.setOnClickListener(null);
    view_iv_user_edit = null;
    view_tv_mine_login_or_name.setOnClickListener(null);
    view_tv_mine_login_or_name = null;
  }
}
