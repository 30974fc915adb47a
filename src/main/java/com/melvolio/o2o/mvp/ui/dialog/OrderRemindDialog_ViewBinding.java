/*
 * ButterKnife binding for OrderRemindDialog. The constructor looks up five views by id and writes
 * them into the dialog's fields, and unbind clears them again. An instance can be unbound once; a
 * second call throws.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderRemindDialog_ViewBinding implements Unbinder {
  private OrderRemindDialog target;

  @UiThread
  public OrderRemindDialog_ViewBinding(OrderRemindDialog target) {
    // Without an explicit source it searches the dialog's decor view, so the dialog's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRemindDialog_ViewBinding(OrderRemindDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in the message; the first failure stops the remaining lookups.
    target.iv_images = Utils.findRequiredViewAsType(source, R.id.iv_images, "field 'iv_images'", ImageView.class);
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.iv_cancels = Utils.findRequiredViewAsType(source, R.id.iv_cancels, "field 'iv_cancels'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRemindDialog target = this.target;
    // target is dropped before the fields are cleared, so a repeated unbind fails here instead of
    // touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the dialog's references to the bound views.
    target.iv_images = null;
    target.tv_titles = null;
    target.tv_detail = null;
    target.tv_confirm = null;
    target.iv_cancels = null;
  }
}
