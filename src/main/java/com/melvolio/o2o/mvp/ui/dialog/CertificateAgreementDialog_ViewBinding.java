/*
 * ButterKnife binder that assigns the dialog's WebView and its two TextView fields by resource id,
 * and clears them again in unbind.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class CertificateAgreementDialog_ViewBinding implements Unbinder {
  private CertificateAgreementDialog target;

  public CertificateAgreementDialog_ViewBinding(CertificateAgreementDialog target) {
    // Without a source view, the views are looked up in the dialog window's decor view, so the
    // dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CertificateAgreementDialog_ViewBinding(CertificateAgreementDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view is of another type.
    target.wv_agreement = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'wv_agreement'", WebView.class);
    target.tv_cancels = Utils.findRequiredViewAsType(source, R.id.tv_cancels, "field 'tv_cancels'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificateAgreementDialog target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_agreement = null;
    target.tv_cancels = null;
    target.tv_confirm = null;
  }
}
