/*
 * Binds three TextViews of CompleteAddressActivity to views found by id and clears them on unbind.
 * The one-argument constructor searches the window's decor view, and unbind may run only once per
 * binding.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class CompleteAddressActivity_ViewBinding implements Unbinder {
  private CompleteAddressActivity target;

  public CompleteAddressActivity_ViewBinding(CompleteAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteAddressActivity_ViewBinding(CompleteAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so a
    // layout mismatch fails at bind time.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteAddressActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_location = null;
    target.tv_confirm = null;
  }
}
