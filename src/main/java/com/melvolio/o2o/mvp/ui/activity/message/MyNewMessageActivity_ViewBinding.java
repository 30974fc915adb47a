/*
 * Fills MyNewMessageActivity's back button, title, submit text, action row, swipe-refresh
 * container and recycler. Only back gets a click listener, which calls the no-argument
 * onViewClicked(). Refresh and list behaviour are not wired here; the activity sets them up on
 * these fields. unbind clears the six fields and the back listener, and it works once.
 */
package com.melvolio.o2o.mvp.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class MyNewMessageActivity_ViewBinding implements Unbinder {
  private MyNewMessageActivity target;

  /**
   * The back view reference, kept so unbind can remove its listener.
   */
  private View view_btn_back;

  @UiThread
  public MyNewMessageActivity_ViewBinding(MyNewMessageActivity target) {
    // Uses the decor view as the root, so the layout must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewMessageActivity_ViewBinding(final MyNewMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler is used because back is the only click this class binds.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    // The view with this id must be a LinearLayout or a subclass of it, or the typed lookup fails.
    target.rlAction = Utils.findRequiredViewAsType(source, R.id.rl_action, "field 'rlAction'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewMessageActivity target = this.target;
    // A repeated unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvActionSubmit = null;
    target.rlAction = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
