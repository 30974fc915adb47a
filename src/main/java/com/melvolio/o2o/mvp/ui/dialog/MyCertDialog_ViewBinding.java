/*
 * Looks up the certification dialog's nine views by id under a root view and assigns them to its
 * fields. On unbind it nulls all of them so the dialog no longer holds its views.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class MyCertDialog_ViewBinding implements Unbinder {
  private MyCertDialog target;

  @UiThread
  public MyCertDialog_ViewBinding(MyCertDialog target) {
    // The decor view of the dialog's window is the search root, so this constructor only finds the
    // views once the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertDialog_ViewBinding(MyCertDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not the expected class, and the
    // quoted field name goes into that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_write = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tv_write'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.ll_write = Utils.findRequiredViewAsType(source, R.id.ll_write, "field 'll_write'", LinearLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.ll_repel = Utils.findRequiredViewAsType(source, R.id.ll_repel, "field 'll_repel'", LinearLayout.class);
    target.tv_repel = Utils.findRequiredViewAsType(source, R.id.tv_repel, "field 'tv_repel'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertDialog target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_write = null;
    target.tv_check = null;
    target.tv_order = null;
    target.ll_write = null;
    target.ll_check = null;
    target.ll_repel = null;
    target.tv_repel = null;
    target.tv_start = null;
  }
}
