/*
 * Finds each of the dialog's five bound views by id in a source view, checks its type and assigns
 * it to the matching field. unbind() clears those fields and the target reference.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderDealDialog_ViewBinding implements Unbinder {
  private OrderDealDialog target;

  public OrderDealDialog_ViewBinding(OrderDealDialog target) {
    // This form searches the dialog window's decor view, which holds the views only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDealDialog_ViewBinding(OrderDealDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view is
    // of another type.
    target.wv_deal = Utils.findRequiredViewAsType(source, R.id.wv_deal, "field 'wv_deal'", WebView.class);
    target.ll_agree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.tv_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
    target.tv_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDealDialog target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_deal = null;
    target.ll_agree = null;
    target.tv_time_1 = null;
    target.tv_time_2 = null;
    target.tv_time_3 = null;
  }
}
