/*
 * Fills CompleteDataActivity's name and password inputs, the display icon, the title, the submit
 * and confirm texts, and the back button. All three click sources pass the clicked view to
 * onViewClicked(View), which can then branch on its id. tvActionSubmit and ivDisplay are bound as
 * fields only, with no listener here. unbind nulls the eight fields and detaches the three click
 * views, and it works once.
 */
package com.melvolio.o2o.mvp.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * Binds the register form; back, the terms link and confirm call onViewClicked.
 */
public class CompleteDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its null state is what makes a repeated unbind throw.
   */
  private CompleteDataActivity target;

  private View view_btn_back;

  /**
   * The et_server_provision view, kept so unbind can detach its listener.
   */
  private View view_et_server_provision;

  private View view_tv_confirm;

  @UiThread
  public CompleteDataActivity_ViewBinding(CompleteDataActivity target) {
    // The decor view is the lookup root, so the layout must be in place beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteDataActivity_ViewBinding(final CompleteDataActivity target, View source) {
    this.target = target;

    View view;
    // Back is looked up once and used both as the btnBack field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // ivDisplay is bound without a click listener here, so any tap handling on it must be set up
    // by the activity.
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_server_provision, "field 'etServerProvision' and method 'onViewClicked'");
    // Although its name starts with et, this field is typed as TextView; a TextView or any
    // subclass of it satisfies the cast.
    target.etServerProvision = Utils.castView(view, R.id.et_server_provision, "field 'etServerProvision'", TextView.class);
    view_et_server_provision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view_tv_confirm = view;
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
    CompleteDataActivity target = this.target;
    // Calling unbind after target is cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPwd = null;
    target.ivDisplay = null;
    target.etServerProvision = null;
    target.tvActionSubmit = null;
    target.tvConfirm = null;

    // Listeners hold the activity through the captured target, so they are removed before the
    // references are dropped.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_et_server_provision.setOnClickListener(null);
    view_et_server_provision = null;
    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;
  }
}
