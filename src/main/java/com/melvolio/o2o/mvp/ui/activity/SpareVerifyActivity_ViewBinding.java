/*
 * Looks up the three required views of SpareVerifyActivity in a source view and stores them in the
 * activity's fields, then clears those fields again on unbind; the one-argument constructor uses
 * the window's decor view as the source.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SpareVerifyActivity_ViewBinding implements Unbinder {
  private SpareVerifyActivity target;

  public SpareVerifyActivity_ViewBinding(SpareVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpareVerifyActivity_ViewBinding(SpareVerifyActivity target, View source) {
    this.target = target;

    target.rv_cert = Utils.findRequiredViewAsType(source, R.id.rv_cert, "field 'rv_cert'", RecyclerView.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    SpareVerifyActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cert = null;
    target.et_mark = null;
    target.tv_save = null;
  }
}
