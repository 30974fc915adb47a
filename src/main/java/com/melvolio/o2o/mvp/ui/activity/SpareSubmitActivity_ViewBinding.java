/*
 * ButterKnife view binding for SpareSubmitActivity: the constructor looks up ten views in a root
 * view and writes them into the activity's fields, and unbind sets those fields back to null.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SpareSubmitActivity_ViewBinding implements Unbinder {
  private SpareSubmitActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set;
   * SpareSubmitActivity binds right after setContentView.
   */
  public SpareSubmitActivity_ViewBinding(SpareSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpareSubmitActivity_ViewBinding(SpareSubmitActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_numb = Utils.findRequiredViewAsType(source, R.id.et_numb, "field 'et_numb'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", EditText.class);
    target.ll_spec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'll_spec'", LinearLayout.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpareSubmitActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this object no longer holds the activity.
    this.target = null;

    target.et_name = null;
    target.et_numb = null;
    target.tv_area = null;
    target.et_site = null;
    target.tv_type = null;
    target.et_type = null;
    target.ll_spec = null;
    target.tv_spec = null;
    target.et_mark = null;
    target.tv_save = null;
  }
}
