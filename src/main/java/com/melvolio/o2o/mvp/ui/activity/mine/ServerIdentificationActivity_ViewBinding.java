/*
 * Binds the server identification form to its layout. This covers the status and hint area, the
 * text and edit fields, five preview images, the flow layout of services, and the edit and change
 * containers. Fifteen views get a debounced click listener, and every one of them calls the
 * activity's onViewClicked with the tapped view. Eight of those also fill an activity field.
 * Seven, namely back, the three identity card frames, the license frame, the store frame and the
 * clause, are click-only. unbind runs once: it nulls all 29 activity fields, then detaches the
 * fifteen listeners through the views stored here.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.melvolio.o2o.R;

public class ServerIdentificationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ServerIdentificationActivity target;

  /**
   * These fifteen fields hold exactly the views that have listeners. unbind reaches them here
   * because seven have no activity field and the rest have been nulled by then.
   */
  private View view_btn_back;

  private View view_fl_identity_card;

  private View view_fl_identity_card2;

  private View view_fl_identity_card_3;

  private View view_fl_license_img;

  private View view_fl_store_img;

  private View view_tv_btn;

  private View view_tv_clause;

  private View view_tv_detail_address;

  private View view_tv_seller_no;

  private View view_tv_seller_number;

  private View view_tv_seller_yes;

  private View view_tv_server_range;

  private View view_tv_server_sex;

  private View view_tv_store_address;

  @UiThread
  public ServerIdentificationActivity_ViewBinding(ServerIdentificationActivity target) {
    // Uses the decor view as the search root, so it must run after setContentView; earlier, the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerIdentificationActivity_ViewBinding(final ServerIdentificationActivity target, View source) {
    this.target = target;

    // Reused for every tappable view in turn; its value after the constructor has no meaning.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the ID is
    // absent or the widget is of another type. Any layout change is therefore caught when the
    // activity binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    // tvStoreName, tvContactName, tvContactPhone and tvLicenseNumber are typed EditText despite
    // their prefix. The views at et_store_name, et_contact, et_contact_phone and et_license_number
    // must be EditText, or the cast fails.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'tvStoreName'", EditText.class);
    // The sex row is both read through tvServerSex and tappable, so it goes through
    // findRequiredView, then castView, then the listener.
    view = Utils.findRequiredView(source, R.id.tv_server_sex, "field 'tvServerSex' and method 'onViewClicked'");
    target.tvServerSex = Utils.castView(view, R.id.tv_server_sex, "field 'tvServerSex'", TextView.class);
    view_tv_server_sex = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled, so
    // a double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etServerName = Utils.findRequiredViewAsType(source, R.id.et_server_name, "field 'etServerName'", EditText.class);
    target.etIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'etIdentityCard'", EditText.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'tvContactName'", EditText.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'tvContactPhone'", EditText.class);
    // The detail address row follows the same pattern: it is stored as a TextView field and its
    // taps go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_detail_address, "field 'tv_detail_address' and method 'onViewClicked'");
    target.tv_detail_address = Utils.castView(view, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    view_tv_detail_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_license_number, "field 'tvLicenseNumber'", EditText.class);
    // The five preview images get no listener. Taps for choosing pictures are wired on the
    // separate fl_ views bound near the end, not on these images.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.ivIdentityCard = Utils.findRequiredViewAsType(source, R.id.iv_identity_card, "field 'ivIdentityCard'", ImageView.class);
    target.ivIdentityCard2 = Utils.findRequiredViewAsType(source, R.id.iv_identity_card2, "field 'ivIdentityCard2'", ImageView.class);
    target.iv_identity_card_3 = Utils.findRequiredViewAsType(source, R.id.iv_identity_card_3, "field 'iv_identity_card_3'", ImageView.class);
    // tvBtn takes the found view without castView, so any widget type at tv_btn is accepted and
    // the field is a plain View.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = view;
    view_tv_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image, the scroll container, the change container, the retry text and the services
    // flow layout are bound for access only; none gets a listener here.
    target.ivSeverHead = Utils.findRequiredViewAsType(source, R.id.iv_sever_head, "field 'ivSeverHead'", ImageView.class);
    target.edit_page = Utils.findRequiredViewAsType(source, R.id.edit_page, "field 'edit_page'", ScrollView.class);
    target.ll_change = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    target.tv_retry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tv_retry'", TextView.class);
    target.flService = Utils.findRequiredViewAsType(source, R.id.fl_service, "field 'flService'", TagFlowLayout.class);
    // The yes and no seller options are separate tappable text views. Which one was tapped reaches
    // onViewClicked only as the view argument.
    view = Utils.findRequiredView(source, R.id.tv_seller_yes, "field 'tv_seller_yes' and method 'onViewClicked'");
    target.tv_seller_yes = Utils.castView(view, R.id.tv_seller_yes, "field 'tv_seller_yes'", TextView.class);
    view_tv_seller_yes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seller_no, "field 'tv_seller_no' and method 'onViewClicked'");
    target.tv_seller_no = Utils.castView(view, R.id.tv_seller_no, "field 'tv_seller_no'", TextView.class);
    view_tv_seller_no = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seller number, service range and store address rows are the last tappable views that are
    // also stored in activity fields.
    view = Utils.findRequiredView(source, R.id.tv_seller_number, "field 'tv_seller_number' and method 'onViewClicked'");
    target.tv_seller_number = Utils.castView(view, R.id.tv_seller_number, "field 'tv_seller_number'", TextView.class);
    view_tv_seller_number = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server_range, "field 'tv_server_range' and method 'onViewClicked'");
    target.tv_server_range = Utils.castView(view, R.id.tv_server_range, "field 'tv_server_range'", TextView.class);
    view_tv_server_range = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_address, "field 'tv_store_address' and method 'onViewClicked'");
    target.tv_store_address = Utils.castView(view, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    view_tv_store_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for their taps. No activity field receives them, so the
    // binder's own fields are their only references.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three identity card frames each get their own listener; the activity tells them apart by
    // the view's ID.
    view = Utils.findRequiredView(source, R.id.fl_identity_card, "method 'onViewClicked'");
    view_fl_identity_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_identity_card2, "method 'onViewClicked'");
    view_fl_identity_card2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_identity_card_3, "method 'onViewClicked'");
    view_fl_identity_card_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_license_img, "method 'onViewClicked'");
    view_fl_license_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_store_img, "method 'onViewClicked'");
    view_fl_store_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clause text is the last tappable view; it has no activity field.
    view = Utils.findRequiredView(source, R.id.tv_clause, "method 'onViewClicked'");
    view_tv_clause = view;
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
    ServerIdentificationActivity target = this.target;
    // Checking and clearing target first means a second unbind throws instead of writing nulls
    // into an activity that may be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 29 fields set in the constructor, including tvBtn, which was assigned without a
    // cast.
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvHint = null;
    target.llHint = null;
    target.tvUserType = null;
    target.tvStoreName = null;
    target.tvServerSex = null;
    target.etServerName = null;
    target.etIdentityCard = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tv_detail_address = null;
    target.tvLicenseNumber = null;
    target.ivStore = null;
    target.ivLicense = null;
    target.ivIdentityCard = null;
    target.ivIdentityCard2 = null;
    target.iv_identity_card_3 = null;
    target.tvBtn = null;
    target.ivSeverHead = null;
    target.edit_page = null;
    target.ll_change = null;
    target.tv_retry = null;
    target.flService = null;
    target.tv_seller_yes = null;
    target.tv_seller_no = null;
    target.tv_seller_number = null;
    target.tv_server_range = null;
    target.tv_store_address = null;

    // Each removal drops a listener that captured the activity. Any stored view left out here
    // would keep the activity reachable for as long as that view lives.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_fl_identity_card.setOnClickListener(null);
    view_fl_identity_card = null;
    view_fl_identity_card2.setOnClickListener(null);
    view_fl_identity_card2 = null;
    view_fl_identity_card_3.setOnClickListener(null);
    view_fl_identity_card_3 = null;
    view_fl_license_img.setOnClickListener(null);
    view_fl_license_img = null;
    view_fl_store_img.setOnClickListener(null);
    view_fl_store_img = null;
    view_tv_btn.setOnClickListener(null);
    view_tv_btn = null;
    view_tv_clause.setOnClickListener(null);
    view_tv_clause = null;
    view_tv_detail_address.setOnClickListener(null);
    view_tv_detail_address = null;
    view_tv_seller_no.setOnClickListener(null);
    view_tv_seller_no = null;
    view_tv_seller_number.setOnClickListener(null);
    view_tv_seller_number = null;
    view_tv_seller_yes.setOnClickListener(null);
    view_tv_seller_yes = null;
    view_tv_server_range.setOnClickListener(null);
    view_tv_server_range = null;
    view_tv_server_sex.setOnClickListener(null);
    view_tv_server_sex = null;
    view_tv_store_address.setOnClickListener(null);
    view_tv_store_address = null;
  }
}
