/*
 * Assigns UploadReceiptActivity's view fields from a root view and clears them on unbind. Each
 * field is looked up by resource id through Utils, which throws with the quoted field name when
 * the id is missing or the view has another type. The activity's layout must therefore contain
 * every id used here. No listeners are added: click handling and content belong to the activity,
 * and unbind only nulls references.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tuo.customview.VerificationCodeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * One instance serves one bound activity. target becomes null once unbind has run, which is how a
 * repeated unbind is detected.
 */
public class UploadReceiptActivity_ViewBinding implements Unbinder {
  private UploadReceiptActivity target;

  @UiThread
  public UploadReceiptActivity_ViewBinding(UploadReceiptActivity target) {
    // Views are looked up from the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form accepts any root view in place of the decor view.
   */
  @UiThread
  public UploadReceiptActivity_ViewBinding(UploadReceiptActivity target, View source) {
    this.target = target;

    // Fields are filled in declaration order. A failing lookup throws at once, leaving that field
    // and every following one unassigned.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.tv_voices = Utils.findRequiredViewAsType(source, R.id.tv_voices, "field 'tv_voices'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.ll_scene = Utils.findRequiredViewAsType(source, R.id.ll_scene, "field 'll_scene'", LinearLayout.class);
    target.tv_scene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tv_scene'", TextView.class);
    // RecyclerViews are only bound here; the activity must set their layout managers and adapters
    // before they show anything.
    target.rv_scene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rv_scene'", RecyclerView.class);
    target.ll_receipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'll_receipt'", LinearLayout.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.tv_demo_3 = Utils.findRequiredViewAsType(source, R.id.tv_demo_3, "field 'tv_demo_3'", TextView.class);
    target.rv_receipt = Utils.findRequiredViewAsType(source, R.id.rv_receipt, "field 'rv_receipt'", RecyclerView.class);
    target.ll_parts = Utils.findRequiredViewAsType(source, R.id.ll_parts, "field 'll_parts'", LinearLayout.class);
    target.rv_parts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'rv_parts'", RecyclerView.class);
    target.ll_proof = Utils.findRequiredViewAsType(source, R.id.ll_proof, "field 'll_proof'", LinearLayout.class);
    target.rv_proof = Utils.findRequiredViewAsType(source, R.id.rv_proof, "field 'rv_proof'", RecyclerView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    // The scroll container is cast to NestedScrollView, so the layout must declare that class or a
    // subclass of it.
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", NestedScrollView.class);
    target.tv_demo_4 = Utils.findRequiredViewAsType(source, R.id.tv_demo_4, "field 'tv_demo_4'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // cv_code is cast to the VerificationCodeView library widget, so the layout tag must be that
    // class.
    target.cv_code = Utils.findRequiredViewAsType(source, R.id.cv_code, "field 'cv_code'", VerificationCodeView.class);
    target.tv_device_num = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tv_device_num'", TextView.class);
    target.iv_number_min = Utils.findRequiredViewAsType(source, R.id.iv_number_min, "field 'iv_number_min'", ImageView.class);
    target.iv_number_add = Utils.findRequiredViewAsType(source, R.id.iv_number_add, "field 'iv_number_add'", ImageView.class);
    // vl_reality_fault, vl_repair_method and vi_line are taken as plain View, so any widget type
    // with those ids is accepted.
    target.vl_reality_fault = Utils.findRequiredView(source, R.id.vl_reality_fault, "field 'vl_reality_fault'");
    target.ll_reality_fault = Utils.findRequiredViewAsType(source, R.id.ll_reality_fault, "field 'll_reality_fault'", LinearLayout.class);
    target.tv_reality_fault = Utils.findRequiredViewAsType(source, R.id.tv_reality_fault, "field 'tv_reality_fault'", TextView.class);
    // EditText fields are bound without listeners; the activity reads and checks their text.
    target.et_reality_fault = Utils.findRequiredViewAsType(source, R.id.et_reality_fault, "field 'et_reality_fault'", EditText.class);
    target.vl_repair_method = Utils.findRequiredView(source, R.id.vl_repair_method, "field 'vl_repair_method'");
    target.ll_repair_method = Utils.findRequiredViewAsType(source, R.id.ll_repair_method, "field 'll_repair_method'", LinearLayout.class);
    target.tv_repair_method = Utils.findRequiredViewAsType(source, R.id.tv_repair_method, "field 'tv_repair_method'", TextView.class);
    target.et_repair_method = Utils.findRequiredViewAsType(source, R.id.et_repair_method, "field 'et_repair_method'", EditText.class);
    target.et_product_ids = Utils.findRequiredViewAsType(source, R.id.et_product_ids, "field 'et_product_ids'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_demo_5 = Utils.findRequiredViewAsType(source, R.id.tv_demo_5, "field 'tv_demo_5'", TextView.class);
    target.tv_demo_6 = Utils.findRequiredViewAsType(source, R.id.tv_demo_6, "field 'tv_demo_6'", TextView.class);
    target.ll_vain = Utils.findRequiredViewAsType(source, R.id.ll_vain, "field 'll_vain'", LinearLayout.class);
    target.vi_line = Utils.findRequiredView(source, R.id.vi_line, "field 'vi_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field is cleared first, so a second call hits the null check
    // and throws.
    UploadReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is set back to null, after which the activity must not use them. With no
    // listeners attached, there is nothing else to detach.
    target.ll_root = null;
    target.ll_notice = null;
    target.tv_voices = null;
    target.tv_notice = null;
    target.ll_scene = null;
    target.tv_scene = null;
    target.rv_scene = null;
    target.ll_receipt = null;
    target.tv_receipt = null;
    target.tv_demo_3 = null;
    target.rv_receipt = null;
    target.ll_parts = null;
    target.rv_parts = null;
    target.ll_proof = null;
    target.rv_proof = null;
    target.ll_code = null;
    target.sv_root = null;
    target.tv_demo_4 = null;
    target.tv_hint = null;
    target.tv_code = null;
    target.cv_code = null;
    target.tv_device_num = null;
    target.iv_number_min = null;
    target.iv_number_add = null;
    target.vl_reality_fault = null;
    target.ll_reality_fault = null;
    target.tv_reality_fault = null;
    target.et_reality_fault = null;
    target.vl_repair_method = null;
    target.ll_repair_method = null;
    target.tv_repair_method = null;
    target.et_repair_method = null;
    target.et_product_ids = null;
    target.et_remark = null;
    target.tv_save = null;
    target.tv_demo_5 = null;
    target.tv_demo_6 = null;
    target.ll_vain = null;
    target.vi_line = null;
  }
}
