/*
 * Attaches the contact row's head image, name, phone and SwipeLayout views to a
 * MessageContactItemHolder and detaches them on unbind. Each lookup is optional, so a layout
 * without one of these ids binds that field to null instead of failing.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.widget.SwipeLayout;

public class MessageContactItemHolder_ViewBinding implements Unbinder {
  private MessageContactItemHolder target;

  @UiThread
  public MessageContactItemHolder_ViewBinding(MessageContactItemHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, but it still fails when the view
    // found has a different type.
    target.ivContractHeadImg = Utils.findOptionalViewAsType(source, R.id.iv_contract_head_img, "field 'ivContractHeadImg'", ImageView.class);
    target.tvContractName = Utils.findOptionalViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvContractPhone = Utils.findOptionalViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageContactItemHolder target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields. The
    // local copy keeps the holder reachable for the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContractHeadImg = null;
    target.tvContractName = null;
    target.tvContractPhone = null;
    target.swipeRefresh = null;
  }
}
