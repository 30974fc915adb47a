/*
 * Uses ButterKnife's helpers to connect IssueRepairOrderActivity's annotated fields to the views
 * of its layout and route clicks to onViewClicked. The constructor looks up each id under a root
 * view, casts it to the field's type and stores it in the activity. The six clickable views are
 * also kept in private fields, each with a listener that forwards to the activity. unbind reverses
 * this by nulling every field and detaching those six listeners, and it can succeed only once.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class IssueRepairOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private IssueRepairOrderActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener; this one
   * holds btn_back.
   */
  private View view2131755230;

  /**
   * Holds the rl_category view.
   */
  private View view2131755533;

  /**
   * Holds the rl_repair_way view.
   */
  private View view2131755534;

  /**
   * Holds the rl_contact view.
   */
  private View view2131755537;

  /**
   * Holds the tv_order_issue submit view.
   */
  private View view2131755532;

  /**
   * Holds the tv_select_address view.
   */
  private View view2131755196;

  @UiThread
  public IssueRepairOrderActivity_ViewBinding(IssueRepairOrderActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueRepairOrderActivity_ViewBinding(final IssueRepairOrderActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found untyped so the same View can be cast into the field, kept
    // for unbind and given a listener. The lookup throws, naming the field and method, if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131755230 = view;
    // ButterKnife's debouncing listener drops a click that arrives before clicks are re-enabled
    // after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    target.rlAction = Utils.findRequiredViewAsType(source, R.id.rl_action, "field 'rlAction'", LinearLayout.class);
    target.etOrderTitle = Utils.findRequiredViewAsType(source, R.id.et_order_title, "field 'etOrderTitle'", EditText.class);
    target.etOrderMessage = Utils.findRequiredViewAsType(source, R.id.et_order_message, "field 'etOrderMessage'", EditText.class);
    target.tvChoiceCategory = Utils.findRequiredViewAsType(source, R.id.tv_choice_category, "field 'tvChoiceCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    view2131755533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoiceRepairWay = Utils.findRequiredViewAsType(source, R.id.tv_choice_repair_way, "field 'tvChoiceRepairWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_repair_way, "field 'rlRepairWay' and method 'onViewClicked'");
    target.rlRepairWay = Utils.castView(view, R.id.rl_repair_way, "field 'rlRepairWay'", RelativeLayout.class);
    view2131755534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrderWantPrice = Utils.findRequiredViewAsType(source, R.id.et_order_want_price, "field 'etOrderWantPrice'", EditText.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onViewClicked'");
    target.rlContact = Utils.castView(view, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    view2131755537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_issue, "field 'tvOrderIssue' and method 'onViewClicked'");
    target.tvOrderIssue = Utils.castView(view, R.id.tv_order_issue, "field 'tvOrderIssue'", TextView.class);
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollviewService = Utils.findRequiredViewAsType(source, R.id.scrollview_service, "field 'scrollviewService'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", RelativeLayout.class);
    view2131755196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second unbind hits the null check
    // and throws.
    IssueRepairOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvActionSubmit = null;
    target.rlAction = null;
    target.etOrderTitle = null;
    target.etOrderMessage = null;
    target.tvChoiceCategory = null;
    target.rlCategory = null;
    target.tvChoiceRepairWay = null;
    target.rlRepairWay = null;
    target.etOrderWantPrice = null;
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.tvContactAddress = null;
    target.rlContact = null;
    target.tvOrderIssue = null;
    target.scrollviewService = null;
    target.tvSelectAddress = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so these
    // views no longer reference it.
    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
    view2131755537.setOnClickListener(null);
    view2131755537 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
    view2131755196.setOnClickListener(null);
    view2131755196 = null;
  }
}
