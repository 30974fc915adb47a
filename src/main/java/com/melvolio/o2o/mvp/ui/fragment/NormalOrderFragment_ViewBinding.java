/*
 * Binds the fragment's two refresh layouts and two lists from the inflated root view, and clears
 * those fields again on unbind.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvolio.o2o.R;

public class NormalOrderFragment_ViewBinding implements Unbinder {
  private NormalOrderFragment target;

  @UiThread
  public NormalOrderFragment_ViewBinding(NormalOrderFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has a different type; the quoted text names the field
    // in that error.
    target.sr_normal = Utils.findRequiredViewAsType(source, R.id.sr_normal, "field 'sr_normal'", SmartRefreshLayout.class);
    target.rv_normal = Utils.findRequiredViewAsType(source, R.id.rv_normal, "field 'rv_normal'", RecyclerView.class);
    target.sr_server = Utils.findRequiredViewAsType(source, R.id.sr_server, "field 'sr_server'", SmartRefreshLayout.class);
    target.rv_server = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'rv_server'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NormalOrderFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sr_normal = null;
    target.rv_normal = null;
    target.sr_server = null;
    target.rv_server = null;
  }
}
