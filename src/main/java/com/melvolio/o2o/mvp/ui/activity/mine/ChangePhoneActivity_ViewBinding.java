/*
 * Fills ChangePhoneActivity's title, submit text and three inputs: phone, code and password.
 * Clicks on the submit text, the back button and the send-code text all go to onViewClicked(View),
 * which must branch on the view's id. Back and send-code have no activity field, so the view_
 * references are the only way unbind can detach them. unbind clears five fields and three
 * listeners, and it may run once.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view_btn_back;

  private View view_tv_action_submit;

  private View view_tv_sendcode;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The lookup root is the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field is named tvSubmit while its id is tv_action_submit; the click is wired to that
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_action_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_action_submit, "field 'tvSubmit'", TextView.class);
    view_tv_action_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send-code view is bound for its click only, so the handler has to recognise it by the
    // tv_sendcode id.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "method 'onViewClicked'");
    view_tv_sendcode = view;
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
    ChangePhoneActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmit = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;

    // Each listener captures the activity, so it is removed before the reference is dropped.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_tv_action_submit.setOnClickListener(null);
    view_tv_action_submit = null;
    view_tv_sendcode.setOnClickListener(null);
    view_tv_sendcode = null;
  }
}
