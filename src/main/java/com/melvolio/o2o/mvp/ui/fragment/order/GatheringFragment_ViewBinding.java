/*
 * Binds GatheringFragment's tab strip and view pager to views found under a given root view, and
 * clears them again on unbind. The constructor does all lookups at once. unbind works only once
 * per binding: a second call finds no target and throws.
 */
package com.melvolio.o2o.mvp.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.widget.PagerSlidingTabStrip;

public class GatheringFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared.
   */
  private GatheringFragment target;

  @UiThread
  public GatheringFragment_ViewBinding(GatheringFragment target, View source) {
    this.target = target;

    target.orderPagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.order_pager_title_strip, "field 'orderPagerTitleStrip'", PagerSlidingTabStrip.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatheringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPagerTitleStrip = null;
    target.orderViewPager = null;
  }
}
