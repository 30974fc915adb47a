/*
 * ButterKnife binder that assigns CheckPasswordDialog's password EditText and its cancel and
 * confirm TextViews by id, and clears them in unbind.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class CheckPasswordDialog_ViewBinding implements Unbinder {
  private CheckPasswordDialog target;

  public CheckPasswordDialog_ViewBinding(CheckPasswordDialog target) {
    // Searches the dialog window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPasswordDialog_ViewBinding(CheckPasswordDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view has another type.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_cancels = Utils.findRequiredViewAsType(source, R.id.tv_cancels, "field 'tv_cancels'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckPasswordDialog target = this.target;
    // Guards against a second unbind, after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password = null;
    target.tv_cancels = null;
    target.tv_confirm = null;
  }
}
