/*
 * Assigns the agreement dialog's web view, close icon, agree button and countdown label from views
 * found by id, and nulls them on unbind.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderAgreementDialog_ViewBinding implements Unbinder {
  private OrderAgreementDialog target;

  @UiThread
  public OrderAgreementDialog_ViewBinding(OrderAgreementDialog target) {
    // Searches from the window's decor view, whereas the dialog's own initView binds against its
    // inflated layout through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAgreementDialog_ViewBinding(OrderAgreementDialog target, View source) {
    this.target = target;

    // Throws if any id is missing or a view has a different class, so the layout must contain all
    // four.
    target.wv_agree = Utils.findRequiredViewAsType(source, R.id.wv_agree, "field 'wv_agree'", WebView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ll_agree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAgreementDialog target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_agree = null;
    target.iv_close = null;
    target.ll_agree = null;
    target.tv_time = null;
  }
}
