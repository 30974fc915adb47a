/*
 * Fills thirty-six view fields of the picture check page from its layout and clears them on
 * unbind. The views fall into groups: eight LinearLayout sections plus ll_root, six picture
 * sections each with a RecyclerView and TextViews, two text sections each with two TextViews and
 * an EditText, and a closing save TextView. Only lookups are done here and no listener is
 * attached, so unbind just nulls the fields and forgets the target, and it may run only once.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class PictureCheckActivity_ViewBinding implements Unbinder {
  private PictureCheckActivity target;

  @UiThread
  public PictureCheckActivity_ViewBinding(PictureCheckActivity target) {
    // Without an explicit root the decor view is searched, so the content view has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureCheckActivity_ViewBinding(PictureCheckActivity target, View source) {
    this.target = target;

    // The section containers are bound first. Each lookup throws, naming the field, if the id is
    // missing or the view has another type.
    target.ll_scene = Utils.findRequiredViewAsType(source, R.id.ll_scene, "field 'll_scene'", LinearLayout.class);
    target.ll_before = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'll_before'", LinearLayout.class);
    target.ll_after = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'll_after'", LinearLayout.class);
    target.ll_receipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'll_receipt'", LinearLayout.class);
    target.ll_express = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'll_express'", LinearLayout.class);
    target.ll_voucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'll_voucher'", LinearLayout.class);
    target.ll_fault = Utils.findRequiredViewAsType(source, R.id.ll_fault, "field 'll_fault'", LinearLayout.class);
    target.ll_means = Utils.findRequiredViewAsType(source, R.id.ll_means, "field 'll_means'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // The scene section binds a RecyclerView and two TextViews. Receipt, express and voucher below
    // follow the same shape of one list and two TextViews.
    target.rv_scene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rv_scene'", RecyclerView.class);
    target.tv_scene_del = Utils.findRequiredViewAsType(source, R.id.tv_scene_del, "field 'tv_scene_del'", TextView.class);
    target.tv_scene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tv_scene'", TextView.class);
    // The before section adds tv_before_text between its list and its delete TextView, and the
    // after section repeats that four-view shape.
    target.rv_before = Utils.findRequiredViewAsType(source, R.id.rv_before, "field 'rv_before'", RecyclerView.class);
    target.tv_before_text = Utils.findRequiredViewAsType(source, R.id.tv_before_text, "field 'tv_before_text'", TextView.class);
    target.tv_before_del = Utils.findRequiredViewAsType(source, R.id.tv_before_del, "field 'tv_before_del'", TextView.class);
    target.tv_before = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'tv_before'", TextView.class);
    target.rv_after = Utils.findRequiredViewAsType(source, R.id.rv_after, "field 'rv_after'", RecyclerView.class);
    target.tv_after_text = Utils.findRequiredViewAsType(source, R.id.tv_after_text, "field 'tv_after_text'", TextView.class);
    target.tv_after_del = Utils.findRequiredViewAsType(source, R.id.tv_after_del, "field 'tv_after_del'", TextView.class);
    target.tv_after = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tv_after'", TextView.class);
    target.rv_receipt = Utils.findRequiredViewAsType(source, R.id.rv_receipt, "field 'rv_receipt'", RecyclerView.class);
    target.tv_receipt_del = Utils.findRequiredViewAsType(source, R.id.tv_receipt_del, "field 'tv_receipt_del'", TextView.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.rv_express = Utils.findRequiredViewAsType(source, R.id.rv_express, "field 'rv_express'", RecyclerView.class);
    target.tv_express_del = Utils.findRequiredViewAsType(source, R.id.tv_express_del, "field 'tv_express_del'", TextView.class);
    target.tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
    target.rv_voucher = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'rv_voucher'", RecyclerView.class);
    target.tv_voucher_del = Utils.findRequiredViewAsType(source, R.id.tv_voucher_del, "field 'tv_voucher_del'", TextView.class);
    target.tv_voucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tv_voucher'", TextView.class);
    // The fault and means sections each bind two TextViews and one EditText instead of a list.
    target.tv_fault_select = Utils.findRequiredViewAsType(source, R.id.tv_fault_select, "field 'tv_fault_select'", TextView.class);
    target.tv_fault_reason = Utils.findRequiredViewAsType(source, R.id.tv_fault_reason, "field 'tv_fault_reason'", TextView.class);
    target.et_fault = Utils.findRequiredViewAsType(source, R.id.et_fault, "field 'et_fault'", EditText.class);
    target.tv_means_select = Utils.findRequiredViewAsType(source, R.id.tv_means_select, "field 'tv_means_select'", TextView.class);
    target.tv_means_reason = Utils.findRequiredViewAsType(source, R.id.tv_means_reason, "field 'tv_means_reason'", TextView.class);
    target.et_means = Utils.findRequiredViewAsType(source, R.id.et_means, "field 'et_means'", EditText.class);
    // tv_save is bound as a plain TextView; any tap handling for it has to be set up by the
    // activity itself.
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureCheckActivity target = this.target;
    // This guards against a double unbind: the second call throws because the first already
    // cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding releases the activity here, and the local copy is what the clearing below works
    // on.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so adding a view means
    // adding it in both places.
    target.ll_scene = null;
    target.ll_before = null;
    target.ll_after = null;
    target.ll_receipt = null;
    target.ll_express = null;
    target.ll_voucher = null;
    target.ll_fault = null;
    target.ll_means = null;
    target.ll_root = null;
    target.rv_scene = null;
    target.tv_scene_del = null;
    target.tv_scene = null;
    target.rv_before = null;
    target.tv_before_text = null;
    target.tv_before_del = null;
    target.tv_before = null;
    target.rv_after = null;
    target.tv_after_text = null;
    target.tv_after_del = null;
    target.tv_after = null;
    target.rv_receipt = null;
    target.tv_receipt_del = null;
    target.tv_receipt = null;
    target.rv_express = null;
    target.tv_express_del = null;
    target.tv_express = null;
    target.rv_voucher = null;
    target.tv_voucher_del = null;
    target.tv_voucher = null;
    target.tv_fault_select = null;
    target.tv_fault_reason = null;
    target.et_fault = null;
    target.tv_means_select = null;
    target.tv_means_reason = null;
    target.et_means = null;
    target.tv_save = null;
  }
}
