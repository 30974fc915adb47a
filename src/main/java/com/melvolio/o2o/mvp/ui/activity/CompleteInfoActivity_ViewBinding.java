/*
 * ButterKnife binding that fills CompleteInfoActivity's address, service, image, confirm and entry
 * views from the layout, and clears them on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any view it is given. The target fields
 * are assigned directly, so they must stay non-private, and every id here must exist in the
 * layout.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Searching the decor view means the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type. The
    // quoted text names the field in that error.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_locates = Utils.findRequiredViewAsType(source, R.id.tv_locates, "field 'tv_locates'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.iv_facades = Utils.findRequiredViewAsType(source, R.id.iv_facades, "field 'iv_facades'", ImageView.class);
    target.iv_license = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'iv_license'", ImageView.class);
    target.iv_obverse = Utils.findRequiredViewAsType(source, R.id.iv_obverse, "field 'iv_obverse'", ImageView.class);
    target.iv_reverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'iv_reverse'", ImageView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.et_persons = Utils.findRequiredViewAsType(source, R.id.et_persons, "field 'et_persons'", EditText.class);
    target.et_numbers = Utils.findRequiredViewAsType(source, R.id.et_numbers, "field 'et_numbers'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // A second unbind throws rather than passing silently. Clearing target first stops this
    // binding from holding on to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_locates = null;
    target.tv_service = null;
    target.iv_facades = null;
    target.iv_license = null;
    target.iv_obverse = null;
    target.iv_reverse = null;
    target.tv_confirm = null;
    target.et_persons = null;
    target.et_numbers = null;
  }
}
