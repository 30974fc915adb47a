/*
 * Wires the balance text, amount field and save button of a SelectSaleActivity into its fields by
 * resource id, and unbind sets them back to null. The one-argument constructor looks them up in
 * the activity's window decor view.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SelectSaleActivity_ViewBinding implements Unbinder {
  private SelectSaleActivity target;

  public SelectSaleActivity_ViewBinding(SelectSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSaleActivity_ViewBinding(SelectSaleActivity target, View source) {
    this.target = target;

    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
    target.et_sale = Utils.findRequiredViewAsType(source, R.id.et_sale, "field 'et_sale'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSaleActivity target = this.target;
    // A second unbind throws, because the stored target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sale = null;
    target.et_sale = null;
    target.tv_save = null;
  }
}
