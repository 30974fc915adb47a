/*
 * Connects SearchHistoryRecordFragment's @BindView fields and its delete click to the inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id in source and casts
 * it to the field's type. It keeps the delete view so unbind can detach its listener. unbind may
 * run only once per binding.
 */
package com.melvolio.o2o.mvp.ui.fragment.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryRecordFragment_ViewBinding implements Unbinder {
  private SearchHistoryRecordFragment target;

  /**
   * Delete-history view, kept only so unbind can remove its click listener.
   */
  private View view7f090150;

  @UiThread
  public SearchHistoryRecordFragment_ViewBinding(final SearchHistoryRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source, so a layout that drops one of these ids fails at bind time.
    target.searchHistoryRecords = Utils.findRequiredViewAsType(source, R.id.search_history_records, "field 'searchHistoryRecords'", TagFlowLayout.class);
    target.llHasHistory = Utils.findRequiredViewAsType(source, R.id.ll_has_history, "field 'llHasHistory'", LinearLayout.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_history, "method 'onViewClicked'");
    view7f090150 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a fast double tap calls onViewClicked once.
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
    SearchHistoryRecordFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryRecords = null;
    target.llHasHistory = null;
    target.tvNoHistory = null;

    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
