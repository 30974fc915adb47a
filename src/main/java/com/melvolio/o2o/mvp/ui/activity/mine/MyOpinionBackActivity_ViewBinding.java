/*
 * Binds MyOpinionBackActivity's back button, title, submit action, action bar and content field
 * with ButterKnife. Both clickable views call the same onViewClicked(View) with the tapped view,
 * so the activity tells back from submit by id. Each clickable view is kept here so unbind can
 * detach its listener after nulling the five fields. A second unbind throws.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class MyOpinionBackActivity_ViewBinding implements Unbinder {
  private MyOpinionBackActivity target;

  /**
   * One reference per clickable view; both are released in unbind.
   */
  private View view_btn_back;

  private View view_tv_action_submit;

  @UiThread
  public MyOpinionBackActivity_ViewBinding(MyOpinionBackActivity target) {
    // The decor view makes the whole activity window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOpinionBackActivity_ViewBinding(final MyOpinionBackActivity target, View source) {
    this.target = target;

    View view;
    // btn_back is both a field and a click target, so it is found once, cast to ImageView, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on; here it is btn_back.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same pattern as the back button; the submit TextView is both stored on the activity and
    // listened to.
    view = Utils.findRequiredView(source, R.id.tv_action_submit, "field 'tvActionSubmit' and method 'onViewClicked'");
    target.tvActionSubmit = Utils.castView(view, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    view_tv_action_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAction = Utils.findRequiredViewAsType(source, R.id.rl_action, "field 'rlAction'", LinearLayout.class);
    // The content the user types is read from this field; it has no listener.
    target.etBaseContent = Utils.findRequiredViewAsType(source, R.id.et_base_content, "field 'etBaseContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOpinionBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvActionSubmit = null;
    target.rlAction = null;
    target.etBaseContent = null;

    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    // Both listeners must be removed; nulling only the fields would leave the views pointing at
    // the activity.
    view_tv_action_submit.setOnClickListener(null);
    view_tv_action_submit = null;
  }
}
