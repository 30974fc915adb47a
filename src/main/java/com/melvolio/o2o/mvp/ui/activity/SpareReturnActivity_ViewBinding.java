/*
 * Connects SpareReturnActivity's view fields to its layout. The constructor looks up each view by
 * id under the window's decor view or a given root, checks its type and assigns it, and unbind
 * sets every field back to null. Binding must follow setContentView, as the activity does in
 * initView, since each lookup is required.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SpareReturnActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SpareReturnActivity target;

  /**
   * Uses the decor view as the root, so each id is searched in the whole window.
   */
  @UiThread
  public SpareReturnActivity_ViewBinding(SpareReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpareReturnActivity_ViewBinding(SpareReturnActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming its field when the id is missing or the view has
    // another type.
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_numb = Utils.findRequiredViewAsType(source, R.id.et_numb, "field 'et_numb'", EditText.class);
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", EditText.class);
    target.et_units = Utils.findRequiredViewAsType(source, R.id.et_units, "field 'et_units'", EditText.class);
    target.et_fedex = Utils.findRequiredViewAsType(source, R.id.et_fedex, "field 'et_fedex'", EditText.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.rv_cert = Utils.findRequiredViewAsType(source, R.id.rv_cert, "field 'rv_cert'", RecyclerView.class);
    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpareReturnActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_copy = null;
    target.et_name = null;
    target.et_numb = null;
    target.et_site = null;
    target.et_units = null;
    target.et_fedex = null;
    target.tv_back = null;
    target.tv_type = null;
    target.tv_spec = null;
    target.rv_cert = null;
    target.et_mark = null;
    target.tv_save = null;
  }
}
