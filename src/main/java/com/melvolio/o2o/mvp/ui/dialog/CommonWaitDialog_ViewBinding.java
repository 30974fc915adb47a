/*
 * ButterKnife binder that assigns CommonWaitDialog's iv_wait ImageView by id and sets it back to
 * null in unbind.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class CommonWaitDialog_ViewBinding implements Unbinder {
  private CommonWaitDialog target;

  public CommonWaitDialog_ViewBinding(CommonWaitDialog target) {
    // Without a source view, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CommonWaitDialog_ViewBinding(CommonWaitDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not an ImageView.
    target.iv_wait = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'iv_wait'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonWaitDialog target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wait = null;
  }
}
