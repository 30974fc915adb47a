/*
 * Supplies the single tv_category_item view to a SelectAddressHolder and clears it on unbind. The
 * field is typed as TextView, so a CheckBox in the layout also satisfies the lookup, which lets
 * the holder's CheckBox branch run.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SelectAddressHolder_ViewBinding implements Unbinder {
  private SelectAddressHolder target;

  @UiThread
  public SelectAddressHolder_ViewBinding(SelectAddressHolder target, View source) {
    this.target = target;

    target.tvCategoryItem = Utils.findRequiredViewAsType(source, R.id.tv_category_item, "field 'tvCategoryItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryItem = null;
  }
}
