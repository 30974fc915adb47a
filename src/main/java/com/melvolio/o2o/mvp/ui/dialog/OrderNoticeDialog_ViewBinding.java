/*
 * Finds the text, confirm and close views by id in a source view and assigns them to the dialog.
 * unbind() clears them, and it may run only once.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderNoticeDialog_ViewBinding implements Unbinder {
  private OrderNoticeDialog target;

  public OrderNoticeDialog_ViewBinding(OrderNoticeDialog target) {
    // Searches the dialog window's decor view, which holds the views only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderNoticeDialog_ViewBinding(OrderNoticeDialog target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view is of another type.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.iv_dismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'iv_dismiss'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderNoticeDialog target = this.target;
    // A second unbind() throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_confirm = null;
    target.iv_dismiss = null;
  }
}
