/*
 * Fills and clears the three view fields of DemandDetailActivity. The constructors look up
 * ll_chat, wv_detail and tv_manage under the window's decor view or a given root, and throw if an
 * id is missing or has the wrong type; unbind nulls the fields again.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class DemandDetailActivity_ViewBinding implements Unbinder {
  private DemandDetailActivity target;

  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target, View source) {
    this.target = target;

    target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wv_detail'", WebView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_chat = null;
    target.wv_detail = null;
    target.tv_manage = null;
  }
}
