/*
 * Binds OrderModifyPriceActivity's title, price input and confirm view into its fields. Taps on
 * the confirm view and the back view go to onViewClicked through debouncing listeners. The back
 * view has no field on the activity and is kept only here. unbind nulls the three fields, detaches
 * both listeners and throws if called twice.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderModifyPriceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second call be detected.
   */
  private OrderModifyPriceActivity target;

  private View view_btn_back;

  private View view_tv_confirm_price;

  @UiThread
  public OrderModifyPriceActivity_ViewBinding(OrderModifyPriceActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderModifyPriceActivity_ViewBinding(final OrderModifyPriceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cast checks EditText, so the layout's tv_modify_price must be an EditText even though
    // the name starts with tv.
    target.tvModifyPrice = Utils.findRequiredViewAsType(source, R.id.tv_modify_price, "field 'tvModifyPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_price, "field 'tvConfirmPrice' and method 'onViewClicked'");
    target.tvConfirmPrice = Utils.castView(view, R.id.tv_confirm_price, "field 'tvConfirmPrice'", TextView.class);
    view_tv_confirm_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up as a plain View with no cast, because only its click is needed.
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
    OrderModifyPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvModifyPrice = null;
    target.tvConfirmPrice = null;

    // Removing the listener is the only reason the back view was kept in this object; the listener
    // also drops its reference to the activity.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_tv_confirm_price.setOnClickListener(null);
    view_tv_confirm_price = null;
  }
}
