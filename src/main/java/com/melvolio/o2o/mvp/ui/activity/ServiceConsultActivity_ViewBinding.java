/*
 * ButterKnife binding for ServiceConsultActivity: it fills et_mark, et_numb and tv_save from the
 * given view, or from the window's decor view, failing if any is missing or of the wrong type.
 * unbind sets the three fields back to null and throws IllegalStateException if called again,
 * since target is cleared on the first call.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class ServiceConsultActivity_ViewBinding implements Unbinder {
  private ServiceConsultActivity target;

  public ServiceConsultActivity_ViewBinding(ServiceConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceConsultActivity_ViewBinding(ServiceConsultActivity target, View source) {
    this.target = target;

    target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
    target.et_numb = Utils.findRequiredViewAsType(source, R.id.et_numb, "field 'et_numb'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mark = null;
    target.et_numb = null;
    target.tv_save = null;
  }
}
