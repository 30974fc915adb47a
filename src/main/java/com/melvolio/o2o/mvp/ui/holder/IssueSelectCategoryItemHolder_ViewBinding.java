/*
 * Binds the category text view of an IssueSelectCategoryItemHolder from its row view and clears it
 * again on unbind. The constructor must run before the holder reads the field, and unbind may run
 * only once per binding.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class IssueSelectCategoryItemHolder_ViewBinding implements Unbinder {
  private IssueSelectCategoryItemHolder target;

  @UiThread
  public IssueSelectCategoryItemHolder_ViewBinding(IssueSelectCategoryItemHolder target,
      View source) {
    this.target = target;

    // Binding fails at once if tv_category_item is absent or is not a TextView, instead of leaving
    // the field null.
    target.tvCategoryItem = Utils.findRequiredViewAsType(source, R.id.tv_category_item, "field 'tvCategoryItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueSelectCategoryItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryItem = null;
  }
}
