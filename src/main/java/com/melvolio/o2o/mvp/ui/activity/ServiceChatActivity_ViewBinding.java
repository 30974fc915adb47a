/*
 * ButterKnife binding for ServiceChatActivity: the constructors look up wv_chat in the given view,
 * or in the window's decor view, and fail if it is missing or of another type; unbind clears it
 * and throws IllegalStateException on a second call.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.friends.fast.hollyucjar.XMWebView;
import com.melvolio.o2o.R;

public class ServiceChatActivity_ViewBinding implements Unbinder {
  private ServiceChatActivity target;

  public ServiceChatActivity_ViewBinding(ServiceChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceChatActivity_ViewBinding(ServiceChatActivity target, View source) {
    this.target = target;

    target.wv_chat = Utils.findRequiredViewAsType(source, R.id.wv_chat, "field 'wv_chat'", XMWebView.class);
  }

  @Override
  public void unbind() {
    ServiceChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_chat = null;
  }
}
