/*
 * Binds the refresh layout, list and empty view of an OrderCommonFragment and routes taps on the
 * go_splash view to its onViewClicked. unbind clears the three fields and removes that click
 * listener.
 */
package com.melvolio.o2o.mvp.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderCommonFragment_ViewBinding implements Unbinder {
  private OrderCommonFragment target;

  /**
   * Kept so that unbind can take the click listener off the same view it was set on.
   */
  private View view_go_splash;

  @UiThread
  public OrderCommonFragment_ViewBinding(final OrderCommonFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    view = Utils.findRequiredView(source, R.id.go_splash, "method 'onViewClicked'");
    view_go_splash = view;
    // The debouncing listener ignores taps that come right after one it has just handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.llEmpty = null;

    // Removing the listener drops the anonymous class's hold on the fragment, which it captured as
    // target.
    view_go_splash.setOnClickListener(null);
    view_go_splash = null;
  }
}
