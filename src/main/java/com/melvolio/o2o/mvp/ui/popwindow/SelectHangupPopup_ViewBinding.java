/*
 * Fills SelectHangupPopup's two tab TextViews and its RecyclerView from a source view by id,
 * failing at bind time when a view is missing or has another type; unbind clears those fields
 * again.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SelectHangupPopup_ViewBinding implements Unbinder {
  private SelectHangupPopup target;

  public SelectHangupPopup_ViewBinding(SelectHangupPopup target, View source) {
    this.target = target;

    target.tv_hangup_1 = Utils.findRequiredViewAsType(source, R.id.tv_hangup_1, "field 'tv_hangup_1'", TextView.class);
    target.tv_hangup_2 = Utils.findRequiredViewAsType(source, R.id.tv_hangup_2, "field 'tv_hangup_2'", TextView.class);
    target.rv_hangup = Utils.findRequiredViewAsType(source, R.id.rv_hangup, "field 'rv_hangup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectHangupPopup target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hangup_1 = null;
    target.tv_hangup_2 = null;
    target.rv_hangup = null;
  }
}
