/*
 * Looks up each widget of the order detail screen by its resource id in an inflated view tree and
 * stores it in a field of the target OrderDetailFragment, then sets those same fields back to null
 * when unbind is called. The constructor does all lookups at once, so the fragment must create
 * this object after its layout is inflated and before it touches any of these fields. The target
 * field is the only state: it is set in the constructor and nulled by unbind, so each binding can
 * be unbound once and a second call throws.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * Implements Unbinder so the fragment can hold this object and release its views through the
 * single unbind method.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; non-null from construction until unbind, and null afterwards
   * marks the binding as already cleared.
   */
  private OrderDetailFragment target;

  /**
   * Precondition: source must be the view tree whose descendants carry every id used below. The
   * lookups run in order and stop at the first missing or wrongly typed view with an exception
   * naming that field, so fields assigned before it keep their views while later ones stay
   * untouched.
   */
  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    // Each call searches the subtree of source for the id and casts the match to the given class;
    // that class must fit both the layout's widget and the field's declared type, so changing a
    // widget in the layout means changing it here too.
    target.rv_order_status = Utils.findRequiredViewAsType(source, R.id.rv_order_status, "field 'rv_order_status'", RecyclerView.class);
    target.ll_order_counts = Utils.findRequiredViewAsType(source, R.id.ll_order_counts, "field 'll_order_counts'", LinearLayout.class);
    target.tv_order_counts = Utils.findRequiredViewAsType(source, R.id.tv_order_counts, "field 'tv_order_counts'", TextView.class);
    // The order section, like the serve, repair, phone, fedex and recall sections after it, binds
    // a tv_*_hidden text view next to an ll_*_entire container; both are required, so neither may
    // be removed from the layout while this line stays.
    target.tv_order_hidden = Utils.findRequiredViewAsType(source, R.id.tv_order_hidden, "field 'tv_order_hidden'", TextView.class);
    target.ll_order_entire = Utils.findRequiredViewAsType(source, R.id.ll_order_entire, "field 'll_order_entire'", LinearLayout.class);
    target.tv_order_serial = Utils.findRequiredViewAsType(source, R.id.tv_order_serial, "field 'tv_order_serial'", TextView.class);
    target.tv_order_repeat = Utils.findRequiredViewAsType(source, R.id.tv_order_repeat, "field 'tv_order_repeat'", TextView.class);
    target.tv_order_device = Utils.findRequiredViewAsType(source, R.id.tv_order_device, "field 'tv_order_device'", TextView.class);
    target.tv_order_serves = Utils.findRequiredViewAsType(source, R.id.tv_order_serves, "field 'tv_order_serves'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_nature = Utils.findRequiredViewAsType(source, R.id.tv_order_nature, "field 'tv_order_nature'", TextView.class);
    target.tv_order_people = Utils.findRequiredViewAsType(source, R.id.tv_order_people, "field 'tv_order_people'", TextView.class);
    target.tv_order_prices = Utils.findRequiredViewAsType(source, R.id.tv_order_prices, "field 'tv_order_prices'", TextView.class);
    target.tv_order_unlock = Utils.findRequiredViewAsType(source, R.id.tv_order_unlock, "field 'tv_order_unlock'", TextView.class);
    target.tv_serve_hidden = Utils.findRequiredViewAsType(source, R.id.tv_serve_hidden, "field 'tv_serve_hidden'", TextView.class);
    target.ll_serve_entire = Utils.findRequiredViewAsType(source, R.id.ll_serve_entire, "field 'll_serve_entire'", LinearLayout.class);
    target.tv_serve_contact = Utils.findRequiredViewAsType(source, R.id.tv_serve_contact, "field 'tv_serve_contact'", TextView.class);
    // Text views ending in _call are bound as fields of their own next to the matching text view,
    // for example tv_serve_contact and tv_serve_contact_call, and both ids must exist in the
    // layout.
    target.tv_serve_contact_call = Utils.findRequiredViewAsType(source, R.id.tv_serve_contact_call, "field 'tv_serve_contact_call'", TextView.class);
    target.tv_serve_timings = Utils.findRequiredViewAsType(source, R.id.tv_serve_timings, "field 'tv_serve_timings'", TextView.class);
    target.tv_serve_dignity = Utils.findRequiredViewAsType(source, R.id.tv_serve_dignity, "field 'tv_serve_dignity'", TextView.class);
    target.tv_serve_address = Utils.findRequiredViewAsType(source, R.id.tv_serve_address, "field 'tv_serve_address'", TextView.class);
    target.ll_serve_appoint = Utils.findRequiredViewAsType(source, R.id.ll_serve_appoint, "field 'll_serve_appoint'", LinearLayout.class);
    target.tv_serve_appoint = Utils.findRequiredViewAsType(source, R.id.tv_serve_appoint, "field 'tv_serve_appoint'", TextView.class);
    target.tv_serve_appoint_time = Utils.findRequiredViewAsType(source, R.id.tv_serve_appoint_time, "field 'tv_serve_appoint_time'", TextView.class);
    target.ll_serve_remarks = Utils.findRequiredViewAsType(source, R.id.ll_serve_remarks, "field 'll_serve_remarks'", LinearLayout.class);
    target.tv_serve_remarks = Utils.findRequiredViewAsType(source, R.id.tv_serve_remarks, "field 'tv_serve_remarks'", TextView.class);
    target.tv_repair_hidden = Utils.findRequiredViewAsType(source, R.id.tv_repair_hidden, "field 'tv_repair_hidden'", TextView.class);
    target.ll_repair_entire = Utils.findRequiredViewAsType(source, R.id.ll_repair_entire, "field 'll_repair_entire'", LinearLayout.class);
    target.tv_repair_faults = Utils.findRequiredViewAsType(source, R.id.tv_repair_faults, "field 'tv_repair_faults'", TextView.class);
    target.tv_repair_method = Utils.findRequiredViewAsType(source, R.id.tv_repair_method, "field 'tv_repair_method'", TextView.class);
    target.tv_repair_detail = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail, "field 'tv_repair_detail'", TextView.class);
    target.tv_repair_height = Utils.findRequiredViewAsType(source, R.id.tv_repair_height, "field 'tv_repair_height'", TextView.class);
    target.tv_repair_device = Utils.findRequiredViewAsType(source, R.id.tv_repair_device, "field 'tv_repair_device'", TextView.class);
    target.tv_repair_stands = Utils.findRequiredViewAsType(source, R.id.tv_repair_stands, "field 'tv_repair_stands'", TextView.class);
    // Row containers such as ll_repair_leaves are bound as LinearLayout alongside their text view,
    // so the layout must keep them as LinearLayout or a subclass for the cast to pass.
    target.ll_repair_leaves = Utils.findRequiredViewAsType(source, R.id.ll_repair_leaves, "field 'll_repair_leaves'", LinearLayout.class);
    target.tv_repair_leaves = Utils.findRequiredViewAsType(source, R.id.tv_repair_leaves, "field 'tv_repair_leaves'", TextView.class);
    // This RecyclerView is only located here; this binding sets no adapter or layout manager on
    // it.
    target.rv_repair_proofs = Utils.findRequiredViewAsType(source, R.id.rv_repair_proofs, "field 'rv_repair_proofs'", RecyclerView.class);
    target.tv_repair_stores = Utils.findRequiredViewAsType(source, R.id.tv_repair_stores, "field 'tv_repair_stores'", TextView.class);
    // findRequiredView skips the type cast and returns a plain View, so any widget may carry this
    // id, but the field must be declared as View or a supertype to accept it; the same holds for
    // view_fedex_line and view_recall_line.
    target.view_phone_line = Utils.findRequiredView(source, R.id.view_phone_line, "field 'view_phone_line'");
    target.tv_phone_hidden = Utils.findRequiredViewAsType(source, R.id.tv_phone_hidden, "field 'tv_phone_hidden'", TextView.class);
    target.ll_phone_entire = Utils.findRequiredViewAsType(source, R.id.ll_phone_entire, "field 'll_phone_entire'", LinearLayout.class);
    target.tv_phone_artisan = Utils.findRequiredViewAsType(source, R.id.tv_phone_artisan, "field 'tv_phone_artisan'", TextView.class);
    target.tv_phone_artisan_call = Utils.findRequiredViewAsType(source, R.id.tv_phone_artisan_call, "field 'tv_phone_artisan_call'", TextView.class);
    target.tv_phone_accepts = Utils.findRequiredViewAsType(source, R.id.tv_phone_accepts, "field 'tv_phone_accepts'", TextView.class);
    target.tv_phone_accepts_call = Utils.findRequiredViewAsType(source, R.id.tv_phone_accepts_call, "field 'tv_phone_accepts_call'", TextView.class);
    target.tv_phone_repair = Utils.findRequiredViewAsType(source, R.id.tv_phone_repair, "field 'tv_phone_repair'", TextView.class);
    target.rv_phone_repair = Utils.findRequiredViewAsType(source, R.id.rv_phone_repair, "field 'rv_phone_repair'", RecyclerView.class);
    target.tv_phone_service = Utils.findRequiredViewAsType(source, R.id.tv_phone_service, "field 'tv_phone_service'", TextView.class);
    target.tv_phone_service_call = Utils.findRequiredViewAsType(source, R.id.tv_phone_service_call, "field 'tv_phone_service_call'", TextView.class);
    target.view_fedex_line = Utils.findRequiredView(source, R.id.view_fedex_line, "field 'view_fedex_line'");
    target.tv_fedex_hidden = Utils.findRequiredViewAsType(source, R.id.tv_fedex_hidden, "field 'tv_fedex_hidden'", TextView.class);
    target.ll_fedex_entire = Utils.findRequiredViewAsType(source, R.id.ll_fedex_entire, "field 'll_fedex_entire'", LinearLayout.class);
    target.tv_fedex_sending = Utils.findRequiredViewAsType(source, R.id.tv_fedex_sending, "field 'tv_fedex_sending'", TextView.class);
    target.tv_fedex_company = Utils.findRequiredViewAsType(source, R.id.tv_fedex_company, "field 'tv_fedex_company'", TextView.class);
    target.tv_fedex_numbers = Utils.findRequiredViewAsType(source, R.id.tv_fedex_numbers, "field 'tv_fedex_numbers'", TextView.class);
    target.tv_fedex_repeat = Utils.findRequiredViewAsType(source, R.id.tv_fedex_repeat, "field 'tv_fedex_repeat'", TextView.class);
    target.view_recall_line = Utils.findRequiredView(source, R.id.view_recall_line, "field 'view_recall_line'");
    target.tv_recall_hidden = Utils.findRequiredViewAsType(source, R.id.tv_recall_hidden, "field 'tv_recall_hidden'", TextView.class);
    target.ll_recall_entire = Utils.findRequiredViewAsType(source, R.id.ll_recall_entire, "field 'll_recall_entire'", LinearLayout.class);
    target.ll_recall_fitting = Utils.findRequiredViewAsType(source, R.id.ll_recall_fitting, "field 'll_recall_fitting'", LinearLayout.class);
    target.tv_recall_fitting = Utils.findRequiredViewAsType(source, R.id.tv_recall_fitting, "field 'tv_recall_fitting'", TextView.class);
    target.ll_recall_address = Utils.findRequiredViewAsType(source, R.id.ll_recall_address, "field 'll_recall_address'", LinearLayout.class);
    target.tv_recall_address = Utils.findRequiredViewAsType(source, R.id.tv_recall_address, "field 'tv_recall_address'", TextView.class);
    target.ll_recall_contact = Utils.findRequiredViewAsType(source, R.id.ll_recall_contact, "field 'll_recall_contact'", LinearLayout.class);
    target.tv_recall_contact = Utils.findRequiredViewAsType(source, R.id.tv_recall_contact, "field 'tv_recall_contact'", TextView.class);
    target.tv_recall_contact_call = Utils.findRequiredViewAsType(source, R.id.tv_recall_contact_call, "field 'tv_recall_contact_call'", TextView.class);
    // The accept rows follow the recall rows' pattern of LinearLayout container, text view and
    // _call text view, but have no hidden or entire fields of their own in this binding.
    target.ll_accept_fitting = Utils.findRequiredViewAsType(source, R.id.ll_accept_fitting, "field 'll_accept_fitting'", LinearLayout.class);
    target.tv_accept_fitting = Utils.findRequiredViewAsType(source, R.id.tv_accept_fitting, "field 'tv_accept_fitting'", TextView.class);
    target.ll_accept_address = Utils.findRequiredViewAsType(source, R.id.ll_accept_address, "field 'll_accept_address'", LinearLayout.class);
    target.tv_accept_address = Utils.findRequiredViewAsType(source, R.id.tv_accept_address, "field 'tv_accept_address'", TextView.class);
    target.ll_accept_contact = Utils.findRequiredViewAsType(source, R.id.ll_accept_contact, "field 'll_accept_contact'", LinearLayout.class);
    target.tv_accept_contact = Utils.findRequiredViewAsType(source, R.id.tv_accept_contact, "field 'tv_accept_contact'", TextView.class);
    // Once this last lookup returns, every field listed here holds a view from source and stays
    // set until unbind.
    target.tv_accept_contact_call = Utils.findRequiredViewAsType(source, R.id.tv_accept_contact_call, "field 'tv_accept_contact_call'", TextView.class);
  }

  /**
   * Releases the fragment's references to all bound views; must be called at most once per
   * binding.
   */
  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below after the field itself is
    // cleared.
    OrderDetailFragment target = this.target;
    // A second unbind finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this object no longer refers to the fragment, so it can outlive the fragment
    // without keeping it reachable.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, in the same order; a field
    // added to the constructor but not here keeps its view referenced by the fragment after
    // unbind.
    target.rv_order_status = null;
    target.ll_order_counts = null;
    target.tv_order_counts = null;
    target.tv_order_hidden = null;
    target.ll_order_entire = null;
    target.tv_order_serial = null;
    target.tv_order_repeat = null;
    target.tv_order_device = null;
    target.tv_order_serves = null;
    target.tv_order_number = null;
    target.tv_order_nature = null;
    target.tv_order_people = null;
    target.tv_order_prices = null;
    target.tv_order_unlock = null;
    target.tv_serve_hidden = null;
    target.ll_serve_entire = null;
    target.tv_serve_contact = null;
    target.tv_serve_contact_call = null;
    target.tv_serve_timings = null;
    target.tv_serve_dignity = null;
    target.tv_serve_address = null;
    target.ll_serve_appoint = null;
    target.tv_serve_appoint = null;
    target.tv_serve_appoint_time = null;
    target.ll_serve_remarks = null;
    target.tv_serve_remarks = null;
    target.tv_repair_hidden = null;
    target.ll_repair_entire = null;
    target.tv_repair_faults = null;
    target.tv_repair_method = null;
    target.tv_repair_detail = null;
    target.tv_repair_height = null;
    target.tv_repair_device = null;
    target.tv_repair_stands = null;
    target.ll_repair_leaves = null;
    target.tv_repair_leaves = null;
    target.rv_repair_proofs = null;
    target.tv_repair_stores = null;
    // View-typed separator fields are nulled the same way as the typed widgets.
    target.view_phone_line = null;
    target.tv_phone_hidden = null;
    target.ll_phone_entire = null;
    target.tv_phone_artisan = null;
    target.tv_phone_artisan_call = null;
    target.tv_phone_accepts = null;
    target.tv_phone_accepts_call = null;
    target.tv_phone_repair = null;
    target.rv_phone_repair = null;
    target.tv_phone_service = null;
    target.tv_phone_service_call = null;
    target.view_fedex_line = null;
    target.tv_fedex_hidden = null;
    target.ll_fedex_entire = null;
    target.tv_fedex_sending = null;
    target.tv_fedex_company = null;
    target.tv_fedex_numbers = null;
    target.tv_fedex_repeat = null;
    target.view_recall_line = null;
    target.tv_recall_hidden = null;
    target.ll_recall_entire = null;
    target.ll_recall_fitting = null;
    target.tv_recall_fitting = null;
    target.ll_recall_address = null;
    target.tv_recall_address = null;
    target.ll_recall_contact = null;
    target.tv_recall_contact = null;
    target.tv_recall_contact_call = null;
    target.ll_accept_fitting = null;
    target.tv_accept_fitting = null;
    target.ll_accept_address = null;
    target.tv_accept_address = null;
    target.ll_accept_contact = null;
    target.tv_accept_contact = null;
    // After this the fragment holds no bound views, and any code reading these fields must expect
    // null.
    target.tv_accept_contact_call = null;
  }
}
