/*
 * Finds the widgets of the order progress screen by resource id inside an inflated view tree,
 * casts each to its expected widget class and stores it in a field of the target
 * OrderProgressFragment, then clears those fields again in unbind. All lookups happen in the
 * constructor, so the fragment's layout must be inflated before this object is created. The target
 * field ties the two steps together: it is set on construction and nulled on the first unbind,
 * after which a repeat unbind throws.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * Same Unbinder contract as the detail binding: construction fills every field, and one unbind
 * empties them.
 */
public class OrderProgressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards signals cleared bindings.
   */
  private OrderProgressFragment target;

  /**
   * source must contain every id below with a matching widget type, or construction stops at the
   * first failing lookup with an exception naming that field; fields bound before the failure keep
   * their views.
   */
  public OrderProgressFragment_ViewBinding(OrderProgressFragment target, View source) {
    this.target = target;

    // Steps such as accept, timing, arrive, repair and checks each bind an icon ImageView and a
    // time TextView, as iv_accept_icon and tv_accept_time here; a layout widget that is not an
    // ImageView fails the cast.
    target.iv_accept_icon = Utils.findRequiredViewAsType(source, R.id.iv_accept_icon, "field 'iv_accept_icon'", ImageView.class);
    target.tv_accept_time = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tv_accept_time'", TextView.class);
    target.iv_timing_icon = Utils.findRequiredViewAsType(source, R.id.iv_timing_icon, "field 'iv_timing_icon'", ImageView.class);
    target.tv_timing_time = Utils.findRequiredViewAsType(source, R.id.tv_timing_time, "field 'tv_timing_time'", TextView.class);
    target.tv_timing_note = Utils.findRequiredViewAsType(source, R.id.tv_timing_note, "field 'tv_timing_note'", TextView.class);
    target.tv_timing_mark = Utils.findRequiredViewAsType(source, R.id.tv_timing_mark, "field 'tv_timing_mark'", TextView.class);
    target.iv_arrive_icon = Utils.findRequiredViewAsType(source, R.id.iv_arrive_icon, "field 'iv_arrive_icon'", ImageView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    target.ll_arrive_scene = Utils.findRequiredViewAsType(source, R.id.ll_arrive_scene, "field 'll_arrive_scene'", LinearLayout.class);
    target.tv_arrive_scene = Utils.findRequiredViewAsType(source, R.id.tv_arrive_scene, "field 'tv_arrive_scene'", TextView.class);
    // RecyclerView fields are only located here; nothing in this binding sets an adapter or layout
    // manager on them.
    target.rv_arrive_scene = Utils.findRequiredViewAsType(source, R.id.rv_arrive_scene, "field 'rv_arrive_scene'", RecyclerView.class);
    target.ll_arrive_front = Utils.findRequiredViewAsType(source, R.id.ll_arrive_front, "field 'll_arrive_front'", LinearLayout.class);
    target.tv_arrive_front = Utils.findRequiredViewAsType(source, R.id.tv_arrive_front, "field 'tv_arrive_front'", TextView.class);
    target.rv_arrive_front = Utils.findRequiredViewAsType(source, R.id.rv_arrive_front, "field 'rv_arrive_front'", RecyclerView.class);
    // ll_hangup_full is bound as a LinearLayout container with time and mark text views but,
    // unlike the other steps, no icon.
    target.ll_hangup_full = Utils.findRequiredViewAsType(source, R.id.ll_hangup_full, "field 'll_hangup_full'", LinearLayout.class);
    target.tv_hangup_time = Utils.findRequiredViewAsType(source, R.id.tv_hangup_time, "field 'tv_hangup_time'", TextView.class);
    target.tv_hangup_mark = Utils.findRequiredViewAsType(source, R.id.tv_hangup_mark, "field 'tv_hangup_mark'", TextView.class);
    target.tv_repair_text = Utils.findRequiredViewAsType(source, R.id.tv_repair_text, "field 'tv_repair_text'", TextView.class);
    target.iv_repair_icon = Utils.findRequiredViewAsType(source, R.id.iv_repair_icon, "field 'iv_repair_icon'", ImageView.class);
    target.tv_repair_time = Utils.findRequiredViewAsType(source, R.id.tv_repair_time, "field 'tv_repair_time'", TextView.class);
    target.tv_repair_faults = Utils.findRequiredViewAsType(source, R.id.tv_repair_faults, "field 'tv_repair_faults'", TextView.class);
    target.tv_repair_method = Utils.findRequiredViewAsType(source, R.id.tv_repair_method, "field 'tv_repair_method'", TextView.class);
    target.tv_repair_serial = Utils.findRequiredViewAsType(source, R.id.tv_repair_serial, "field 'tv_repair_serial'", TextView.class);
    target.tv_repair_number = Utils.findRequiredViewAsType(source, R.id.tv_repair_number, "field 'tv_repair_number'", TextView.class);
    target.tv_repair_remark = Utils.findRequiredViewAsType(source, R.id.tv_repair_remark, "field 'tv_repair_remark'", TextView.class);
    target.ll_repair_after = Utils.findRequiredViewAsType(source, R.id.ll_repair_after, "field 'll_repair_after'", LinearLayout.class);
    target.tv_repair_after = Utils.findRequiredViewAsType(source, R.id.tv_repair_after, "field 'tv_repair_after'", TextView.class);
    target.rv_repair_after = Utils.findRequiredViewAsType(source, R.id.rv_repair_after, "field 'rv_repair_after'", RecyclerView.class);
    target.ll_repair_check = Utils.findRequiredViewAsType(source, R.id.ll_repair_check, "field 'll_repair_check'", LinearLayout.class);
    target.tv_repair_check = Utils.findRequiredViewAsType(source, R.id.tv_repair_check, "field 'tv_repair_check'", TextView.class);
    target.rv_repair_check = Utils.findRequiredViewAsType(source, R.id.rv_repair_check, "field 'rv_repair_check'", RecyclerView.class);
    // The parts and proof groups bind a container and a list but no title text view, unlike the
    // after and check groups just above.
    target.ll_repair_parts = Utils.findRequiredViewAsType(source, R.id.ll_repair_parts, "field 'll_repair_parts'", LinearLayout.class);
    target.rv_repair_parts = Utils.findRequiredViewAsType(source, R.id.rv_repair_parts, "field 'rv_repair_parts'", RecyclerView.class);
    target.ll_repair_proof = Utils.findRequiredViewAsType(source, R.id.ll_repair_proof, "field 'll_repair_proof'", LinearLayout.class);
    target.rv_repair_proof = Utils.findRequiredViewAsType(source, R.id.rv_repair_proof, "field 'rv_repair_proof'", RecyclerView.class);
    target.iv_checks_icon = Utils.findRequiredViewAsType(source, R.id.iv_checks_icon, "field 'iv_checks_icon'", ImageView.class);
    target.tv_checks_time = Utils.findRequiredViewAsType(source, R.id.tv_checks_time, "field 'tv_checks_time'", TextView.class);
    target.tv_checks_info = Utils.findRequiredViewAsType(source, R.id.tv_checks_info, "field 'tv_checks_info'", TextView.class);
    // The two _multi lists close the lookups; once this returns, all bound fields are non-null.
    target.rv_arrive_multi = Utils.findRequiredViewAsType(source, R.id.rv_arrive_multi, "field 'rv_arrive_multi'", RecyclerView.class);
    target.rv_repair_multi = Utils.findRequiredViewAsType(source, R.id.rv_repair_multi, "field 'rv_repair_multi'", RecyclerView.class);
  }

  /**
   * Must be called at most once; a second call fails instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Reads the fragment into a local before clearing the field, so the assignments below still
    // reach it.
    OrderProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the fragment keeps
    // no reference to these views after unbind; a new lookup needs a matching line here.
    target.iv_accept_icon = null;
    target.tv_accept_time = null;
    target.iv_timing_icon = null;
    target.tv_timing_time = null;
    target.tv_timing_note = null;
    target.tv_timing_mark = null;
    target.iv_arrive_icon = null;
    target.tv_arrive_time = null;
    target.ll_arrive_scene = null;
    target.tv_arrive_scene = null;
    target.rv_arrive_scene = null;
    target.ll_arrive_front = null;
    target.tv_arrive_front = null;
    target.rv_arrive_front = null;
    target.ll_hangup_full = null;
    target.tv_hangup_time = null;
    target.tv_hangup_mark = null;
    target.tv_repair_text = null;
    target.iv_repair_icon = null;
    target.tv_repair_time = null;
    target.tv_repair_faults = null;
    target.tv_repair_method = null;
    target.tv_repair_serial = null;
    target.tv_repair_number = null;
    target.tv_repair_remark = null;
    target.ll_repair_after = null;
    target.tv_repair_after = null;
    target.rv_repair_after = null;
    target.ll_repair_check = null;
    target.tv_repair_check = null;
    target.rv_repair_check = null;
    target.ll_repair_parts = null;
    target.rv_repair_parts = null;
    target.ll_repair_proof = null;
    target.rv_repair_proof = null;
    target.iv_checks_icon = null;
    target.tv_checks_time = null;
    target.tv_checks_info = null;
    target.rv_arrive_multi = null;
    // Last field cleared; fragment code running after unbind sees null in all of them.
    target.rv_repair_multi = null;
  }
}
