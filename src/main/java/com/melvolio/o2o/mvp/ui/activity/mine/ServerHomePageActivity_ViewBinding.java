/*
 * Binds the server home page activity's pager, tab strip, header image and three text rows. It
 * also routes the back button's tap to onViewClicked with the tapped view. The order of calls
 * matches the preferences binder: both constructors bind at once, and unbind clears the fields and
 * the one listener, only once.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.mvp.ui.widget.PagerSlidingTabStrip;
import com.melvolio.o2o.R;

public class ServerHomePageActivity_ViewBinding implements Unbinder {
  private ServerHomePageActivity target;

  private View view_btn_back;

  @UiThread
  public ServerHomePageActivity_ViewBinding(ServerHomePageActivity target) {
    // Uses the window's decor view as the search root, so it is valid only after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerHomePageActivity_ViewBinding(final ServerHomePageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the widget has another type. The pager and the
    // custom tab strip must therefore both exist in this layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.pager_title_strip, "field 'pagerTitleStrip'", PagerSlidingTabStrip.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerAddress = Utils.findRequiredViewAsType(source, R.id.tv_server_address, "field 'tvServerAddress'", TextView.class);
    target.tvServerArea = Utils.findRequiredViewAsType(source, R.id.tv_server_area, "field 'tvServerArea'", TextView.class);
    // The back button is click-only, with no activity field, so view_btn_back is the only
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerHomePageActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pagerTitleStrip = null;
    target.ivHeadImg = null;
    target.tvServerName = null;
    target.tvServerAddress = null;
    target.tvServerArea = null;

    // Detaching the listener drops its captured reference to the activity.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
  }
}
