/*
 * Binds sixteen views from the SceneSignActivity layout into that activity's fields and releases
 * them on unbind. The constructor looks up each id under source and casts it to the field's
 * declared type; a lookup that finds no view, or a view of another type, fails during binding.
 * Once binding succeeds, all sixteen fields hold views. unbind works once per binding object and
 * sets every one of them back to null.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tuo.customview.VerificationCodeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SceneSignActivity_ViewBinding implements Unbinder {
  private SceneSignActivity target;

  @UiThread
  public SceneSignActivity_ViewBinding(SceneSignActivity target) {
    // With no explicit root, the lookups search the whole window, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneSignActivity_ViewBinding(SceneSignActivity target, View source) {
    this.target = target;

    target.tv_scene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tv_scene'", TextView.class);
    // Both lists are bound as RecyclerView; their adapters are set by the activity, not here.
    target.rv_scene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rv_scene'", RecyclerView.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.rv_receipt = Utils.findRequiredViewAsType(source, R.id.rv_receipt, "field 'rv_receipt'", RecyclerView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // cv_code must be a VerificationCodeView, or a subclass of it, in the layout at R.id.cv_code.
    target.cv_code = Utils.findRequiredViewAsType(source, R.id.cv_code, "field 'cv_code'", VerificationCodeView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_demo_1 = Utils.findRequiredViewAsType(source, R.id.tv_demo_1, "field 'tv_demo_1'", TextView.class);
    target.tv_demo_2 = Utils.findRequiredViewAsType(source, R.id.tv_demo_2, "field 'tv_demo_2'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_voices = Utils.findRequiredViewAsType(source, R.id.tv_voices, "field 'tv_voices'", TextView.class);
    target.ll_scene = Utils.findRequiredViewAsType(source, R.id.ll_scene, "field 'll_scene'", LinearLayout.class);
    target.ll_receipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'll_receipt'", LinearLayout.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneSignActivity target = this.target;
    // Throws on a second call; target is cleared before the fields, which are nulled through the
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_scene = null;
    target.rv_scene = null;
    target.tv_receipt = null;
    target.rv_receipt = null;
    target.tv_code = null;
    target.cv_code = null;
    target.tv_hint = null;
    target.tv_demo_1 = null;
    target.tv_demo_2 = null;
    target.tv_save = null;
    target.ll_notice = null;
    target.tv_notice = null;
    target.tv_voices = null;
    target.ll_scene = null;
    target.ll_receipt = null;
    target.ll_code = null;
  }
}
