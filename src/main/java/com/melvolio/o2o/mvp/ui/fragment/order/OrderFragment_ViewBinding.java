/*
 * Binds OrderFragment's six view fields to views found under a root view and wires the home and
 * more buttons to onViewClicked; unbind undoes both. A lookup throws when a required id is missing
 * or has the wrong type, so the layout must contain every bound view. unbind works only once: a
 * second call throws because the target has already been cleared.
 */
package com.melvolio.o2o.mvp.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * The click-bound views are kept here, not only in the target, so that unbind can detach their
   * listeners after the target fields are set to null.
   */
  private View goHomeClickView;

  private View ivMoreClickView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_home, "field 'goHome' and method 'onViewClicked'");
    target.goHome = Utils.castView(view, R.id.go_home, "field 'goHome'", ImageView.class);
    goHomeClickView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the next main-thread
    // pass, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbOrderPayment = Utils.findRequiredViewAsType(source, R.id.rb_order_payment, "field 'rbOrderPayment'", RadioButton.class);
    target.rbOrderGathering = Utils.findRequiredViewAsType(source, R.id.rb_order_gathering, "field 'rbOrderGathering'", RadioButton.class);
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goHome = null;
    target.rbOrderPayment = null;
    target.rbOrderGathering = null;
    target.rgOrder = null;
    target.ivMore = null;
    target.fragmentContainer = null;

    // Removing the listeners stops these views from calling back into a fragment whose bindings
    // are gone.
    goHomeClickView.setOnClickListener(null);
    goHomeClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
  }
}
