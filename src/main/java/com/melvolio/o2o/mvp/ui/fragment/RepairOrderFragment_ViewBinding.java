/*
 * Fills RepairOrderFragment's two view fields from the fragment's root view and clears them again.
 * ButterKnife.bind creates this object, and the fragment keeps it as its Unbinder.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.widget.PagerSlidingTabStrip;

public class RepairOrderFragment_ViewBinding implements Unbinder {
  private RepairOrderFragment target;

  @UiThread
  public RepairOrderFragment_ViewBinding(RepairOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has the wrong type.
    target.orderPagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.order_pager_title_strip, "field 'orderPagerTitleStrip'", PagerSlidingTabStrip.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairOrderFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPagerTitleStrip = null;
    target.orderViewPager = null;
  }
}
