/*
 * Binds the refresh layout and the record list of the complaint-record screen by view id and
 * clears both fields on unbind.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class ComplaintRecordActivity_ViewBinding implements Unbinder {
  private ComplaintRecordActivity target;

  @UiThread
  public ComplaintRecordActivity_ViewBinding(ComplaintRecordActivity target) {
    // Without an explicit root, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintRecordActivity_ViewBinding(ComplaintRecordActivity target, View source) {
    this.target = target;

    target.srl_record = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srl_record'", SwipeRefreshLayout.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintRecordActivity target = this.target;
    // Calling unbind twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.srl_record = null;
    target.rv_record = null;
  }
}
