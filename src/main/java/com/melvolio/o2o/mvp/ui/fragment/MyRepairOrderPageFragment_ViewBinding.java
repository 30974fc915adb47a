/*
 * Wires the views of a repair-order fragment's layout into that fragment's fields, and later
 * releases them. The constructor looks up every view once, by resource id, in the given root view
 * and stores it on the fragment. unbind detaches the binder and nulls the same fields. It can run
 * only once per binder, and it should run when the fragment's view goes away, so that the fragment
 * no longer holds the old view tree.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class MyRepairOrderPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set to null by unbind, and that null is the sign that
   * unbinding has already happened.
   */
  private MyRepairOrderPageFragment target;

  /**
   * source must be the root view that contains every id below. Each lookup is required: a missing
   * id or a view of another type makes findRequiredViewAsType throw, and its message names the
   * field from the quoted string. Fields assigned before the failing lookup stay set.
   */
  public MyRepairOrderPageFragment_ViewBinding(MyRepairOrderPageFragment target, View source) {
    this.target = target;

    // The first three lookups fill TextView fields for order amounts: accumulated, finished and
    // unfinished.
    target.tv_accumulateAmount = Utils.findRequiredViewAsType(source, R.id.tv_accumulateAmount, "field 'tv_accumulateAmount'", TextView.class);
    target.tv_finishAmount = Utils.findRequiredViewAsType(source, R.id.tv_finishAmount, "field 'tv_finishAmount'", TextView.class);
    target.tv_unfinishedAmount = Utils.findRequiredViewAsType(source, R.id.tv_unfinishedAmount, "field 'tv_unfinishedAmount'", TextView.class);
    // From here on, each order state has a LinearLayout container and a TextView, bound in pairs.
    // That makes 13 pairs, 29 fields in all with the three amount views.
    target.ll_receipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'll_receipt'", LinearLayout.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.ll_reserve = Utils.findRequiredViewAsType(source, R.id.ll_reserve, "field 'll_reserve'", LinearLayout.class);
    target.tv_reserve = Utils.findRequiredViewAsType(source, R.id.tv_reserve, "field 'tv_reserve'", TextView.class);
    target.ll_departs = Utils.findRequiredViewAsType(source, R.id.ll_departs, "field 'll_departs'", LinearLayout.class);
    target.tv_departs = Utils.findRequiredViewAsType(source, R.id.tv_departs, "field 'tv_departs'", TextView.class);
    target.ll_checks = Utils.findRequiredViewAsType(source, R.id.ll_checks, "field 'll_checks'", LinearLayout.class);
    target.tv_checks = Utils.findRequiredViewAsType(source, R.id.tv_checks, "field 'tv_checks'", TextView.class);
    target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    target.ll_verify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'll_verify'", LinearLayout.class);
    target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
    target.ll_clears = Utils.findRequiredViewAsType(source, R.id.ll_clears, "field 'll_clears'", LinearLayout.class);
    target.tv_clears = Utils.findRequiredViewAsType(source, R.id.tv_clears, "field 'tv_clears'", TextView.class);
    target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.ll_appoint = Utils.findRequiredViewAsType(source, R.id.ll_appoint, "field 'll_appoint'", LinearLayout.class);
    target.tv_appoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'tv_appoint'", TextView.class);
    target.ll_arrives = Utils.findRequiredViewAsType(source, R.id.ll_arrives, "field 'll_arrives'", LinearLayout.class);
    target.tv_arrives = Utils.findRequiredViewAsType(source, R.id.tv_arrives, "field 'tv_arrives'", TextView.class);
    target.ll_hangups = Utils.findRequiredViewAsType(source, R.id.ll_hangups, "field 'll_hangups'", LinearLayout.class);
    target.tv_hangups = Utils.findRequiredViewAsType(source, R.id.tv_hangups, "field 'tv_hangups'", TextView.class);
    target.ll_pending = Utils.findRequiredViewAsType(source, R.id.ll_pending, "field 'll_pending'", LinearLayout.class);
    target.tv_pending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
    target.ll_accuses = Utils.findRequiredViewAsType(source, R.id.ll_accuses, "field 'll_accuses'", LinearLayout.class);
    target.tv_accuses = Utils.findRequiredViewAsType(source, R.id.tv_accuses, "field 'tv_accuses'", TextView.class);
  }

  @Override
  public void unbind() {
    // The binder's target is copied to a local before the field is cleared, so the nulling below
    // can still reach the fragment.
    MyRepairOrderPageFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, 29 in total, so the fragment keeps no
    // references to views of the old layout.
    target.tv_accumulateAmount = null;
    target.tv_finishAmount = null;
    target.tv_unfinishedAmount = null;
    target.ll_receipt = null;
    target.tv_receipt = null;
    target.ll_reserve = null;
    target.tv_reserve = null;
    target.ll_departs = null;
    target.tv_departs = null;
    target.ll_checks = null;
    target.tv_checks = null;
    target.ll_upload = null;
    target.tv_upload = null;
    target.ll_verify = null;
    target.tv_verify = null;
    target.ll_clears = null;
    target.tv_clears = null;
    target.ll_finish = null;
    target.tv_finish = null;
    target.ll_appoint = null;
    target.tv_appoint = null;
    target.ll_arrives = null;
    target.tv_arrives = null;
    target.ll_hangups = null;
    target.tv_hangups = null;
    target.ll_pending = null;
    target.tv_pending = null;
    target.ll_accuses = null;
    target.tv_accuses = null;
  }
}
