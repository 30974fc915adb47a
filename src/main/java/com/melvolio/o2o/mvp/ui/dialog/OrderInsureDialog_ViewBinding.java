/*
 * Finds the four clickable text views by id in a source view and assigns them to the dialog's
 * fields. unbind() clears them, and it may be called only once.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderInsureDialog_ViewBinding implements Unbinder {
  private OrderInsureDialog target;

  public OrderInsureDialog_ViewBinding(OrderInsureDialog target) {
    // Searches the dialog window's decor view, which holds the views only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInsureDialog_ViewBinding(OrderInsureDialog target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view is not a TextView.
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_insure = Utils.findRequiredViewAsType(source, R.id.tv_insure, "field 'tv_insure'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInsureDialog target = this.target;
    // A repeated unbind() throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_agree = null;
    target.tv_insure = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
