/*
 * Binds SplashActivity's view fields from its window, or from a given root view, and attaches a
 * debounced click handler; unbind reverses both. Each lookup throws an exception naming the field
 * if the view is missing or of the wrong type, and unbind may run only once.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * Binds the guide pager, the open button and the two panels; the open button calls onViewClicked.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view_btn_guide_open;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.viewpager_guide, "field 'vpGuide'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_guide_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_guide_open, "field 'btnOpen'", Button.class);
    // The view is kept so unbind can detach its listener later.
    view_btn_guide_open = view;
    // The debounced listener ignores further clicks until the main thread runs its re-enable post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'flGuide'", RelativeLayout.class);
    target.cl_welcome = Utils.findRequiredViewAsType(source, R.id.cl_welcome, "field 'cl_welcome'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.btnOpen = null;
    target.flGuide = null;
    target.cl_welcome = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view_btn_guide_open.setOnClickListener(null);
    view_btn_guide_open = null;
  }
}
