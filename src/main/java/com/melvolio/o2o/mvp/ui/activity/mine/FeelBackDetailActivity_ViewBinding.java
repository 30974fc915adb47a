/*
 * Binds FeelBackDetailActivity's views by id into its fields with ButterKnife and sends
 * back-button taps to onViewClicked. The constructor fills btnBack, tvTitle, tvActionSubmit,
 * rlAction and wvFeedbackDetail from the given root view. unbind nulls those fields, detaches the
 * click listener and may run only once.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class FeelBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it being null is how a second unbind is detected.
   */
  private FeelBackDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view_btn_back;

  @UiThread
  public FeelBackDetailActivity_ViewBinding(FeelBackDetailActivity target) {
    // Uses the decor view as the root, so every bound id may be anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeelBackDetailActivity_ViewBinding(final FeelBackDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description if the id is absent, so a
    // layout without btn_back cannot bind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view_btn_back = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    target.rlAction = Utils.findRequiredViewAsType(source, R.id.rl_action, "field 'rlAction'", LinearLayout.class);
    target.wvFeedbackDetail = Utils.findRequiredViewAsType(source, R.id.wv_feedback_detail, "field 'wvFeedbackDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeelBackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvActionSubmit = null;
    target.rlAction = null;
    target.wvFeedbackDetail = null;

    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
  }
}
