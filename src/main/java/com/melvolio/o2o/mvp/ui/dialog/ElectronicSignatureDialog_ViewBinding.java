/*
 * ButterKnife binder that assigns ElectronicSignatureDialog's SignaturePad and its rewrite, cancel
 * and confirm TextViews by id, and sets them back to null in unbind.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.melvolio.o2o.R;

public class ElectronicSignatureDialog_ViewBinding implements Unbinder {
  private ElectronicSignatureDialog target;

  public ElectronicSignatureDialog_ViewBinding(ElectronicSignatureDialog target) {
    // Without a source view, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicSignatureDialog_ViewBinding(ElectronicSignatureDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view is not of the given
    // type.
    target.sp_endorse = Utils.findRequiredViewAsType(source, R.id.sp_endorse, "field 'sp_endorse'", SignaturePad.class);
    target.tv_rewrite = Utils.findRequiredViewAsType(source, R.id.tv_rewrite, "field 'tv_rewrite'", TextView.class);
    target.tv_cancels = Utils.findRequiredViewAsType(source, R.id.tv_cancels, "field 'tv_cancels'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectronicSignatureDialog target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the dialog no longer holds its views after unbind.
    target.sp_endorse = null;
    target.tv_rewrite = null;
    target.tv_cancels = null;
    target.tv_confirm = null;
  }
}
