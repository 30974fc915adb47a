/*
 * Sets the fragment's six list and refresh-layout fields by looking each up by id in the inflated
 * layout, and clears them again on unbind. findRequiredViewAsType throws when a view is missing or
 * has another type, so the layout must hold all six ids with matching types.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvolio.o2o.R;

public class FreaksOrderFragment_ViewBinding implements Unbinder {
  private FreaksOrderFragment target;

  @UiThread
  public FreaksOrderFragment_ViewBinding(FreaksOrderFragment target, View source) {
    this.target = target;

    target.sr_freaks = Utils.findRequiredViewAsType(source, R.id.sr_freaks, "field 'sr_freaks'", SmartRefreshLayout.class);
    target.rv_freaks = Utils.findRequiredViewAsType(source, R.id.rv_freaks, "field 'rv_freaks'", RecyclerView.class);
    target.sr_hangup = Utils.findRequiredViewAsType(source, R.id.sr_hangup, "field 'sr_hangup'", SmartRefreshLayout.class);
    target.rv_hangup = Utils.findRequiredViewAsType(source, R.id.rv_hangup, "field 'rv_hangup'", RecyclerView.class);
    target.sr_accuse = Utils.findRequiredViewAsType(source, R.id.sr_accuse, "field 'sr_accuse'", SmartRefreshLayout.class);
    target.rv_accuse = Utils.findRequiredViewAsType(source, R.id.rv_accuse, "field 'rv_accuse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreaksOrderFragment target = this.target;
    // Target is cleared after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_freaks = null;
    target.rv_freaks = null;
    target.sr_hangup = null;
    target.rv_hangup = null;
    target.sr_accuse = null;
    target.rv_accuse = null;
  }
}
