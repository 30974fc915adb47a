/*
 * Binds the five view fields of CancelOrderPopup from a root view and clears them again. The
 * constructor finds each view by id with ButterKnife's Utils.findRequiredViewAsType, whose
 * description string names the field in the error raised when the view is absent; unbind sets
 * those fields and its own target to null.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class CancelOrderPopup_ViewBinding implements Unbinder {
  private CancelOrderPopup target;

  @UiThread
  public CancelOrderPopup_ViewBinding(CancelOrderPopup target, View source) {
    this.target = target;

    target.tv_reason_1 = Utils.findRequiredViewAsType(source, R.id.tv_reason_1, "field 'tv_reason_1'", TextView.class);
    target.tv_reason_2 = Utils.findRequiredViewAsType(source, R.id.tv_reason_2, "field 'tv_reason_2'", TextView.class);
    target.tv_reason_3 = Utils.findRequiredViewAsType(source, R.id.tv_reason_3, "field 'tv_reason_3'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderPopup target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reason_1 = null;
    target.tv_reason_2 = null;
    target.tv_reason_3 = null;
    target.et_remark = null;
    target.tv_confirm = null;
  }
}
