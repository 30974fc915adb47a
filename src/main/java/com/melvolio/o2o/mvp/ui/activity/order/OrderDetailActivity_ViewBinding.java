/*
 * Binds OrderDetailActivity's views from a root view into its nineteen fields. Six of them
 * (tv_service, tv_complaint, iv_left, iv_change, dfb_guide, ll_notice) also get debouncing click
 * listeners that forward to onViewClicked. Every lookup is required, so a layout lacking any of
 * these ids throws during construction. The six clickable views are also kept in this object so
 * unbind can detach their listeners. unbind nulls all nineteen fields and works only once.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.viewpagerindicator.TabPageIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.mvp.ui.widget.DragFloatButton;
import com.melvolio.o2o.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * This field and the five below mirror the six clickable views and exist only so unbind can
   * remove their listeners.
   */
  private View view_iv_left;

  private View view_iv_change;

  private View view_ll_notice;

  private View view_tv_complaint;

  private View view_tv_service;

  private View view_dfb_guide;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: first found as a plain View, then cast to the field's
    // type.
    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent from
    // the layout.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.tpi_type = Utils.findRequiredViewAsType(source, R.id.tpi_type, "field 'tpi_type'", TabPageIndicator.class);
    target.vp_type = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vp_type'", ViewPager.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // The message names both the field and onViewClicked, so an error for a missing id points at
    // both.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onViewClicked'");
    // castView checks the class and throws, naming the field, if the view is not a TextView.
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    view_tv_service = view;
    // A tap that comes before the previous one has been handled is dropped, so quick double taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onViewClicked with the tapped view, which must
        // tell them apart by it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tv_complaint' and method 'onViewClicked'");
    target.tv_complaint = Utils.castView(view, R.id.tv_complaint, "field 'tv_complaint'", TextView.class);
    view_tv_complaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_spare = Utils.findRequiredViewAsType(source, R.id.ll_spare, "field 'll_spare'", LinearLayout.class);
    // tvBtnOne to tvBtnFiv are bound here with no listener.
    target.tvBtnOne = Utils.findRequiredViewAsType(source, R.id.tvBtnOne, "field 'tvBtnOne'", TextView.class);
    target.tvBtnTwo = Utils.findRequiredViewAsType(source, R.id.tvBtnTwo, "field 'tvBtnTwo'", TextView.class);
    target.tvBtnThr = Utils.findRequiredViewAsType(source, R.id.tvBtnThr, "field 'tvBtnThr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
    target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
    view_iv_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'onViewClicked'");
    target.iv_change = Utils.castView(view, R.id.iv_change, "field 'iv_change'", ImageView.class);
    view_iv_change = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfb_guide, "field 'dfb_guide' and method 'onViewClicked'");
    // DragFloatButton is cast like any other view; castView checks only its class.
    target.dfb_guide = Utils.castView(view, R.id.dfb_guide, "field 'dfb_guide'", DragFloatButton.class);
    view_dfb_guide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBtnFou = Utils.findRequiredViewAsType(source, R.id.tvBtnFou, "field 'tvBtnFou'", TextView.class);
    target.tvBtnFiv = Utils.findRequiredViewAsType(source, R.id.tvBtnFiv, "field 'tvBtnFiv'", TextView.class);
    // The whole ll_notice layout is clickable, so a tap anywhere in it forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'onViewClicked'");
    target.ll_notice = Utils.castView(view, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    view_ll_notice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.rl_order = null;
    target.tpi_type = null;
    target.vp_type = null;
    target.tv_number = null;
    target.tv_service = null;
    target.tv_complaint = null;
    target.ll_spare = null;
    target.tvBtnOne = null;
    target.tvBtnTwo = null;
    target.tvBtnThr = null;
    target.iv_left = null;
    target.iv_change = null;
    target.dfb_guide = null;
    target.tvBtnFou = null;
    target.tvBtnFiv = null;
    target.ll_notice = null;
    target.iv_notice = null;
    target.tv_notice = null;

    // The anonymous listeners capture the activity, so detaching them drops that reference from
    // the views.
    view_iv_left.setOnClickListener(null);
    view_iv_left = null;
    view_iv_change.setOnClickListener(null);
    view_iv_change = null;
    view_ll_notice.setOnClickListener(null);
    view_ll_notice = null;
    view_tv_complaint.setOnClickListener(null);
    view_tv_complaint = null;
    view_tv_service.setOnClickListener(null);
    view_tv_service = null;
    view_dfb_guide.setOnClickListener(null);
    view_dfb_guide = null;
  }
}
