/*
 * ButterKnife Unbinder for SelectAddressListActivity. It looks up the activity's views in a root
 * view and stores them in the activity's fields. Clicks on the back, submit and add-address views
 * go to onViewClicked through debouncing listeners. Those three views are also kept here, so
 * unbind can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.address;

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

public class SelectAddressListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there uses this to reject a second call.
   */
  private SelectAddressListActivity target;

  /**
   * This field and the next two are kept only so unbind can remove the click listeners of the
   * three clickable views.
   */
  private View view_btn_back;

  private View view_tv_action_submit;

  private View view_tv_add_address;

  @UiThread
  public SelectAddressListActivity_ViewBinding(SelectAddressListActivity target) {
    // Binds against the window's decor view, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressListActivity_ViewBinding(final SelectAddressListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_back is absent; the description string names the field and the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view_btn_back = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled, so
    // rapid taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so onViewClicked tells the three clickable views
        // apart by it.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    view_tv_add_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressListActivity target = this.target;
    // A second unbind throws instead of clearing fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvActionSubmit = null;
    target.rlAction = null;
    target.recyclerView = null;
    target.tvAddAddress = null;
    target.swipeRefresh = null;

    // The anonymous listeners capture the activity, so detaching them drops that reference from
    // the views.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_tv_action_submit.setOnClickListener(null);
    view_tv_action_submit = null;
    view_tv_add_address.setOnClickListener(null);
    view_tv_add_address = null;
  }
}
