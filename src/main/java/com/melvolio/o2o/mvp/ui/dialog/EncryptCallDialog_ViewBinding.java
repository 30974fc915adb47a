/*
 * Wires the encrypted-call dialog's five view fields to views found by id under a root view, and
 * clears them again on unbind.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class EncryptCallDialog_ViewBinding implements Unbinder {
  private EncryptCallDialog target;

  @UiThread
  public EncryptCallDialog_ViewBinding(EncryptCallDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncryptCallDialog_ViewBinding(EncryptCallDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name goes into the error message.
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    target.et_caller = Utils.findRequiredViewAsType(source, R.id.et_caller, "field 'et_caller'", EditText.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_cancels = Utils.findRequiredViewAsType(source, R.id.tv_cancels, "field 'tv_cancels'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncryptCallDialog target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titles = null;
    target.et_caller = null;
    target.tv_change = null;
    target.tv_cancels = null;
    target.tv_confirm = null;
  }
}
