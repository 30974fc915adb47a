/*
 * Wires the four search and list views of a SelectBankActivity into its fields by resource id, and
 * unbind clears them again. The one-argument constructor searches the activity's window decor
 * view, and unbind drops its own target reference first, so each binding can be cleared only once.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvolio.o2o.R;

public class SelectBankActivity_ViewBinding implements Unbinder {
  private SelectBankActivity target;

  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBankActivity_ViewBinding(SelectBankActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks that id or the view
    // there has another type.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.sr_bank = Utils.findRequiredViewAsType(source, R.id.sr_bank, "field 'sr_bank'", SmartRefreshLayout.class);
    target.rv_bank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rv_bank'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.iv_search = null;
    target.sr_bank = null;
    target.rv_bank = null;
  }
}
