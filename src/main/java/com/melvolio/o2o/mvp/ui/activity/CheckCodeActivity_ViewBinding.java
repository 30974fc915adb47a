/*
 * Binds seventeen views of a CheckCodeActivity to its fields by resource id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. After unbind the stored activity is null, and a second unbind throws.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tuo.customview.VerificationCodeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * Implements Unbinder, so the activity can release all these views with one call.
 */
public class CheckCodeActivity_ViewBinding implements Unbinder {
  private CheckCodeActivity target;

  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
    // Delegates with the decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target, View source) {
    // Kept only so unbind can reach the same activity later.
    this.target = target;

    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // cv_code is a view from an external library; its lookup works the same way as for the
    // platform views.
    target.cv_code = Utils.findRequiredViewAsType(source, R.id.cv_code, "field 'cv_code'", VerificationCodeView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.ll_parts = Utils.findRequiredViewAsType(source, R.id.ll_parts, "field 'll_parts'", LinearLayout.class);
    target.tv_parts = Utils.findRequiredViewAsType(source, R.id.tv_parts, "field 'tv_parts'", TextView.class);
    target.rv_parts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'rv_parts'", RecyclerView.class);
    target.ll_proof = Utils.findRequiredViewAsType(source, R.id.ll_proof, "field 'll_proof'", LinearLayout.class);
    target.tv_proof = Utils.findRequiredViewAsType(source, R.id.tv_proof, "field 'tv_proof'", TextView.class);
    target.rv_proof = Utils.findRequiredViewAsType(source, R.id.rv_proof, "field 'rv_proof'", RecyclerView.class);
    target.tv_scans = Utils.findRequiredViewAsType(source, R.id.tv_scans, "field 'tv_scans'", TextView.class);
    target.ll_fedex = Utils.findRequiredViewAsType(source, R.id.ll_fedex, "field 'll_fedex'", LinearLayout.class);
    target.tv_fedex = Utils.findRequiredViewAsType(source, R.id.tv_fedex, "field 'tv_fedex'", TextView.class);
    target.et_fedex = Utils.findRequiredViewAsType(source, R.id.et_fedex, "field 'et_fedex'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.tv_voices = Utils.findRequiredViewAsType(source, R.id.tv_voices, "field 'tv_voices'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCodeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added above needs a matching
    // line below.
    target.tv_hint = null;
    target.cv_code = null;
    target.tv_code = null;
    target.ll_parts = null;
    target.tv_parts = null;
    target.rv_parts = null;
    target.ll_proof = null;
    target.tv_proof = null;
    target.rv_proof = null;
    target.tv_scans = null;
    target.ll_fedex = null;
    target.tv_fedex = null;
    target.et_fedex = null;
    target.tv_save = null;
    target.ll_notice = null;
    target.tv_voices = null;
    target.tv_notice = null;
  }
}
