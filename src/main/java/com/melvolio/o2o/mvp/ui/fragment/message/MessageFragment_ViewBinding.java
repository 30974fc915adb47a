/*
 * Binds MessageFragment's radio buttons, radio group and more icon to the inflated layout, and
 * routes taps on the more icon to onViewClicked; unbind clears all of these. The iv_more view is
 * kept in a field because unbind has to detach its listener.
 */
package com.melvolio.o2o.mvp.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view7f0900e7;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.rbContract = Utils.findRequiredViewAsType(source, R.id.rb_contract, "field 'rbContract'", RadioButton.class);
    target.rgMessage = Utils.findRequiredViewAsType(source, R.id.rg_message, "field 'rgMessage'", RadioGroup.class);
    // iv_more is both a field and a click target, so it is looked up once and then cast. A missing
    // id or a view of the wrong type throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to onViewClicked.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMessage = null;
    target.rbContract = null;
    target.rgMessage = null;
    target.ivMore = null;

    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
  }
}
