/*
 * Fills SelectReasonPopup's title TextView and RecyclerView from a source view by id, failing when
 * a view is missing or mistyped; unbind clears both fields again.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SelectReasonPopup_ViewBinding implements Unbinder {
  private SelectReasonPopup target;

  public SelectReasonPopup_ViewBinding(SelectReasonPopup target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_reason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rv_reason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectReasonPopup target = this.target;
    // The target is nulled first, so calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_reason = null;
  }
}
