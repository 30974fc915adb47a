/*
 * Binds the three score text views of the score popup by id on construction, and nulls them on
 * unbind.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderScorePopup_ViewBinding implements Unbinder {
  private OrderScorePopup target;

  public OrderScorePopup_ViewBinding(OrderScorePopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tv_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tv_price_1'", TextView.class);
    target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
    target.tv_price_3 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tv_price_3'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderScorePopup target = this.target;
    // Unbinding twice throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price_1 = null;
    target.tv_price_2 = null;
    target.tv_price_3 = null;
  }
}
