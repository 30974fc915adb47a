/*
 * ButterKnife binder that assigns the dialog's two orientation icons, start button and close icon
 * by id, and sets them back to null in unbind.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class CommunityOrientationDialog_ViewBinding implements Unbinder {
  private CommunityOrientationDialog target;

  public CommunityOrientationDialog_ViewBinding(CommunityOrientationDialog target) {
    // This form searches the window's decor view; the dialog itself binds through ButterKnife.bind
    // with its inflated layout as the source.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityOrientationDialog_ViewBinding(CommunityOrientationDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given type, so the layout
    // must contain all four views.
    target.iv_vertical = Utils.findRequiredViewAsType(source, R.id.iv_vertical, "field 'iv_vertical'", ImageView.class);
    target.iv_horizontal = Utils.findRequiredViewAsType(source, R.id.iv_horizontal, "field 'iv_horizontal'", ImageView.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
    target.iv_start_close = Utils.findRequiredViewAsType(source, R.id.iv_start_close, "field 'iv_start_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityOrientationDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_vertical = null;
    target.iv_horizontal = null;
    target.btn_start = null;
    target.iv_start_close = null;
  }
}
