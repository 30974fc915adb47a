/*
 * Binds the six views of the order rating popup. The constructor looks up each id under the given
 * root view and assigns the typed view to the matching field, and unbind clears those fields and
 * the target.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderEvaluatePopup_ViewBinding implements Unbinder {
  private OrderEvaluatePopup target;

  public OrderEvaluatePopup_ViewBinding(OrderEvaluatePopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has a different type, so the
    // layout must contain all six views.
    target.tv_poor = Utils.findRequiredViewAsType(source, R.id.tv_poor, "field 'tv_poor'", TextView.class);
    target.tv_fair = Utils.findRequiredViewAsType(source, R.id.tv_fair, "field 'tv_fair'", TextView.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluatePopup target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_poor = null;
    target.tv_fair = null;
    target.tv_good = null;
    target.rv_tags = null;
    target.et_mark = null;
    target.tv_save = null;
  }
}
